/*
 * Typed handle for the info_logged_out layout. It exposes only the login Button and the
 * InfoViewModel it serves. The static inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or bind with R.layout.info_logged_out, using the default
 * component when none is given. A subclass implements setViewModel and the click wiring.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.selrabex.R;
import org.selrabex.ui.viewModels.InfoViewModel;

/**
 * Binding for the info_logged_out card, included in fragment_info.
 */
public abstract class InfoLoggedOutBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  /**
   * Set only through a subclass's setViewModel, and null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected InfoViewModel mViewModel;

  /**
   * The button is already located by the subclass. _localFieldCount counts the observable fields
   * that subclass tracks.
   */
  protected InfoLoggedOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InfoLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes layout parameters and the view is not added to it.
    return ViewDataBinding.<InfoLoggedOutBinding>inflateInternal(inflater, R.layout.info_logged_out, root, attachToRoot, component);
  }

  @NonNull
  public static InfoLoggedOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root.
    return ViewDataBinding.<InfoLoggedOutBinding>inflateInternal(inflater, R.layout.info_logged_out, null, false, component);
  }

  public static InfoLoggedOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoLoggedOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from info_logged_out rather than inflating anew.
    return (InfoLoggedOutBinding)bind(component, view, R.layout.info_logged_out);
  }
}
