/*
 * Connects a ScrollView-rooted fragment_login view tree to a LoginViewModel, with the same slot
 * layout, dirty bits and click handling as the ConstraintLayout variant. setViewModel registers
 * the model as observed field 0 and sets 0x1, invalidateAll sets 0x2, and executeBindings attaches
 * the three click listeners only when 0x2 was pending. _internalCallbackOnClick reads the current
 * model at click time and, for login, pulls the email and password text before forwarding. All
 * mask access is locked on this instance.
 */
package org.selrabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brightcove.backer.bgs.offline.sdk.BR;

public class FragmentLoginBindingLandImpl extends FragmentLoginBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared for this variant.
        sIncludes = null;
        // Slots 4 to 9 are found by view id; 0 to 3 are the root and the tagged login,
        // forgot-password and back views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.selrabex.R.id.background, 4);
        sViewsWithIds.put(org.selrabex.R.id.logo, 5);
        sViewsWithIds.put(org.selrabex.R.id.email, 6);
        sViewsWithIds.put(org.selrabex.R.id.email_title, 7);
        sViewsWithIds.put(org.selrabex.R.id.password, 8);
        sViewsWithIds.put(org.selrabex.R.id.password_title, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentLoginBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, indexes 0 to 9, matching the ids used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the view model as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.backIcon.setTag(null);
        this.forgotPassword.setTag(null);
        this.login.setTag(null);
        // The root here is a ScrollView, unlike the ConstraintLayout root of the other variant.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new org.selrabex.generated.callback.OnClickListener(this, 2);
        mCallback24 = new org.selrabex.generated.callback.OnClickListener(this, 3);
        mCallback22 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        // Here mCallback22, 23 and 24 carry ids 1, 2 and 3; invalidateAll sets 0x2 so the first
        // pass wires them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings checks only 0x2, so overwriting a pending 0x1 changes nothing
                // that gets rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so only this mask counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.LoginViewModel ViewModel) {
        // Re-points observed field 0 at the new model so its change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested by executeBindings; it marks the binding pending and schedules
            // a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((org.selrabex.ui.viewModels.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.LoginViewModel ViewModel, int fieldId) {
        // Only a change of the whole object (BR._all) dirties the binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so concurrent changes are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.selrabex.ui.viewModels.LoginViewModel viewModel = mViewModel;

        // Listeners are attached only when 0x2 is pending; they look up mViewModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backIcon.setOnClickListener(mCallback24);
            this.forgotPassword.setOnClickListener(mCallback23);
            this.login.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is login, 2 forgot password, 3 back; unknown ids fall through with no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                 org.selrabex.ui.viewModels.LoginViewModel viewModel = mViewModel;
                // viewModel != null && email.getText() != null && password.getText() != null
                boolean viewModelJavaLangObjectNull = false;
                boolean bindingEmailGetTextJavaLangObjectNull = false;
                java.lang.String bindingEmailGetTextToString = null;
                boolean bindingEmailGetTextToStringJavaLangObjectNull = false;
                java.lang.String bindingPasswordGetTextToString = null;
                java.lang.Boolean viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetTextToStringJavaLangObjectNull = null;
                boolean bindingPasswordGetTextJavaLangObjectNull = false;
                boolean bindingPasswordGetTextToStringJavaLangObjectNull = false;
                boolean viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetText = false;

                // The flag is reset at each check, so loginClicked runs only when the model, both
                // text values and both strings are non-null; a failing check stops the later ones.
                viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetText = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    bindingEmailGetTextJavaLangObjectNull = email != null && (email.getText()) != (null);
                    viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetText = bindingEmailGetTextJavaLangObjectNull;
                    if (bindingEmailGetTextJavaLangObjectNull) {


                        bindingEmailGetTextToString = email.getText().toString();

                        bindingEmailGetTextToStringJavaLangObjectNull = (bindingEmailGetTextToString) != (null);
                        viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetText = bindingEmailGetTextToStringJavaLangObjectNull;
                        if (bindingEmailGetTextToStringJavaLangObjectNull) {


                            bindingPasswordGetTextJavaLangObjectNull = password != null && (password.getText()) != (null);
                            viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetText = bindingPasswordGetTextJavaLangObjectNull;
                            if (bindingPasswordGetTextJavaLangObjectNull) {


                                bindingPasswordGetTextToString = password.getText().toString();

                                bindingPasswordGetTextToStringJavaLangObjectNull = (bindingPasswordGetTextToString) != (null);
                                viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetText = bindingPasswordGetTextToStringJavaLangObjectNull;
                            }
                        }
                    }
                }

                // The Boolean box and unbox keep the value of the boolean flag.
                viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetTextToStringJavaLangObjectNull = viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetText;
                if (viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetTextToStringJavaLangObjectNull) {


                    // The field text is read again at this point and passed as plain strings.
                    viewModel.loginClicked(email.getText().toString(), password.getText().toString());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                 org.selrabex.ui.viewModels.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The click is ignored while no view model is set.
                if (viewModelJavaLangObjectNull) {



                    viewModel.forgotPasswordClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                 org.selrabex.ui.viewModels.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null model makes the back click do nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
