/*
 * Gives typed access to the views of the fragment_info layout, including two nested bindings for
 * the logged-in and logged-out sections, plus a slot for an InfoViewModel. Instances come from the
 * static inflate overloads, which create the layout fresh, or from bind, which wraps a view
 * already inflated from fragment_info. Every form without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated overload. Storing and
 * reacting to the model is left to a subclass.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.selrabex.R;
import org.selrabex.ui.viewModels.InfoViewModel;

/**
 * Binding for the fragment_info layout, with the logged-in and logged-out cards included.
 */
public abstract class FragmentInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emailSupport;

  @NonNull
  public final TextView emailSupportTitle;

  @NonNull
  public final TextView faq;

  /**
   * A child binding for an included layout; its own views and variables are reached through it,
   * not through this class.
   */
  @NonNull
  public final InfoLoggedInBinding infoLoggedIn;

  @NonNull
  public final InfoLoggedOutBinding infoLoggedOut;

  @NonNull
  public final TextView privatePolicy;

  @NonNull
  public final TextView subscribeDetails;

  @NonNull
  public final TextView terms;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected InfoViewModel mViewModel;

  /**
   * Eight views and two nested bindings arrive already found, so every field here is final and set
   * once.
   */
  protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, View divider, TextView emailSupport, TextView emailSupportTitle,
      TextView faq, InfoLoggedInBinding infoLoggedIn, InfoLoggedOutBinding infoLoggedOut,
      TextView privatePolicy, TextView subscribeDetails, TextView terms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.divider = divider;
    this.emailSupport = emailSupport;
    this.emailSupportTitle = emailSupportTitle;
    this.faq = faq;
    this.infoLoggedIn = infoLoggedIn;
    this.infoLoggedOut = infoLoggedOut;
    this.privatePolicy = privatePolicy;
    this.subscribeDetails = subscribeDetails;
    this.terms = terms;
  }

  /**
   * Abstract, so the concrete subclass decides whether a new model is observed and triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only given root's layout
    // parameters.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller has to add the root view to a container itself.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, null, false, component);
  }

  public static FragmentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; the view has to be the root of a fragment_info hierarchy.
    return (FragmentInfoBinding)bind(component, view, R.layout.fragment_info);
  }
}
