/*
 * Typed handle for the login_landing_fragment layout. It holds the explore and login Buttons, the
 * logo ImageView and a LoginLandingViewModel. LoginLandingFragmentBindingImpl and
 * LoginLandingFragmentBindingLandImpl both extend it, so callers can hold either one through this
 * type. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.login_landing_fragment, and the default component is used when none is given.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.selrabex.R;
import org.selrabex.ui.viewModels.LoginLandingViewModel;

/**
 * Binding for the login_landing_fragment layout and its landscape variant.
 */
public abstract class LoginLandingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button exploreButton;

  @NonNull
  public final Button loginButton;

  /**
   * Exposed for direct use. The subclasses find it by id and give it no binding of its own.
   */
  @NonNull
  public final ImageView logo;

  /**
   * Stored by a subclass's setViewModel; getViewModel returns null until a model is set.
   */
  @Bindable
  protected LoginLandingViewModel mViewModel;

  /**
   * Parameter order is explore, login, logo, so subclasses must pass their binding slots in that
   * order and not in slot order.
   */
  protected LoginLandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button exploreButton, Button loginButton, ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreButton = exploreButton;
    this.loginButton = loginButton;
    this.logo = logo;
  }

  public abstract void setViewModel(@Nullable LoginLandingViewModel viewModel);

  @Nullable
  public LoginLandingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return ViewDataBinding.<LoginLandingFragmentBinding>inflateInternal(inflater, R.layout.login_landing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller has to add the returned root itself.
    return ViewDataBinding.<LoginLandingFragmentBinding>inflateInternal(inflater, R.layout.login_landing_fragment, null, false, component);
  }

  public static LoginLandingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLandingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from login_landing_fragment.
    return (LoginLandingFragmentBinding)bind(component, view, R.layout.login_landing_fragment);
  }
}
