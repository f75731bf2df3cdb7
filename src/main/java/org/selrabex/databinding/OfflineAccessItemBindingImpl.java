/*
 * Keeps the ten views of an offline-access list item in step with one OfflineAccessItemViewModel,
 * and sends taps on the thumbnail and the status icon back to that model. A change arrives either
 * through setViewModel or through onFieldChange. onFieldChange only sees changes once the model is
 * registered as observed field 0. Each change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the instance lock, reads only the model
 * getters the bits call for, and writes the results to the views. Click listeners are attached on
 * each pass that follows invalidateAll.
 */
package org.selrabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brightcove.backer.bgs.offline.sdk.BR;

public class OfflineAccessItemBindingImpl extends OfflineAccessItemBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no extra id-to-index entries, so all ten binding slots, indexes 0 to
     * 9, are filled by mapBindings from the layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout from index 0; only its tag is cleared, and executeBindings never
     * writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Status icon listener with source id 2, which _internalCallbackOnClick turns into
     * onStatusIconClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Thumbnail listener with source id 1, which leads to onItemclick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public OfflineAccessItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OfflineAccessItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered under id 0
        // in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's layout tag is cleared once mapBindings has found the views.
        this.adIcon.setTag(null);
        this.ccBadge.setTag(null);
        this.date.setTag(null);
        this.downloadProgress.setTag(null);
        this.downloadingText.setTag(null);
        this.hdBadge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new org.selrabex.generated.callback.OnClickListener(this, 2);
        mCallback26 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, yet every mask in executeBindings (0x9, 0xb, 0xd, 0xf) contains it. The
     * next pass therefore rereads every getter, rewrites every view and reattaches both listeners.
     * Assigning instead of OR-ing loses nothing, since 0x8 already covers all work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any change until the executeBindings pass that clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value of
     * another type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.downloads.OfflineAccessItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model as observed field 0 so its notifications reach onFieldChange. It then
     * sets bit 0x1, which makes the next pass refresh every view.
     */
    public void setViewModel(@Nullable org.selrabex.downloads.OfflineAccessItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Field 0 is the only registered field; any other id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((org.selrabex.downloads.OfflineAccessItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true triggers a rebind. BR._all sets 0x1 for a full refresh. downloadProgress sets
     * only 0x2 and progressVisibility only 0x4, so progress updates don't reload the texts, badges
     * and images. Any other property id returns false and is ignored until a full refresh.
     */
    private boolean onChangeViewModel(org.selrabex.downloads.OfflineAccessItemViewModel ViewModel, int fieldId) {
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

    /**
     * Copies and zeroes mDirtyFlags inside the lock. A change that arrives while the views are
     * being written therefore sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets written when viewModel is null: texts are cleared, progress
        // becomes 0, and every visibility becomes 0, which is View.VISIBLE.
        java.lang.String viewModelDownloadTextViewModelGetDownloadTextGetRootContext = null;
        int viewModelDownloadTextVisibility = 0;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelTitle = null;
        int viewModelIcon = 0;
        java.lang.String viewModelThumbnailImage = null;
        int viewModelHdBadgeVisibility = 0;
        int viewModelAdBadgeVisibility = 0;
        int viewModelCcBadgeVisibility = 0;
        int viewModelProgressVisibility = 0;
        org.selrabex.downloads.OfflineAccessItemViewModel viewModel = mViewModel;
        int viewModelDownloadProgress = 0;

        // Example: after only 0x2 was set, 0x2&0x9 and 0x2&0xd are 0 while 0x2&0xb is 2. Only
        // getDownloadProgress is read, and only setProgress runs below.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDownloadText(getRoot().getContext())
                    viewModelDownloadTextViewModelGetDownloadTextGetRootContext = viewModel.getDownloadText(getRoot().getContext());
                    // read viewModel.getDownloadTextVisibility()
                    viewModelDownloadTextVisibility = viewModel.getDownloadTextVisibility();
                    // read viewModel.getDate()
                    viewModelDate = viewModel.getDate();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getIcon()
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.getThumbnailImage()
                    viewModelThumbnailImage = viewModel.getThumbnailImage();
                    // read viewModel.getHdBadgeVisibility()
                    viewModelHdBadgeVisibility = viewModel.getHdBadgeVisibility();
                    // read viewModel.getAdBadgeVisibility()
                    viewModelAdBadgeVisibility = viewModel.getAdBadgeVisibility();
                    // read viewModel.getCcBadgeVisibility()
                    viewModelCcBadgeVisibility = viewModel.getCcBadgeVisibility();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProgressVisibility()
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDownloadProgress()
                    viewModelDownloadProgress = viewModel.getDownloadProgress();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.adIcon.setVisibility(viewModelAdBadgeVisibility);
            this.ccBadge.setVisibility(viewModelCcBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadingText, viewModelDownloadTextViewModelGetDownloadTextGetRootContext);
            this.downloadingText.setVisibility(viewModelDownloadTextVisibility);
            this.hdBadge.setVisibility(viewModelHdBadgeVisibility);
            org.selrabex.util.BindingUtil.setImageDrawable(this.statusIcon, viewModelIcon);
            org.selrabex.util.BindingUtil.setImageFile(this.thumbnail, viewModelThumbnailImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.downloadProgress.setProgress(viewModelDownloadProgress);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.downloadProgress.setVisibility(viewModelProgressVisibility);
        }
        // Bit 0x8 comes only from invalidateAll, so ordinary model changes never reattach the
        // listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.statusIcon.setOnClickListener(mCallback27);
            this.thumbnail.setOnClickListener(mCallback26);
        }
    }

    /**
     * mViewModel is read once into a local, so the null check and the call use the same object
     * even if setViewModel runs in between. A null model makes a tap do nothing, as does any
     * source id other than 1 or 2.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.selrabex.downloads.OfflineAccessItemViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemclick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStatusIconClick();
                }
                break;
            }
        }
    }
    /**
     * The constructor's call to invalidateAll replaces this all-ones start with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.downloadProgress
        flag 2 (0x4L): viewModel.progressVisibility
        flag 3 (0x8L): null
    flag mapping end*/
}
