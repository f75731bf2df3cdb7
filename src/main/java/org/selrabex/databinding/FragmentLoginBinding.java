/*
 * Declares the login screen binding type. It holds public final references to the nine views that
 * code reads or wires, a protected bindable LoginViewModel slot and static factories. Each inflate
 * and bind overload ends in a ViewDataBinding library call keyed to the fragment_login layout; the
 * library picks the concrete subclass for the inflated layout, so callers work only with this
 * abstract type.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.ImageView background;
    @NonNull
    public final android.widget.EditText email;
    @NonNull
    public final android.widget.TextView emailTitle;
    @NonNull
    public final android.widget.TextView forgotPassword;
    @NonNull
    public final android.widget.Button login;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.EditText password;
    @NonNull
    public final android.widget.TextView passwordTitle;
    // variables
    @Bindable
    protected org.selrabex.ui.viewModels.LoginViewModel mViewModel;

    /**
     * Subclasses fill every view field exactly once here; _localFieldCount tells the base class
     * how many observed fields to track, and the subclasses shown pass 1.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , android.widget.ImageView background
        , android.widget.EditText email
        , android.widget.TextView emailTitle
        , android.widget.TextView forgotPassword
        , android.widget.Button login
        , android.widget.ImageView logo
        , android.widget.EditText password
        , android.widget.TextView passwordTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.background = background;
        this.email = email;
        this.emailTitle = emailTitle;
        this.forgotPassword = forgotPassword;
        this.login = login;
        this.logo = logo;
        this.password = password;
        this.passwordTitle = passwordTitle;
    }

    /**
     * The subclasses shown store the model, register it for change events and schedule a rebind;
     * getViewModel returns null until one is set.
     */
    public abstract void setViewModel(@Nullable org.selrabex.ui.viewModels.LoginViewModel ViewModel);
    @Nullable
    public org.selrabex.ui.viewModels.LoginViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent(); the
        // overloads that take one are deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, org.selrabex.R.layout.fragment_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, org.selrabex.R.layout.fragment_login, null, false, component);
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_login instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLoginBinding)bind(component, view, org.selrabex.R.layout.fragment_login);
    }
}
