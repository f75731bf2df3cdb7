/*
 * Keeps a download row's progress bar and status icon in step with an observable
 * DownloadViewModel. setViewModel registers the view model as local field 0, so its property
 * notifications reach onFieldChange, which turns each known property into its own dirty bit.
 * executeBindings then applies only the updates whose mask overlaps those bits: the progress
 * value, the progress bar's visibility, or the icon drawable together with its click listener. The
 * click listener is one reusable OnClickListenerImpl that forwards to the view model it was last
 * given.
 */
package org.selrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brightcove.backer.bgs.offline.sdk.BR;

public class DownloadViewBindingImpl extends DownloadViewBinding {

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
    // variables
    private DownloadViewBindingImpl.OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * Maps the three views by binding index: the root at 0, the status icon at 1 and the progress
     * bar at 2.
     */
    public DownloadViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DownloadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single observed slot that setViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.downloadProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings applies all three updates.
        invalidateAll();
    }

    /**
     * Bit 0x8 belongs to no property, but every mask in executeBindings includes it, so setting it
     * forces all three updates.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((org.selrabex.downloads.DownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.downloads.DownloadViewModel ViewModel) {
        // Moves observation from any earlier view model to this one, so the old view model's
        // notifications no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Notifications for any slot other than 0 are ignored and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((org.selrabex.downloads.DownloadViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits: a whole-object change (_all) sets 0x1, downloadProgress sets 0x2
     * and progressVisibility sets 0x4; any other property returns false and causes no rebind.
     */
    private boolean onChangeViewModel(org.selrabex.downloads.DownloadViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.downloadProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.progressVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int progressVisibility = 0;

        android.graphics.drawable.Drawable iconDrawableViewModelNullGetIconDrawableGetRootGetContextJavaLangObjectNull = null;
        org.selrabex.downloads.DownloadViewModel viewModel = mViewModel;
        int downloadProgress = 0;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // The masks are 0xb = 0x1|0x2|0x8 for progress, 0xd = 0x1|0x4|0x8 for visibility and 0x9 =
        // 0x1|0x8 for the icon and listener. Example: a downloadProgress notification sets only
        // 0x2, and since 0x2 & 0xd and 0x2 & 0x9 are both 0, only setProgress runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                // Without a view model, progressVisibility stays 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.getProgressVisibility()
                    progressVisibility = viewModel.getProgressVisibility();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    // Reuses one listener instance across rebinds and only points it at the
                    // current view model; with no view model the listener and drawable stay null,
                    // which clears both on the icon.
                    if (viewModel != null) {
                        // read (viewModel) == (null) ? null : viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new DownloadViewBindingImpl.OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.getIconDrawable(getRoot().getContext())
                        iconDrawableViewModelNullGetIconDrawableGetRootGetContextJavaLangObjectNull = viewModel.getIconDrawable(getRoot().getContext());
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDownloadProgress()
                    downloadProgress = viewModel.getDownloadProgress();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            this.downloadProgress.setProgress(downloadProgress);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.downloadProgress.setVisibility(progressVisibility);
        }
        // The icon's listener and drawable are both driven by mask 0x9, so they are refreshed in
        // the same passes.
        if ((dirtyFlags & 0x9L) != 0) {

            this.statusIcon.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, iconDrawableViewModelNullGetIconDrawableGetRootGetContextJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private org.selrabex.downloads.DownloadViewModel value;
        /**
         * Returns null for a null value, so no listener is set; otherwise returns this same
         * instance.
         */
        public OnClickListenerImpl setValue(org.selrabex.downloads.DownloadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model given in the latest setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.downloadProgress
        flag 2 (0x4L): viewModel.progressVisibility
        flag 3 (0x8L): null
    flag mapping end*/
}
