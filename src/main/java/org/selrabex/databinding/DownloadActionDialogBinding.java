/*
 * Declares handles for the download action dialog layout: two action TextViews and a close
 * ImageView, plus a bindable DownloadActionDialogViewModel slot that getViewModel returns. The
 * static inflate and bind methods build the binding from R.layout.download_action_dialog, and the
 * overloads without a component delegate to the deprecated ones using DataBindingUtil's default
 * component. A subclass must supply the three views to the constructor and implement setViewModel.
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
import org.selrabex.downloads.DownloadActionDialogViewModel;

public abstract class DownloadActionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionItemOne;

    @NonNull
  public final TextView actionItemTwo;

    @NonNull
  public final ImageView close;


  @Bindable
  protected DownloadActionDialogViewModel mViewModel;

    /**
     * All three views arrive already resolved; this class never looks them up itself.
     */
    protected DownloadActionDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView actionItemOne, TextView actionItemTwo, ImageView close) {
      super(_bindingComponent, _root, _localFieldCount);
      this.actionItemOne = actionItemOne;
      this.actionItemTwo = actionItemTwo;
      this.close = close;
    }

  /**
   * An implementation must store the model itself, because getViewModel returns only the field.
   */
  public abstract void setViewModel(@Nullable DownloadActionDialogViewModel viewModel);

  @Nullable
  public DownloadActionDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DownloadActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The dialog layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.<DownloadActionDialogBinding>inflateInternal(inflater, R.layout.download_action_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no container layout params and stays detached.
    return ViewDataBinding.<DownloadActionDialogBinding>inflateInternal(inflater, R.layout.download_action_dialog, null, false, component);
  }

  @NonNull
  public static DownloadActionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadActionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from download_action_dialog for the result to be this
    // binding type.
    return (DownloadActionDialogBinding)bind(component, view, R.layout.download_action_dialog);
  }
}
