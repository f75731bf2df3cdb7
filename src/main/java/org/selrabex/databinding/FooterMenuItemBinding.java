/*
 * Declares the typed view handles and the view-model slot for the footer_menu_item layout. It also
 * provides static entry points that create a binding, either by inflating that layout or by
 * wrapping a view already inflated from it. Each entry point without a component argument passes
 * DataBindingUtil's default component to its deprecated overload. setViewModel is left abstract so
 * the concrete subclass can register the model as observed and schedule a rebind.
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
import org.selrabex.ui.viewModels.FooterMenuItemViewModel;

/**
 * Binding for one footer_menu_item: its icon and label.
 */
public abstract class FooterMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Read through getViewModel and written by the subclass's setViewModel, which also starts
   * observing it; null until then.
   */
  @Bindable
  protected FooterMenuItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the views arrive already
   * found by the subclass.
   */
  protected FooterMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable FooterMenuItemViewModel viewModel);

  @Nullable
  public FooterMenuItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FooterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FooterMenuItemBinding>inflateInternal(inflater, R.layout.footer_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static FooterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until one
    // adds it.
    return ViewDataBinding.<FooterMenuItemBinding>inflateInternal(inflater, R.layout.footer_menu_item, null, false, component);
  }

  public static FooterMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated footer_menu_item; the base result is cast to this
    // type.
    return (FooterMenuItemBinding)bind(component, view, R.layout.footer_menu_item);
  }
}
