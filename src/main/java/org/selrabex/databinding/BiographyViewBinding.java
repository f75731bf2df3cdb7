/*
 * Abstract binding for the biography_view layout. It exposes the body, features, image, name,
 * recycler and type views, and stores the BiographyViewModel last given to it. Static inflate
 * methods create the view from the layout, and static bind methods attach to one already inflated.
 * A concrete subclass implements setViewModel and writes model values into the views.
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
import androidx.recyclerview.widget.RecyclerView;

import org.selrabex.R;
import org.selrabex.ui.viewModels.BiographyViewModel;

public abstract class BiographyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final TextView features;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView type;

  /**
   * Null until setViewModel is called; the subclass reads it on each rebind.
   */
  @Bindable
  protected BiographyViewModel mViewModel;

  protected BiographyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, TextView features, ImageView image, TextView name, RecyclerView recycler,
      TextView type) {
    // The concrete subclass passes 0 here, so it observes no model properties.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.features = features;
    this.image = image;
    this.name = name;
    this.recycler = recycler;
    this.type = type;
  }

  public abstract void setViewModel(@Nullable BiographyViewModel viewModel);

  @Nullable
  public BiographyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BiographyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The component is DataBindingUtil's default, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BiographyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the view stays detached.
    return ViewDataBinding.<BiographyViewBinding>inflateInternal(inflater, R.layout.biography_view, root, attachToRoot, component);
  }

  @NonNull
  public static BiographyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BiographyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the view gets no parent layout params and is not attached.
    return ViewDataBinding.<BiographyViewBinding>inflateInternal(inflater, R.layout.biography_view, null, false, component);
  }

  public static BiographyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BiographyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from biography_view.
    return (BiographyViewBinding)bind(component, view, R.layout.biography_view);
  }
}
