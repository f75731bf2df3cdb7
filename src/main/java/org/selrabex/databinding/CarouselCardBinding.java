/*
 * Declares the view fields and the bindable view-model slot for the carousel_card layout, with
 * static methods that inflate the layout or wrap an inflated view. The subclass passes in the nine
 * views already resolved and implements setViewModel; getViewModel only returns the stored field.
 * The overloads without a component delegate to the deprecated ones, passing DataBindingUtil's
 * default component.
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
import org.selrabex.ui.viewModels.CarouselCardViewModel;

public abstract class CarouselCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adIcon;

    @NonNull
  public final ImageView ccBadge;

    @NonNull
  public final ProgressBar continuityProgress;

    @NonNull
  public final TextView date;

    @NonNull
  public final ImageView freePreviewBadge;

    @NonNull
  public final ImageView hdBadge;

    @NonNull
  public final ImageView newBadge;

    @NonNull
  public final ImageView thumbnail;


    @NonNull
  public final TextView title;


  @Bindable
  protected CarouselCardViewModel mViewModel;

    /**
     * The views come in as arguments and are not looked up here, so the subclass chooses which
     * mapped slot fills each field; _localFieldCount is the number of observed fields, and the
     * subclass passes 0.
     */
    protected CarouselCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView adIcon, ImageView ccBadge, ProgressBar continuityProgress, TextView date,
        ImageView freePreviewBadge, ImageView hdBadge, ImageView newBadge, ImageView thumbnail,
        TextView title) {
      super(_bindingComponent, _root, _localFieldCount);
      this.adIcon = adIcon;
      this.ccBadge = ccBadge;
      this.continuityProgress = continuityProgress;
      this.date = date;
      this.freePreviewBadge = freePreviewBadge;
      this.hdBadge = hdBadge;
      this.newBadge = newBadge;
      this.thumbnail = thumbnail;
      this.title = title;
    }

  /**
   * An implementation must store the model and schedule a rebind, because getViewModel reads only
   * the field.
   */
  public abstract void setViewModel(@Nullable CarouselCardViewModel viewModel);

  @Nullable
  public CarouselCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates carousel_card, attaches it to root only when attachToRoot is true,
    // and returns the binding for the new view tree.
    return ViewDataBinding.<CarouselCardBinding>inflateInternal(inflater, R.layout.carousel_card, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarouselCardBinding>inflateInternal(inflater, R.layout.carousel_card, null, false, component);
  }

  @NonNull
  public static CarouselCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselCardBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a view that is already inflated; the view must come from carousel_card for the
    // result to be this binding type.
    return (CarouselCardBinding)bind(component, view, R.layout.carousel_card);
  }
}
