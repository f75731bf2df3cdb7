/*
 * Abstract binding for the service_message_banner layout. It holds the close icon, the divider and
 * the message text as final fields, plus a bindable ServiceMessageBannerViewModel. Its static
 * factories inflate the layout or attach to an existing view, and the overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.selrabex.R;
import org.selrabex.ui.viewModels.ServiceMessageBannerViewModel;

/**
 * Binding for one service_message_banner row.
 */
public abstract class ServiceMessageBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView message;

  @Bindable
  protected ServiceMessageBannerViewModel mViewModel;

  /**
   * The three views are stored in the order given, and _localFieldCount is passed to the base
   * class for the subclass's observable slots.
   */
  protected ServiceMessageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, View divider, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.divider = divider;
    this.message = message;
  }

  /**
   * A subclass decides how the view model reaches the views. getViewModel returns mViewModel,
   * which this class never assigns itself.
   */
  public abstract void setViewModel(@Nullable ServiceMessageBannerViewModel viewModel);

  @Nullable
  public ServiceMessageBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ServiceMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, attachToRoot true adds the banner to root. With false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.service_message_banner and returns its binding typed as this class.
    return ViewDataBinding.<ServiceMessageBannerBinding>inflateInternal(inflater, R.layout.service_message_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the banner is neither attached nor given layout params from a parent.
    return ViewDataBinding.<ServiceMessageBannerBinding>inflateInternal(inflater, R.layout.service_message_banner, null, false, component);
  }

  public static ServiceMessageBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceMessageBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a banner view that was already inflated, using the service_message_banner layout id
    // for the lookup.
    return (ServiceMessageBannerBinding)bind(component, view, R.layout.service_message_banner);
  }
}
