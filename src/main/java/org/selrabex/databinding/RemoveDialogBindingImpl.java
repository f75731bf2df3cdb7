/*
 * Writes a RemoveDialogViewModel's header and message text, both built with the root view's
 * context, into the remove dialog. The model is not observed: localFieldCount is 0 and
 * setViewModel registers nothing. The texts therefore change only when setViewModel or
 * invalidateAll runs; each sets a bit in mDirtyFlags that executeBindings clears and acts on. The
 * cancel, remove and background views are located but never written here.
 */
package org.selrabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brightcove.backer.bgs.offline.sdk.BR;

public class RemoveDialogBindingImpl extends RemoveDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views are found by id and stored at indexes 3 to 5; header and message fill
        // 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.selrabex.R.id.dialog_background, 3);
        sViewsWithIds.put(org.selrabex.R.id.remove, 4);
        sViewsWithIds.put(org.selrabex.R.id.cancel, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RemoveDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RemoveDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on the header, the message and the root; the views located by id
        // are left as they are.
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 passes the 0x3 mask, so the next pass rewrites both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.RemoveDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1 and requests a rebind. Later property changes inside the model are not seen, since
     * nothing is registered.
     */
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.RemoveDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No fields are observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.selrabex.ui.viewModels.RemoveDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelGetMessageTextViewModelGetMessageTextGetRootContext = null;
        java.lang.String viewModelGetHeaderTextViewModelGetHeaderTextGetRootContext = null;

        // Example: 0x1 or 0x2 both give a nonzero result with 0x3, so both getters are read. With
        // a null model both texts are set to null and so cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getMessageText(getRoot().getContext())
                    viewModelGetMessageTextViewModelGetMessageTextGetRootContext = viewModel.getMessageText(getRoot().getContext());
                    // read viewModel.getHeaderText(getRoot().getContext())
                    viewModelGetHeaderTextViewModelGetHeaderTextGetRootContext = viewModel.getHeaderText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, viewModelGetHeaderTextViewModelGetHeaderTextGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelGetMessageTextViewModelGetMessageTextGetRootContext);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
