/*
 * Holds typed references to the hero slide layout's views and a bindable HeroSlideViewModel, with
 * setViewModel left to the subclass. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.hero_slide, and bind wraps a view that already
 * exists. Overloads without a component use DataBindingUtil's default component.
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
import org.selrabex.ui.viewModels.HeroSlideViewModel;

/**
 * This is a Data binding class for hero_slide
 */
public abstract class HeroSlideBinding extends ViewDataBinding {
  /**
   * Typed as plain View because no widget-specific API is needed for it.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @Bindable
  protected HeroSlideViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views are stored as given.
   */
  protected HeroSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View banner, TextView description, ImageView newBadge, TextView subtitle, ImageView thumbnail,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.description = description;
    this.newBadge = newBadge;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable HeroSlideViewModel viewModel);

  @Nullable
  public HeroSlideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeroSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the hero_slide layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static HeroSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. The inflated tree is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<HeroSlideBinding>inflateInternal(inflater, R.layout.hero_slide, root, attachToRoot, component);
  }

  @NonNull
  public static HeroSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeroSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return ViewDataBinding.<HeroSlideBinding>inflateInternal(inflater, R.layout.hero_slide, null, false, component);
  }

  public static HeroSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeroSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (HeroSlideBinding)bind(component, view, R.layout.hero_slide);
  }
}
