/*
 * Concrete binding that fills a schedule row from an AudioScheduleItemViewModel. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the lock. If either bit was set, it walks from the view model to its
 * node, the node's mobile tile and the tile's image, stopping at the first null, and then writes
 * visibility, text and the image URL. No view-model property is observed, so a change inside the
 * model appears only after setViewModel or invalidateAll is called again.
 */
package org.selrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brightcove.backer.bgs.offline.sdk.BR;

import org.selrabex.R;

public class AudioScheduleItemBindingImpl extends AudioScheduleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The metadata background is found by this id and stored in slot 8; no binding expression
        // uses it, so executeBindings never writes it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metadata_background, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AudioScheduleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 is the root ConstraintLayout, 1 to 7 are the bound views and 8
        // is the metadata background found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AudioScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is registered for change events, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        // Clears the tags that were used to find each view while mapping, so the views carry no
        // binding markers afterwards.
        this.cardBorder.setTag(null);
        this.freeBadge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playingNowBadge.setTag(null);
        this.startTime.setTag(null);
        this.subtitle.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks the row dirty and schedules the first bind, so the views are filled even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and executeBindings tests the mask 0x3, so it
                // rebinds exactly like a view-model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false to show the value was not
        // applied.
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.AudioScheduleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.AudioScheduleItemViewModel ViewModel) {
        // The reference is stored before the dirty bit is set, so the rebind that follows reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets new bits for the next rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetStartTimeText = null;
        org.selrabex.ui.viewModels.AudioScheduleItemViewModel viewModel = mViewModel;
        java.lang.String viewModelNodeMobileTileSubHeader = null;
        // These defaults stand when the view model is null: visibility 0, which is View.VISIBLE,
        // and null texts and URL.
        int viewModelNowPlayingVisibility = 0;
        org.selrabex.data.model.Node viewModelNode = null;
        org.selrabex.data.model.MWImage viewModelNodeMobileTileImage = null;
        java.lang.String viewModelNodeMobileTileImageUrl = null;
        org.selrabex.data.model.Tile viewModelNodeMobileTile = null;
        java.lang.String viewModelNodeMobileTileHeader = null;

        // The mask 0x3 covers both the view-model bit and the full-rebind bit, so either one
        // causes every value to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getStartTimeText(getRoot().getContext())
                    viewModelGetStartTimeText = viewModel.getStartTimeText(getRoot().getContext());
                    // read viewModel.getNode()
                    viewModelNode = viewModel.getNode();
                    // read viewModel.getNowPlayingVisibility()
                    viewModelNowPlayingVisibility = viewModel.getNowPlayingVisibility();
                }


                // Each step of the chain runs only when the step before it is non-null; a node
                // with no mobile tile, for example, leaves the header, the subheader and the URL
                // null.
                if (viewModelNode != null) {
                    // read viewModel.getNode().getMobileTile()
                    viewModelNodeMobileTile = viewModelNode.getMobileTile();
                }


                if (viewModelNodeMobileTile != null) {
                    // read viewModel.getNode().getMobileTile().getSubHeader()
                    viewModelNodeMobileTileSubHeader = viewModelNodeMobileTile.getSubHeader();
                    // read viewModel.getNode().getMobileTile().getHeader()
                    viewModelNodeMobileTileHeader = viewModelNodeMobileTile.getHeader();
                    // read viewModel.getNode().getMobileTile().getImage()
                    viewModelNodeMobileTileImage = viewModelNodeMobileTile.getImage();
                }

                if (viewModelNodeMobileTileImage != null) {
                    // read viewModel.getNode().getMobileTile().getImage().getUrl()
                    viewModelNodeMobileTileImageUrl = viewModelNodeMobileTileImage.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One now-playing visibility value drives the border, the free badge and the
            // playing-now badge, so all three show or hide together.
            this.cardBorder.setVisibility(viewModelNowPlayingVisibility);
            this.freeBadge.setVisibility(viewModelNowPlayingVisibility);
            this.playingNowBadge.setVisibility(viewModelNowPlayingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, viewModelGetStartTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelNodeMobileTileSubHeader);
            // The URL may be null here when the tile or its image is missing.
            org.selrabex.util.BindingUtil.setImageFromUrl(this.thumbnail, viewModelNodeMobileTileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelNodeMobileTileHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
