/*
 * Landscape binding of login_landing_fragment. It is the same as the portrait binding except that
 * slot 0 is cast to a ScrollView. Its two callbacks, mCallback62 for login with id 1 and
 * mCallback63 for explore with id 2, are attached when executeBindings sees bit 0x2. They return
 * through _internalCallbackOnClick, which dispatches on the id to onLoginClick or onExploreClick
 * of the current model. A new model only sets bit 0x1, and no view update reads that bit.
 */
package org.selrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brightcove.backer.bgs.offline.sdk.BR;

import org.selrabex.R;

/**
 * Landscape binding of login_landing_fragment, whose root is a ScrollView. The login and explore
 * buttons call the matching LoginLandingViewModel handlers.
 */
public class LoginLandingFragmentBindingLandImpl extends LoginLandingFragmentBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The logo has no expression and is found by its id into slot 3, so this layout must give
        // it that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public LoginLandingFragmentBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root ScrollView, 1 login, 2 explore, 3 logo. A landscape layout whose
        // root is not a ScrollView would fail the cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoginLandingFragmentBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The explore button, bindings[2], is passed first to match the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Mapping tags on the bound views are cleared after lookup; the logo, found by id, is
        // untouched.
        this.exploreButton.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        // Id 2 pairs with explore: mCallback63 is set on exploreButton, and case 2 calls
        // onExploreClick.
        mCallback63 = new org.selrabex.generated.callback.OnClickListener(this, 2);
        // The initial 0x2 makes the first pass attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops a pending 0x1, which costs nothing because binding only checks
                // 0x2.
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
        // Returns false for other ids so the caller can tell the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.LoginLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.LoginLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 requests a pass that changes no view; the clicks use the stored model
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0), so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Atomic read-and-clear under the lock keeps a concurrent setter's bit for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.exploreButton.setOnClickListener(mCallback63);
            // Both listeners are fixed objects, so they are attached once per full invalidation.
            this.loginButton.setOnClickListener(mCallback62);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 and 2 match no case and are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.selrabex.ui.viewModels.LoginLandingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is captured once; if it is null, the login click has no effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLoginClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.selrabex.ui.viewModels.LoginLandingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Explore clicks are dropped as well while no model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onExploreClick();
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
    //end
}
