/*
 * Binds a PerformancesCardViewModel to a card with a name, a count, an expand label and an
 * included carousel whose visibility the model sets. Two local fields are tracked: the nested
 * carousel binding as 0 and the view model as 1, each with its own bit in mDirtyFlags.
 * executeBindings rewrites the card's texts and the carousel visibility only for the model bit or
 * the invalidate bit. It then lets the carousel binding run its own pending work. Invalidation,
 * pending checks and the lifecycle owner are all passed down to the nested binding.
 */
package org.selrabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brightcove.backer.bgs.offline.sdk.BR;

public class PerformancesCardBindingImpl extends PerformancesCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the root at index 0 includes carousel_view, whose binding lands at
        // index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"carousel_view"},
            new int[] {4},
            new int[] {org.selrabex.R.layout.carousel_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id view has no tag-based slot, so it is located by id and stored at index
        // 5.
        sViewsWithIds.put(org.selrabex.R.id.view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PerformancesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PerformancesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: index 0 is the carousel binding, index 1 the view model.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (org.selrabex.databinding.CarouselViewBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.counts.setTag(null);
        this.expand.setTag(null);
        setContainedBinding(this.expandedview);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 passes the 0x6 mask, so the next pass rewrites every card view. The carousel is
     * invalidated separately because its flags live in its own binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        expandedview.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the carousel counts too, so a clean card with a dirty carousel still reports
     * true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (expandedview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.PerformancesCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the model as field 1 and sets 0x2, which passes the 0x6 mask on the next pass.
     */
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.PerformancesCardViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so the carousel binding uses the same lifecycle owner as the card.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        expandedview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpandedview((org.selrabex.databinding.CarouselViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((org.selrabex.ui.viewModels.PerformancesCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks 0x1. That bit fails the 0x6 mask, so the card views stay as they are and
     * only executeBindingsOn does work.
     */
    private boolean onChangeExpandedview(org.selrabex.databinding.CarouselViewBinding Expandedview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all counts. A notification for a single property id returns false, and the card
     * keeps its old values until the model is set again or invalidated.
     */
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.PerformancesCardViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelExpandedVisibility = 0;
        org.selrabex.ui.viewModels.PerformancesCardViewModel viewModel = mViewModel;
        java.lang.String viewModelReadableCountViewModelGetReadableCountGetRootContext = null;
        java.lang.String viewModelExpandIconTextViewModelGetExpandIconTextGetRootContext = null;
        java.lang.String viewModelName = null;

        // Example: 0x4 from invalidateAll gives 0x4&0x6 = 4, so all four getters are read; 0x1
        // alone gives 0, so this block is skipped. With a null model the texts are cleared and the
        // carousel root gets 0, View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getExpandedVisibility()
                    viewModelExpandedVisibility = viewModel.getExpandedVisibility();
                    // read viewModel.getReadableCount(getRoot().getContext())
                    viewModelReadableCountViewModelGetReadableCountGetRootContext = viewModel.getReadableCount(getRoot().getContext());
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                    // read viewModel.getExpandIconText(getRoot().getContext())
                    viewModelExpandIconTextViewModelGetExpandIconTextGetRootContext = viewModel.getExpandIconText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counts, viewModelReadableCountViewModelGetReadableCountGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expand, viewModelExpandIconTextViewModelGetExpandIconTextGetRootContext);
            this.expandedview.getRoot().setVisibility(viewModelExpandedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
        // Runs on every pass, whatever bits were set, and after the card has set the carousel's
        // visibility.
        executeBindingsOn(expandedview);
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expandedview
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
