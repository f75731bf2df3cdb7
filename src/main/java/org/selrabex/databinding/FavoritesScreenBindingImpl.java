/*
 * Two dirty bits drive each pass: bit 0 marks a new or changed model and bit 1 a full pass.
 * executeBindings snapshots and clears them under the lock on this binding. The three visibility
 * getters are read together, and the click listener is installed only on a full pass.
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
 * Observes its FavoritesViewModel. A change notification re-reads the three visibilities, and the
 * login button's click goes to viewModel.onLoginClick.
 */
public class FavoritesScreenBindingImpl extends FavoritesScreenBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view carries a bound value, so all are found through layout tags and no id table
        // is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public FavoritesScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, empty text 1, login button 2, list 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavoritesScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable, the view model, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.emptyFavoritesText.setTag(null);
        this.favoritesList.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets later lookups from the root view find this binding.
        setRootTag(root);
        // listeners
        mCallback55 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 lies in both masks tested later (0x3 and 0x2), so the first pass sets
                // visibilities and the listener.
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
            setViewModel((org.selrabex.ui.viewModels.FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.FavoritesViewModel ViewModel) {
        // Moves the listener from any earlier model to this one under local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((org.selrabex.ui.viewModels.FavoritesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.FavoritesViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the binding dirty; notifications for a single
        // property return false and leave the views as they are.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each defaults to 0, View.VISIBLE, so with no model all three views show.
        int viewModelGetEmptyFavoritesVisibility = 0;
        int viewModelGetLoginCtaVisibility = 0;
        int viewModelGetFavoritesListVisibility = 0;
        org.selrabex.ui.viewModels.FavoritesViewModel viewModel = mViewModel;

        // 0x3 is bits 0 and 1: a model change or a full pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getEmptyFavoritesVisibility()
                    viewModelGetEmptyFavoritesVisibility = viewModel.getEmptyFavoritesVisibility();
                    // read viewModel.getLoginCtaVisibility()
                    viewModelGetLoginCtaVisibility = viewModel.getLoginCtaVisibility();
                    // read viewModel.getFavoritesListVisibility()
                    viewModelGetFavoritesListVisibility = viewModel.getFavoritesListVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.emptyFavoritesText.setVisibility(viewModelGetEmptyFavoritesVisibility);
            this.favoritesList.setVisibility(viewModelGetFavoritesListVisibility);
            this.loginButton.setVisibility(viewModelGetLoginCtaVisibility);
        }
        // Bit 1 alone installs the listener, once per full pass.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.loginButton.setOnClickListener(mCallback55);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.selrabex.ui.viewModels.FavoritesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no model set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onLoginClick();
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
