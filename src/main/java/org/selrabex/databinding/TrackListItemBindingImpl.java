/*
 * Binds a TrackListItemViewModel to one track row and calls the view model's onClick when the row
 * is tapped. It copies the name, time, badge and featured visibilities, now-playing visibility and
 * the name's typeface style onto the views. Changes become bits in mDirtyFlags: 0x1 for a new view
 * model or BR._all, 0x2 for nowPlayingVisibility, 0x4 for nameTextStyle and 0x8 for invalidateAll.
 * executeBindings later consumes those bits and updates only the views whose mask overlaps them.
 */
package org.selrabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brightcove.backer.bgs.offline.sdk.BR;

import org.selrabex.R;

public class TrackListItemBindingImpl extends TrackListItemBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider is the one view located by id rather than by binding tag; it takes slot 8,
        // which is why mapBindings is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mItemClickCallback;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public TrackListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root layout, 1 badge frame, 2 free preview badge, 3 now-playing icon, 4
        // now-playing text, 5 featured, 6 track name, 7 time, 8 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TrackListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Every view except the divider, which was found by id, has its tag cleared.
        this.badgesFrame.setTag(null);
        this.featured.setTag(null);
        this.freePreviewBadge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nowPlayingIcon.setTag(null);
        this.nowPlayingText.setTag(null);
        this.time.setTag(null);
        this.trackName.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new org.selrabex.generated.callback.OnClickListener(this, 1);
        // Replaces the starting -1 with 0x8, so the first pass attaches the row listener and,
        // since 0x8 is in every mask, reads every getter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in masks 0x9, 0xd, 0xb and 0x8, so one bit forces a full rebind including
                // the row listener.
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
        // 58: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.TrackListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.TrackListItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in masks 0x9, 0xd and 0xb, so a new view model refreshes every value but
            // leaves the row listener alone; that listener reads mViewModel at tap time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((org.selrabex.ui.viewModels.TrackListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.TrackListItemViewModel ViewModel, int fieldId) {
        // Only nowPlayingVisibility and nameTextStyle have bits of their own. The texts and the
        // other visibilities are reread only through 0x1 or 0x8, so a change to them reaches the
        // views only when BR._all is announced.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.nowPlayingVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.nameTextStyle) {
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
            // Copying and clearing the flags under the lock makes a change during this pass land
            // in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults are written: texts become null, visibilities 0
        // (View.VISIBLE), and setTypeFace receives null.
        java.lang.String viewModelNameTextStyle = null;
        int viewModelBadgesFrameVisibility = 0;
        org.selrabex.ui.viewModels.TrackListItemViewModel viewModel = mViewModel;
        int viewModelNowPlayingVisibility = 0;
        int viewModelFeaturedVisibility = 0;
        java.lang.String viewModelTimeString = null;
        java.lang.String viewModelNameString = null;
        int viewModelFreePreviewVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0x9L) != 0) && (viewModel != null)) {
                // read viewModel.badgesFrameVisibility
                viewModelBadgesFrameVisibility = viewModel.getBadgesFrameVisibility();
                // read viewModel.timeString
                viewModelTimeString = viewModel.getTimeString();
                // read viewModel.freePreviewVisibility
                viewModelFreePreviewVisibility = viewModel.getFreePreviewVisibility();
                // read viewModel.nameString
                viewModelNameString = viewModel.getNameString();
                // read viewModel.featuredVisibility
                viewModelFeaturedVisibility = viewModel.getFeaturedVisibility();
            }
            // Example: nameTextStyle sets 0x4, and 0x4 & 0xd is nonzero while 0x4 & 0x9 and 0x4 &
            // 0xb are zero, so only the style is reread and setTypeFace is the only view update.
            if (((dirtyFlags & 0xdL) != 0) && (viewModel != null)) {
                // read viewModel.nameTextStyle
                viewModelNameTextStyle = viewModel.getNameTextStyle();
            }
            if (((dirtyFlags & 0xbL) != 0) && (viewModel != null)) {
                // read viewModel.nowPlayingVisibility
                viewModelNowPlayingVisibility = viewModel.getNowPlayingVisibility();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.badgesFrame.setVisibility(viewModelBadgesFrameVisibility);
            this.featured.setVisibility(viewModelFeaturedVisibility);
            this.freePreviewBadge.setVisibility(viewModelFreePreviewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackName, viewModelNameString);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mItemClickCallback);
        }
        // One value drives both now-playing views, so the icon and text always show or hide
        // together.
        if ((dirtyFlags & 0xbL) != 0) {
            this.nowPlayingIcon.setVisibility(viewModelNowPlayingVisibility);
            this.nowPlayingText.setVisibility(viewModelNowPlayingVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            org.selrabex.util.BindingUtil.setTypeFace(this.trackName, viewModelNameTextStyle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.selrabex.ui.viewModels.TrackListItemViewModel viewModel = mViewModel;


        // sourceId is ignored because the row has one listener; a null view model turns the tap
        // into a no-op.
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.nowPlayingVisibility
        flag 2 (0x4L): viewModel.nameTextStyle
        flag 3 (0x8L): null
    flag mapping end*/
}
