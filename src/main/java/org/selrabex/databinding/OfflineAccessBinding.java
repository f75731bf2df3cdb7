/*
 * Typed handle for the offline_access layout. It exposes the downloads RecyclerView, the
 * empty-list text, the login and subscribe Buttons, and a storage ProgressBar, together with an
 * OfflineAccessViewModel. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.offline_access, with the default component filling in when none is given.
 * What the views show and how clicks are handled is up to the concrete subclass and the caller.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.selrabex.R;
import org.selrabex.downloads.OfflineAccessViewModel;

/**
 * Binding for the offline_access layout. This class does not set the list's adapter.
 */
public abstract class OfflineAccessBinding extends ViewDataBinding {
  /**
   * Comes with no adapter and no layout manager set here, so the caller must supply them before
   * items can appear.
   */
  @NonNull
  public final RecyclerView downloadsList;

  /**
   * Exposed so the caller can show or hide it against the list contents.
   */
  @NonNull
  public final TextView emptyDownloadsText;

  @NonNull
  public final Button loginButton;

  /**
   * Holds whatever progress the caller or subclass sets; this class gives it no value.
   */
  @NonNull
  public final ProgressBar storageBar;

  @NonNull
  public final Button subscribeButton;

  /**
   * Stored by a subclass's setViewModel. getViewModel returns null until a model is set.
   */
  @Bindable
  protected OfflineAccessViewModel mViewModel;

  /**
   * Arguments arrive in alphabetical field order, so a subclass must pass its slots in that order
   * and not in layout order.
   */
  protected OfflineAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView downloadsList, TextView emptyDownloadsText, Button loginButton,
      ProgressBar storageBar, Button subscribeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadsList = downloadsList;
    this.emptyDownloadsText = emptyDownloadsText;
    this.loginButton = loginButton;
    this.storageBar = storageBar;
    this.subscribeButton = subscribeButton;
  }

  public abstract void setViewModel(@Nullable OfflineAccessViewModel viewModel);

  @Nullable
  public OfflineAccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OfflineAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<OfflineAccessBinding>inflateInternal(inflater, R.layout.offline_access, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller is responsible for attaching the returned root.
    return ViewDataBinding.<OfflineAccessBinding>inflateInternal(inflater, R.layout.offline_access, null, false, component);
  }

  public static OfflineAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineAccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from offline_access instead of inflating a new one.
    return (OfflineAccessBinding)bind(component, view, R.layout.offline_access);
  }
}
