/*
 * Declares the header TextView, the RecyclerView and a bindable CarouselViewModel slot for the
 * carousel_view layout. The static methods inflate that layout or wrap an inflated view; the ones
 * without a component pass DataBindingUtil's default component to the deprecated overloads. The
 * subclass fills the view fields and implements setViewModel.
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
import org.selrabex.ui.viewModels.CarouselViewModel;

public abstract class CarouselViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

    @NonNull
  public final RecyclerView recyclerView;


  @Bindable
  protected CarouselViewModel mViewModel;

    /**
     * Both views are handed in already mapped; the subclass picks their slots.
     */
    protected CarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView header, RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.header = header;
      this.recyclerView = recyclerView;
    }

  /**
   * An implementation must store the model and request a rebind, because getViewModel returns only
   * the field.
   */
  public abstract void setViewModel(@Nullable CarouselViewModel viewModel);

  @Nullable
  public CarouselViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.<CarouselViewBinding>inflateInternal(inflater, R.layout.carousel_view, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no layout params from a container and is not attached.
    return ViewDataBinding.<CarouselViewBinding>inflateInternal(inflater, R.layout.carousel_view, null, false, component);
  }

  @NonNull
  public static CarouselViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from carousel_view for the cast to this type to hold.
    return (CarouselViewBinding)bind(component, view, R.layout.carousel_view);
  }
}
