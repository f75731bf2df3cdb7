/*
 * Connects a ConstraintLayout-rooted fragment_login view tree to a LoginViewModel. setViewModel
 * registers the model as observed field 0 and sets bit 0x1; invalidateAll sets bit 0x2.
 * executeBindings takes a snapshot of the mask, clears it and, on 0x2, attaches three numbered
 * click listeners to the login button, the forgot-password text and the back icon. Clicks come
 * back through _internalCallbackOnClick, which reads the current model at click time and, for
 * login, the text of the email and password fields. The mask is locked on this instance.
 */
package org.selrabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brightcove.backer.bgs.offline.sdk.BR;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Views without binding tags get slots 4 to 9 by id; slots 0 to 3 hold the root and the
        // three tagged clickable views.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count: the view model is observed as field 0.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        mCallback18 = new org.selrabex.generated.callback.OnClickListener(this, 2);
        mCallback19 = new org.selrabex.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2 so the first pass attaches the listeners; mCallback17, 18 and 19 carry
        // source ids 1, 2 and 3, not the numbers in their names.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, but executeBindings tests only 0x2, so
                // nothing that would be rebound is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending work depends only on this mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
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
        // Moves observed field 0 from the old model to the new one, so change events from the new
        // model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view reads the model in executeBindings, so bit 0x1 only marks the binding
            // pending and schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, the view model, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((org.selrabex.ui.viewModels.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.LoginViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty and returns true.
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
        // Takes the snapshot and clears under the lock, so bits set during the pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.selrabex.ui.viewModels.LoginViewModel viewModel = mViewModel;

        // 0x2 is set only by invalidateAll, so listeners are attached once and clicks always read
        // the latest mViewModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backIcon.setOnClickListener(mCallback19);
            this.forgotPassword.setOnClickListener(mCallback18);
            this.login.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 login, 2 forgot password, 3 back; any other id does nothing.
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

                // The single flag is overwritten at each step, so it ends true only if the model,
                // the email text and its string, and the password text and its string are all
                // non-null; the first null stops the chain. Empty fields still pass, because only
                // null is checked.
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

                // Boxed into a Boolean and unboxed again for the test; the value is unchanged.
                viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetTextToStringJavaLangObjectNull = viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetText;
                if (viewModelLoginClickedBindingEmailGetTextToStringBindingPasswordGetTextToStringJavaLangObjectNull) {


                    // Reads both fields again instead of reusing the strings above, so the model
                    // gets their contents at this moment.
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
                // With no view model set, the click is ignored.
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
                // The back click is likewise dropped when no view model is set.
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
