/*
 * Holds the title and list views of the fragment_filter_selection layout and a
 * FilterSelectionViewModel slot. Static factories inflate that layout or attach to a view already
 * inflated from it. The shorter inflate and bind forms fill in DataBindingUtil's default component
 * and defer to the deprecated overloads, which pass this layout's id to ViewDataBinding. The
 * concrete subclass decides what setViewModel does with the model.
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
import androidx.recyclerview.widget.RecyclerView;

import org.selrabex.R;
import org.selrabex.ui.viewModels.FilterSelectionViewModel;

/**
 * Binding for the fragment_filter_selection layout: a title over the list of filter values.
 */
public abstract class FragmentFilterSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as stored, null
   * until then.
   */
  @Bindable
  protected FilterSelectionViewModel mViewModel;

  /**
   * The views are passed in already found by the subclass from the inflated hierarchy.
   */
  protected FragmentFilterSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTitle = filterTitle;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable FilterSelectionViewModel viewModel);

  @Nullable
  public FilterSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only lends its layout
    // parameters.
    return ViewDataBinding.<FragmentFilterSelectionBinding>inflateInternal(inflater, R.layout.fragment_filter_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the root view carries no parent layout parameters.
    return ViewDataBinding.<FragmentFilterSelectionBinding>inflateInternal(inflater, R.layout.fragment_filter_selection, null, false, component);
  }

  public static FragmentFilterSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_filter_selection; the base result is cast to this type.
    return (FragmentFilterSelectionBinding)bind(component, view, R.layout.fragment_filter_selection);
  }
}
