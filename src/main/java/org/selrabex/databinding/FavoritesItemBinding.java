/*
 * Declares the eight views of a favorites row and the FavoritesItemViewModel they display, and
 * provides static inflate and bind helpers for R.layout.favorites_item. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * call inflateInternal or bind with this layout. setViewModel is abstract; a subclass such as
 * FavoritesItemBindingImpl stores the value in mViewModel and marks the row dirty.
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
import org.selrabex.ui.viewModels.FavoritesItemViewModel;

public abstract class FavoritesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView ccBadge;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView hdBadge;

  @NonNull
  public final ImageView thumbnail;

  /**
   * In FavoritesItemBindingImpl this is the one view found by id; it gets no value and no listener
   * there.
   */
  @NonNull
  public final ImageView thumbnailFavoriteIcon;

  @NonNull
  public final TextView title;

  /**
   * Protected so that a subclass's setViewModel can write it; getViewModel returns it unchanged.
   */
  @Bindable
  protected FavoritesItemViewModel mViewModel;

  /**
   * Subclasses must pass the views they located in this parameter order; _localFieldCount is the
   * number of observed fields the base class tracks.
   */
  protected FavoritesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adIcon, ImageView ccBadge, TextView date, ImageView favoriteIcon, ImageView hdBadge,
      ImageView thumbnail, ImageView thumbnailFavoriteIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adIcon = adIcon;
    this.ccBadge = ccBadge;
    this.date = date;
    this.favoriteIcon = favoriteIcon;
    this.hdBadge = hdBadge;
    this.thumbnail = thumbnail;
    this.thumbnailFavoriteIcon = thumbnailFavoriteIcon;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FavoritesItemViewModel viewModel);

  @Nullable
  public FavoritesItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoritesItemBinding>inflateInternal(inflater, R.layout.favorites_item, root, attachToRoot, component);
  }

  @NonNull
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the row is not added to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavoritesItemBinding>inflateInternal(inflater, R.layout.favorites_item, null, false, component);
  }

  @NonNull
  public static FavoritesItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.favorites_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoritesItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoritesItemBinding)bind(component, view, R.layout.favorites_item);
  }
}
