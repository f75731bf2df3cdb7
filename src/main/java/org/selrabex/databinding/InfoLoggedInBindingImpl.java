/*
 * Keeps the info_logged_in views in step with an InfoViewModel by means of a two-bit dirty mask.
 * setViewModel sets bit 0x1, invalidateAll sets bit 0x2, and both ask for a rebind.
 * executeBindings later takes and clears the mask under the object lock, copies the model's email
 * into the TextView, and attaches the click callback only when bit 0x2 is set. That callback sends
 * the logout button's click to _internalCallbackOnClick, which calls logoutClick on whatever model
 * is current at that moment.
 */
package org.selrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brightcove.backer.bgs.offline.sdk.BR;

/**
 * Shows the logged-in user's email and sends the logout button's click to viewModel.logoutClick.
 * FragmentInfoBindingImpl sets the view model and the root visibility.
 */
public class InfoLoggedInBindingImpl extends InfoLoggedInBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public InfoLoggedInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 3 slots: the root LinearLayout at 0, email at 1 and the logout
        // button at 2, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InfoLoggedInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Tags are cleared once the views have been located, after mapping.
        this.email.setTag(null);
        this.logoutButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        // Starts with bit 0x2, so the first executeBindings both sets the text and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped. Bit 0x2 alone still
                // passes the 0x3 test in executeBindings, so the email is refreshed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this binding does not hold that
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.InfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so a new model refreshes the email but leaves the listener
            // already attached; the listener reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable field ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together under the lock means a setViewModel that runs
            // during this pass sets a fresh bit and gets another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        org.selrabex.ui.viewModels.InfoViewModel viewModel = mViewModel;

        // The 0x3 mask passes for either bit. For example, 0x1 after setViewModel gives 0x1 & 0x3
        // = 1, and 0x2 after invalidateAll passes as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model viewModelEmail stays null, and setText is given null.
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmail);
        }
        // mCallback58 never changes, so it is attached only on a full invalidation, not on every
        // model change.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.logoutButton.setOnClickListener(mCallback58);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.selrabex.ui.viewModels.InfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local; if it is null when the click arrives, the click is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.logoutClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
