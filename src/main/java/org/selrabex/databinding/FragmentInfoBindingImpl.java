/*
 * Connects the info screen's view tree to an InfoViewModel. The root is a scroll view holding a
 * constraint layout, two included card bindings (logged in and logged out), four clickable text
 * views and a few plain views. A bit mask, locked on this instance, records what changed:
 * setViewModel, invalidateAll and change reports from the included bindings set bits.
 * executeBindings takes a snapshot of the mask, clears it, and then pushes card visibility, the
 * view model and the click listeners down before running the included bindings. Clicks return
 * through four numbered listeners to _internalCallbackOnClick, which forwards them to the current
 * view model.
 */
package org.selrabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brightcove.backer.bgs.offline.sdk.BR;

public class FragmentInfoBindingImpl extends FragmentInfoBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts in an 11-slot binding array: inside slot 1, the constraint
     * layout, info_logged_in lands in slot 6 and info_logged_out in slot 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that need no binding tag to fixed slots 8, 9 and 10 by their id, so mapBindings
     * can place them; the layout's tagged views fill slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"info_logged_in", "info_logged_out"},
            new int[] {6, 7},
            new int[] {org.selrabex.R.layout.info_logged_in,
                org.selrabex.R.layout.info_logged_out});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.selrabex.R.id.subscribeDetails, 8);
        sViewsWithIds.put(org.selrabex.R.id.emailSupportTitle, 9);
        sViewsWithIds.put(org.selrabex.R.id.divider, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root view tree into an array of 11 slots (0 to 10), guided by
     * sIncludes and sViewsWithIds, and hands it to the private constructor.
     */
    public FragmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes 2 as the local field count, one for each
     * included binding (field ids 0 and 1 in onFieldChange).
     */
    private FragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (org.selrabex.databinding.InfoLoggedInBinding) bindings[6]
            , (org.selrabex.databinding.InfoLoggedOutBinding) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags from views that are now held in fields, so the library does not
        // map them again.
        this.constraint.setTag(null);
        this.emailSupport.setTag(null);
        this.faq.setTag(null);
        // Links each included binding to this one so its changes reach onFieldChange and its
        // pending work runs from executeBindings.
        setContainedBinding(this.infoLoggedIn);
        setContainedBinding(this.infoLoggedOut);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.privatePolicy.setTag(null);
        this.terms.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns this same
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new org.selrabex.generated.callback.OnClickListener(this, 3);
        mCallback4 = new org.selrabex.generated.callback.OnClickListener(this, 4);
        mCallback1 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        mCallback2 = new org.selrabex.generated.callback.OnClickListener(this, 2);
        // The mask starts with every bit set from its field initializer; invalidateAll replaces it
        // with 0x8, so the first pass attaches the click listeners and applies card visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x8 alone is enough because it falls inside both
                // masks executeBindings tests (0x8 and 0xc).
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so they rebind in the same pass as this one.
        infoLoggedIn.invalidateAll();
        infoLoggedOut.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit of this mask is set or either included binding still
            // has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoLoggedIn.hasPendingBindings()) {
            return true;
        }
        if (infoLoggedOut.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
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
        // The model is not registered for change events, so its visibility getters are read again
        // only after another setViewModel call or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model; with 0x8 it forms the 0xc mask that executeBindings
            // tests.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding itself that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        infoLoggedIn.setLifecycleOwner(lifecycleOwner);
        infoLoggedOut.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the logged-out binding and 1 the logged-in one, matching the flag mapping
        // below; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoLoggedOut((org.selrabex.databinding.InfoLoggedOutBinding) object, fieldId);
            case 1 :
                return onChangeInfoLoggedIn((org.selrabex.databinding.InfoLoggedInBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoLoggedOut(org.selrabex.databinding.InfoLoggedOutBinding InfoLoggedOut, int fieldId) {
        // Only a whole-object change (BR._all) marks a bit, and returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // executeBindings never tests 0x1 or 0x2; these bits only keep
                    // hasPendingBindings true until the next pass clears them, while
                    // executeBindingsOn handles the included binding itself.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoLoggedIn(org.selrabex.databinding.InfoLoggedInBinding InfoLoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both default to 0, which is View.VISIBLE, so with no view model both cards are shown.
        int viewModelLoggedInCardVisibility = 0;
        int viewModelLoggedOutCardVisibility = 0;
        org.selrabex.ui.viewModels.InfoViewModel viewModel = mViewModel;

        // 0xc is 0x4 | 0x8. For example, a mask of 0x4 gives 0x4 & 0xc = 0x4 and the getters are
        // read, while a mask of 0x1 gives 0 and they are skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loggedInCardVisibility
                    viewModelLoggedInCardVisibility = viewModel.getLoggedInCardVisibility();
                    // read viewModel.loggedOutCardVisibility
                    viewModelLoggedOutCardVisibility = viewModel.getLoggedOutCardVisibility();
                }
        }
        // Listeners are attached only on 0x8, after invalidateAll; they read mViewModel at click
        // time, so a later model change needs no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            this.emailSupport.setOnClickListener(mCallback1);
            this.faq.setOnClickListener(mCallback2);
            this.privatePolicy.setOnClickListener(mCallback4);
            this.terms.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Sets each card's visibility and then hands the same view model to its included
            // binding.
            this.infoLoggedIn.getRoot().setVisibility(viewModelLoggedInCardVisibility);
            this.infoLoggedIn.setViewModel(viewModel);
            this.infoLoggedOut.getRoot().setVisibility(viewModelLoggedOutCardVisibility);
            this.infoLoggedOut.setViewModel(viewModel);
        }
        // Runs the included bindings after their view model is set, so they bind the new value in
        // this same pass.
        executeBindingsOn(infoLoggedIn);
        executeBindingsOn(infoLoggedOut);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 email support, 2 faq, 3 terms, 4
        // private policy, as wired in executeBindings; any other id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                 org.selrabex.ui.viewModels.InfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.termsClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                 org.selrabex.ui.viewModels.InfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.privatePolicyClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                 org.selrabex.ui.viewModels.InfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.supportEmailClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                 org.selrabex.ui.viewModels.InfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.fqaClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoLoggedOut
        flag 1 (0x2L): infoLoggedIn
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
