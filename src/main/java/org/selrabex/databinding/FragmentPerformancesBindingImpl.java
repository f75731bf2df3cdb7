/*
 * Binds a performances screen to a PerformanceViewModel. The constructor pulls seven views out of
 * the inflated tree, wraps four click sources in numbered listeners and marks everything dirty.
 * setViewModel and whole-object change notices set dirty bits. executeBindings turns those bits
 * into view updates: filter text, alpha, visibility and clickable state. Clicks come back through
 * _internalCallbackOnClick, which maps each listener id to a model method, so the model must be
 * set for clicks to do anything.
 */
package org.selrabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brightcove.backer.bgs.offline.sdk.BR;

/**
 * Implements the click Listener interface so that the four numbered OnClickListener objects built
 * in the constructor can call back into this binding.
 */
public class FragmentPerformancesBindingImpl extends FragmentPerformancesBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler is looked up by id, at slot 6 of the bindings array. Slots 0 to 5 are
        // also read in the constructor but have no id entry here.
        sViewsWithIds.put(org.selrabex.R.id.recycler, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentPerformancesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 7-entry array. Its indexes are the ones
        // the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPerformancesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the view model, is
        // registered later.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Tags are cleared once the views are mapped, and setRootTag then stores this binding on
        // the root so that bind() can find it again.
        this.artists.setTag(null);
        this.composers.setTag(null);
        this.filterSelectionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.operas.setTag(null);
        this.removeFilter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new org.selrabex.generated.callback.OnClickListener(this, 4);
        mCallback7 = new org.selrabex.generated.callback.OnClickListener(this, 2);
        mCallback8 = new org.selrabex.generated.callback.OnClickListener(this, 3);
        mCallback6 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings also attaches the removeFilter listener,
        // which is only set under that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Because the 0x3 mask in executeBindings includes 0x2, a
            // full invalidate also pushes all view model values.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit left over means executeBindings has work still to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than viewModel returns false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 58: binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.PerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.PerformanceViewModel ViewModel) {
        // Ties local field 0 to the new model, replacing any earlier one. Its change notices then
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registered field, so every other id is ignored.
                return onChangeViewModel((org.selrabex.ui.viewModels.PerformanceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notices (BR._all) mark the binding dirty. Single-property notices return
     * false and leave the views as they are, since this layout has no per-property bits.
     */
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.PerformanceViewModel ViewModel, int fieldId) {
        // 0: the whole object changed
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
        // Copies and clears the bits under the lock, so bits set by another thread during binding
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when viewModel is null: null text, alpha 0, not clickable,
        // and visibility 0, which equals View.VISIBLE.
        java.lang.String viewModelFilterSelectionText = null;
        float viewModelAlphaState = 0.0f;
        boolean viewModelClickableState = false;
        int viewModelHideShowFilter = 0;
        org.selrabex.ui.viewModels.PerformanceViewModel viewModel = mViewModel;

        // 0x3 means the model was replaced or changed as a whole (0x1), or a full rebind was
        // requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.filterSelectionText
                    viewModelFilterSelectionText = viewModel.getFilterSelectionText();
                    // read viewModel.alphaState
                    viewModelAlphaState = viewModel.getAlphaState();
                    // read viewModel.hideShowFilter
                    viewModelHideShowFilter = viewModel.getHideShowFilter();
                    // read viewModel.clickableState
                    viewModelClickableState = viewModel.getClickableState();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha needs API 11, so older builds keep their alpha unchanged.
            if (getBuildSdkInt() >= 11) {
                this.artists.setAlpha(viewModelAlphaState);
                this.composers.setAlpha(viewModelAlphaState);
                this.operas.setAlpha(viewModelAlphaState);
            }
            // The adapter sets both the listener and the clickable state. With clickable false,
            // the three filter views keep their listener but are not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.artists, mCallback8, viewModelClickableState);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.composers, mCallback7, viewModelClickableState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterSelectionText, viewModelFilterSelectionText);
            // filterSelectionText and removeFilter always share the same visibility value from
            // getHideShowFilter.
            this.filterSelectionText.setVisibility(viewModelHideShowFilter);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.operas, mCallback6, viewModelClickableState);
            this.removeFilter.setVisibility(viewModelHideShowFilter);
        }
        // The removeFilter listener does not depend on the model, so it is attached only on a full
        // rebind (bit 0x2).
        if ((dirtyFlags & 0x2L) != 0) {

            this.removeFilter.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read when the click happens; if it is null at that moment, the click does
        // nothing.
        org.selrabex.ui.viewModels.PerformanceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearFilter();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The composers view filters by the model's COMPOSER value, and the artists
                    // view below filters by ARTIST.
                    viewModel.onFilterClick(viewModel.getCOMPOSER());
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFilterClick(viewModel.getARTIST());
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Unlike the other filter views, operas opens the model's context menu instead
                    // of applying a filter.
                    viewModel.showContextMenu();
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
