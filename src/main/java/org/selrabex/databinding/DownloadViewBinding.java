/*
 * Declares the views of R.layout.download_view that code can reach directly, a progress bar and a
 * status icon, together with the DownloadViewModel they display. Static inflate and bind methods
 * create a binding for that layout or attach one to an existing view. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads.
 * setViewModel is abstract; a subclass such as DownloadViewBindingImpl stores the value in
 * mViewModel and marks the views dirty.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.selrabex.R;
import org.selrabex.downloads.DownloadViewModel;

public abstract class DownloadViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Protected so that a subclass's setViewModel can write it; getViewModel returns it unchanged.
   */
  @Bindable
  protected DownloadViewModel mViewModel;

  /**
   * Subclasses pass in the views they located, in this parameter order; _localFieldCount is the
   * number of observed fields the base class tracks.
   */
  protected DownloadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar downloadProgress, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadProgress = downloadProgress;
    this.statusIcon = statusIcon;
  }

  public abstract void setViewModel(@Nullable DownloadViewModel viewModel);

  @Nullable
  public DownloadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadViewBinding>inflateInternal(inflater, R.layout.download_view, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the new view is not added to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadViewBinding>inflateInternal(inflater, R.layout.download_view, null, false, component);
  }

  @NonNull
  public static DownloadViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.download_view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DownloadViewBinding)bind(component, view, R.layout.download_view);
  }
}
