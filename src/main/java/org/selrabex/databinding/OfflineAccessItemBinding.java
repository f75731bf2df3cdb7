/*
 * Abstract binding for the offline_access_item layout. It holds the nine row views as final public
 * fields and a bindable OfflineAccessItemViewModel. Its static factories either inflate the layout
 * or attach to a view that already exists, and the overloads without a component argument pass
 * DataBindingUtil's default component. A subclass supplies setViewModel and decides how the view
 * model reaches the views.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.selrabex.R;
import org.selrabex.downloads.OfflineAccessItemViewModel;

/**
 * Binding for one offline_access_item row.
 */
public abstract class OfflineAccessItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView ccBadge;

  @NonNull
  public final TextView date;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadingText;

  @NonNull
  public final ImageView hdBadge;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @Bindable
  protected OfflineAccessItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will use. The
   * views are stored exactly as the subclass passes them in, in parameter order.
   */
  protected OfflineAccessItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adIcon, ImageView ccBadge, TextView date, ProgressBar downloadProgress,
      TextView downloadingText, ImageView hdBadge, ImageView statusIcon, ImageView thumbnail,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adIcon = adIcon;
    this.ccBadge = ccBadge;
    this.date = date;
    this.downloadProgress = downloadProgress;
    this.downloadingText = downloadingText;
    this.hdBadge = hdBadge;
    this.statusIcon = statusIcon;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * getViewModel returns mViewModel, which this class never assigns itself, so it reflects
   * whatever the implementing subclass stores.
   */
  public abstract void setViewModel(@Nullable OfflineAccessItemViewModel viewModel);

  @Nullable
  public OfflineAccessItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OfflineAccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, attachToRoot true adds the row to root. With false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineAccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.offline_access_item and returns its binding typed as this class.
    return ViewDataBinding.<OfflineAccessItemBinding>inflateInternal(inflater, R.layout.offline_access_item, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineAccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineAccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is neither attached nor given layout params from a parent.
    return ViewDataBinding.<OfflineAccessItemBinding>inflateInternal(inflater, R.layout.offline_access_item, null, false, component);
  }

  public static OfflineAccessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineAccessItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated. The layout id is passed so the binding lookup is
    // made for offline_access_item.
    return (OfflineAccessItemBinding)bind(component, view, R.layout.offline_access_item);
  }
}
