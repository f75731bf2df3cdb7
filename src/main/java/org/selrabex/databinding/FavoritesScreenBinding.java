/*
 * Holds typed references to the favorites_screen views and the FavoritesViewModel bound to them.
 * Static inflate and bind methods create or attach an instance, and a subclass supplies
 * setViewModel and copies visibilities into the views. Callers fill the list themselves through
 * favoritesList.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.selrabex.R;
import org.selrabex.ui.viewModels.FavoritesViewModel;

/**
 * Binding for the favorites_screen layout. This class does not set the list's adapter.
 */
public abstract class FavoritesScreenBinding extends ViewDataBinding {
  /**
   * View references are set once in the constructor.
   */
  @NonNull
  public final TextView emptyFavoritesText;

  @NonNull
  public final RecyclerView favoritesList;

  @NonNull
  public final Button loginButton;

  @Bindable
  protected FavoritesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the binding can listen to.
   */
  protected FavoritesScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyFavoritesText, RecyclerView favoritesList, Button loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyFavoritesText = emptyFavoritesText;
    this.favoritesList = favoritesList;
    this.loginButton = loginButton;
  }

  /**
   * Implementations mark the binding dirty and schedule a rebind after storing the model.
   */
  public abstract void setViewModel(@Nullable FavoritesViewModel viewModel);

  @Nullable
  public FavoritesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the caller must add the returned root view itself.
   */
  @NonNull
  public static FavoritesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoritesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.favorites_screen through the data binding library and returns its binding.
    return ViewDataBinding.<FavoritesScreenBinding>inflateInternal(inflater, R.layout.favorites_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FavoritesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoritesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavoritesScreenBinding>inflateInternal(inflater, R.layout.favorites_screen, null, false, component);
  }

  /**
   * The view must have been inflated from favorites_screen for the cast in the overload below to
   * succeed.
   */
  public static FavoritesScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoritesScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoritesScreenBinding)bind(component, view, R.layout.favorites_screen);
  }
}
