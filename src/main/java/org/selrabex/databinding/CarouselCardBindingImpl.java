/*
 * Fills a carousel card from a CarouselCardViewModel: badge and progress-bar visibilities,
 * progress value, date, title and a thumbnail loaded from a URL, plus a click handler on the root
 * that forwards to the model. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits, reads every getter once when the model is non-null,
 * then pushes the values to the views. The click listener is installed only on a 0x2 pass. A click
 * reads the model that is current at click time, so swapping models needs no new listener.
 */
package org.selrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brightcove.backer.bgs.offline.sdk.BR;

public class CarouselCardBindingImpl extends CarouselCardBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback13;

    public CarouselCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves 10 slots: slot 0 is the root, and slots 1 to 9 feed the nine views
        // in the order the casts below show, for example slot 1 to thumbnail, slot 2 to
        // continuityProgress and slot 8 to title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CarouselCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.adIcon.setTag(null);
        this.ccBadge.setTag(null);
        this.continuityProgress.setTag(null);
        this.date.setTag(null);
        this.freePreviewBadge.setTag(null);
        this.hdBadge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        // setRootTag stores this binding on the root view after every bound view has been
        // untagged.
        setRootTag(root);
        // listeners
        mCallback13 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        // This must come after mCallback13 is created, because the first bind pass sets that
        // listener on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 reinstalls the click listener, so a full invalidation rewrites both
                // the listener and all the values.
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
        // 58 is the viewModel variable id
        if (BR.viewModel == variableId) {
            // An object of any other type fails this cast with ClassCastException; any id other
            // than viewModel returns false below.
            setViewModel((org.selrabex.ui.viewModels.CarouselCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.CarouselCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 from invalidateAll is kept and the listener is
            // still installed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setViewModel during the bind marks a
        // new bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these zero defaults apply: each visibility becomes 0, which is
        // View.VISIBLE, progress is 0, and the strings are null.
        int viewModelAdBadgeVisibility = 0;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelDate = null;
        int viewModelProgressPercentage = 0;
        org.selrabex.ui.viewModels.CarouselCardViewModel viewModel = mViewModel;
        int viewModelFreePreviewVisibility = 0;
        int viewModelNewBadgeVisibility = 0;
        int viewModelHdBadgeVisibility = 0;
        java.lang.String viewModelTitle = null;
        int viewModelProgressBarVisibility = 0;
        int viewModelCcBadgeVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips the reads but still reaches the write block below, so the
                // views are reset to the defaults.
                if (viewModel != null) {
                    // read viewModel.adBadgeVisibility
                    viewModelAdBadgeVisibility = viewModel.getAdBadgeVisibility();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.progressPercentage
                    viewModelProgressPercentage = viewModel.getProgressPercentage();
                    // read viewModel.freePreviewVisibility
                    viewModelFreePreviewVisibility = viewModel.getFreePreviewVisibility();
                    // read viewModel.newBadgeVisibility
                    viewModelNewBadgeVisibility = viewModel.getNewBadgeVisibility();
                    // read viewModel.hdBadgeVisibility
                    viewModelHdBadgeVisibility = viewModel.getHdBadgeVisibility();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.progressBarVisibility
                    viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                    // read viewModel.ccBadgeVisibility
                    viewModelCcBadgeVisibility = viewModel.getCcBadgeVisibility();
                }
        }
        // For example, a plain setViewModel leaves 0x1; 0x1 & 0x3 is non-zero, so the views
        // update, while 0x1 & 0x2 is 0, so the click listener is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            this.adIcon.setVisibility(viewModelAdBadgeVisibility);
            this.ccBadge.setVisibility(viewModelCcBadgeVisibility);
            this.continuityProgress.setProgress(viewModelProgressPercentage);
            this.continuityProgress.setVisibility(viewModelProgressBarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            this.freePreviewBadge.setVisibility(viewModelFreePreviewVisibility);
            this.hdBadge.setVisibility(viewModelHdBadgeVisibility);
            this.newBadge.setVisibility(viewModelNewBadgeVisibility);
            // Image loading goes to the project's BindingUtil, with a URL that may be null.
            org.selrabex.util.BindingUtil.setImageFromUrl(this.thumbnail, viewModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // A single listener object serves every click; it is set on the first pass, and again
            // only after invalidateAll.
            this.mboundView0.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.selrabex.ui.viewModels.CarouselCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local first, so a setViewModel(null) on another thread
        // cannot null it between this check and the call. sourceId is not consulted because this
        // binding has only the one callback, id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no model bound, a click does nothing.
            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
