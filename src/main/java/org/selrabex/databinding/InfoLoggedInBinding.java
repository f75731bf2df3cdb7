/*
 * Typed handle for the info_logged_in layout. It holds the email TextView and the logout Button
 * found in the inflated tree, plus the InfoViewModel they show. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.info_logged_in, and the
 * default component is used when the caller gives none. A concrete subclass implements
 * setViewModel and does the actual view updates.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.selrabex.R;
import org.selrabex.ui.viewModels.InfoViewModel;

/**
 * Binding for the info_logged_in card, included in fragment_info.
 */
public abstract class InfoLoggedInBinding extends ViewDataBinding {
  @NonNull
  public final TextView email;

  @NonNull
  public final Button logoutButton;

  /**
   * Written only through a subclass's setViewModel, so getViewModel returns null until a model has
   * been set.
   */
  @Bindable
  protected InfoViewModel mViewModel;

  /**
   * The subclass has already located the views it passes in. _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected InfoLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView email, Button logoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.logoutButton = logoutButton;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InfoLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<InfoLoggedInBinding>inflateInternal(inflater, R.layout.info_logged_in, root, attachToRoot, component);
  }

  @NonNull
  public static InfoLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root has no container layout
    // parameters and the caller must add it.
    return ViewDataBinding.<InfoLoggedInBinding>inflateInternal(inflater, R.layout.info_logged_in, null, false, component);
  }

  public static InfoLoggedInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoLoggedInBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from info_logged_in instead of inflating a new one.
    return (InfoLoggedInBinding)bind(component, view, R.layout.info_logged_in);
  }
}
