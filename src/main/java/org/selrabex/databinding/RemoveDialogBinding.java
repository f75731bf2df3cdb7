/*
 * Defines the binding type for R.layout.remove_dialog. It holds public handles to the cancel and
 * remove texts, the header, the message and the background view, plus the bindable
 * RemoveDialogViewModel slot. Static factories either inflate the layout or attach to a view
 * already inflated from it. The setter is abstract and implemented by the subclass. Each
 * non-deprecated factory passes DataBindingUtil's default component to its deprecated overload.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.selrabex.R;
import org.selrabex.ui.viewModels.RemoveDialogViewModel;

public abstract class RemoveDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final View dialogBackground;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView remove;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns the last value, which may be
   * null.
   */
  @Bindable
  protected RemoveDialogViewModel mViewModel;

  protected RemoveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, View dialogBackground, TextView header, TextView message, TextView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.dialogBackground = dialogBackground;
    this.header = header;
    this.message = message;
    this.remove = remove;
  }

  public abstract void setViewModel(@Nullable RemoveDialogViewModel viewModel);

  @Nullable
  public RemoveDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.remove_dialog. With attachToRoot false the dialog is not added to root.
    return ViewDataBinding.<RemoveDialogBinding>inflateInternal(inflater, R.layout.remove_dialog, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the caller must attach the returned root itself.
   */
  @NonNull
  public static RemoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemoveDialogBinding>inflateInternal(inflater, R.layout.remove_dialog, null, false, component);
  }

  /**
   * For a view already inflated from remove_dialog; the result of the lookup by layout id is cast
   * to this type.
   */
  public static RemoveDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoveDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemoveDialogBinding)bind(component, view, R.layout.remove_dialog);
  }
}
