/*
 * Connects an offline-access screen layout to an OfflineAccessViewModel. Six views are pulled from
 * the inflated root, and the view model is registered in observable slot 0, so a whole-object
 * change sets a dirty bit and schedules a rebind. executeBindings then copies visibilities and the
 * storage figures onto the views. A dirty mask, read and written under the instance lock, links
 * setters, change callbacks and the rebinding pass: 0x1 means view-model data is stale and 0x2
 * means a full invalidation. The login and subscribe clicks enter _internalCallbackOnClick with
 * source ids 1 and 2.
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
 * Observes its OfflineAccessViewModel. A change notification re-reads the storage bar and the
 * visibilities; the login and subscribe buttons call the matching view-model handlers.
 */
public class OfflineAccessBindingImpl extends OfflineAccessBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only lookups, so every bound view is reached through the
     * positions that mapBindings fills.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    /**
     * Each listener wraps this binding with a source id (1 for login, 2 for subscribe), and that
     * id picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    public OfflineAccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots: slot 0 is the root ConstraintLayout, and slots 1
        // to 5 are the views passed on to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OfflineAccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and slot 0 holds the view model. This
        // must agree with updateRegistration(0, ...) and with case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.downloadsList.setTag(null);
        this.emptyDownloadsText.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storageBar.setTag(null);
        this.subscribeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        mCallback65 = new org.selrabex.generated.callback.OnClickListener(this, 2);
        // The first rebind runs with bit 0x2, so it both reads the values and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x2 alone already satisfies both
                // the 0x3 mask and the 0x2 mask in executeBindings. It also replaces the all-ones
                // start value of the field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits set after the last executeBindings cleared the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled. Any other id leaves state untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.downloads.OfflineAccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.downloads.OfflineAccessViewModel ViewModel) {
        // Moves observation to the new view model in slot 0, so its notifications reach
        // onFieldChange. Passing null leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the data bit. The listeners attached under 0x2 stay as they are, because
            // they read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((org.selrabex.downloads.OfflineAccessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(org.selrabex.downloads.OfflineAccessViewModel ViewModel, int fieldId) {
        // Only BR._all marks the views stale. A notification for any single property id returns
        // false and refreshes nothing, so the view model must announce whole-object changes for
        // these views to update.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null. Because 0 equals View.VISIBLE, every view
        // is shown and the bar gets max 0 and progress 0.
        int viewModelGetDownloadsVisibility = 0;
        int viewModelEmptyDownloadsVisibility = 0;
        int viewModelLoginCtaVisibility = 0;
        int viewModelSubscribeVisibility = 0;
        int viewModelGetTotalSpace = 0;
        int viewModelGetUsedSpace = 0;
        int viewModelGetDownloadSpace = 0;
        org.selrabex.downloads.OfflineAccessViewModel viewModel = mViewModel;

        // 0x3 covers both sources: 0x1 from setViewModel or a change callback, and 0x2 from
        // invalidateAll. Either one triggers the reads.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getDownloadsVisibility()
                    viewModelGetDownloadsVisibility = viewModel.getDownloadsVisibility();
                    // read viewModel.emptyDownloadsVisibility
                    viewModelEmptyDownloadsVisibility = viewModel.getEmptyDownloadsVisibility();
                    // read viewModel.loginCtaVisibility
                    viewModelLoginCtaVisibility = viewModel.getLoginCtaVisibility();
                    // read viewModel.subscribeVisibility
                    viewModelSubscribeVisibility = viewModel.getSubscribeVisibility();
                    // read viewModel.getTotalSpace()
                    viewModelGetTotalSpace = viewModel.getTotalSpace();
                    // read viewModel.getUsedSpace()
                    viewModelGetUsedSpace = viewModel.getUsedSpace();
                    // read viewModel.getDownloadSpace()
                    viewModelGetDownloadSpace = viewModel.getDownloadSpace();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.downloadsList.setVisibility(viewModelGetDownloadsVisibility);
            this.emptyDownloadsText.setVisibility(viewModelEmptyDownloadsVisibility);
            this.loginButton.setVisibility(viewModelLoginCtaVisibility);
            // setMax comes before both progress calls, so the new used and download figures are
            // clamped against the new total rather than the old maximum.
            this.storageBar.setMax(viewModelGetTotalSpace);
            this.storageBar.setProgress(viewModelGetUsedSpace);
            this.storageBar.setSecondaryProgress(viewModelGetDownloadSpace);
            this.subscribeButton.setVisibility(viewModelSubscribeVisibility);
        }
        // Listeners are attached only on a full invalidation. Replacing the view model needs no
        // re-attach, since each click reads mViewModel when it fires.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.loginButton.setOnClickListener(mCallback64);
            this.subscribeButton.setOnClickListener(mCallback65);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor. Any id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.selrabex.downloads.OfflineAccessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before any view model is set is dropped without a call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLoginClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.selrabex.downloads.OfflineAccessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubscribeClick();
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
