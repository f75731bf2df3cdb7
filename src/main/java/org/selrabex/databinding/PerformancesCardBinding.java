/*
 * Defines the binding type for R.layout.performances_card. It holds public handles to the card's
 * views and to its nested carousel binding, the bindable view model slot, and static factories.
 * The factories either inflate the layout or attach to a view already inflated from it. Setting
 * the model is abstract, so the subclass decides how changes reach the views. Each non-deprecated
 * factory passes DataBindingUtil's default component to its deprecated overload.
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
import org.selrabex.ui.viewModels.PerformancesCardViewModel;

public abstract class PerformancesCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView counts;

  @NonNull
  public final TextView expand;

  /**
   * A binding for the included carousel layout, not a plain view; its root view is reached through
   * getRoot().
   */
  @NonNull
  public final CarouselViewBinding expandedview;

  @NonNull
  public final TextView name;

  @NonNull
  public final View view;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns whatever was last set, null
   * included.
   */
  @Bindable
  protected PerformancesCardViewModel mViewModel;

  protected PerformancesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView counts, TextView expand, CarouselViewBinding expandedview, TextView name, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counts = counts;
    this.expand = expand;
    this.expandedview = expandedview;
    this.name = name;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable PerformancesCardViewModel viewModel);

  @Nullable
  public PerformancesCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PerformancesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerformancesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.performances_card. With attachToRoot false the card is created but not
    // added to root.
    return ViewDataBinding.<PerformancesCardBinding>inflateInternal(inflater, R.layout.performances_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static PerformancesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerformancesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PerformancesCardBinding>inflateInternal(inflater, R.layout.performances_card, null, false, component);
  }

  /**
   * For a view already inflated from performances_card; the layout id selects the binding, which
   * is then cast to this type.
   */
  public static PerformancesCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerformancesCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (PerformancesCardBinding)bind(component, view, R.layout.performances_card);
  }
}
