/*
 * Exposes the two RecyclerViews of the hero_view layout and the factories that produce a binding
 * for it. A binding comes either from inflating hero_view or from wrapping an existing hero_view
 * root. Each short form adds DataBindingUtil's default component and forwards to the deprecated
 * overload that names the layout id.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.selrabex.R;

/**
 * Binding for the hero_view layout: the slide pager and its pagination dots. It has no variables.
 */
public abstract class HeroViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView heroRecycler;

  @NonNull
  public final RecyclerView paginationIndicators;

  /**
   * Both lists arrive from the subclass already found; no variable field is declared, so the
   * binding carries no model.
   */
  protected HeroViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView heroRecycler, RecyclerView paginationIndicators) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroRecycler = heroRecycler;
    this.paginationIndicators = paginationIndicators;
  }

  @NonNull
  public static HeroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the new view's
    // parent.
    return ViewDataBinding.<HeroViewBinding>inflateInternal(inflater, R.layout.hero_view, root, attachToRoot, component);
  }

  @NonNull
  public static HeroViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the hierarchy is inflated detached.
    return ViewDataBinding.<HeroViewBinding>inflateInternal(inflater, R.layout.hero_view, null, false, component);
  }

  public static HeroViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeroViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from hero_view.
    return (HeroViewBinding)bind(component, view, R.layout.hero_view);
  }
}
