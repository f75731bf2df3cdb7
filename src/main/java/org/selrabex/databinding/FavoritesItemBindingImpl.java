/*
 * Fills a favorites row from a FavoritesItemViewModel: the thumbnail image, the title and date
 * taken from the view model's node, and the visibility of the ad, HD and CC badges. The view model
 * is observed as local field 0, but onChangeViewModel reacts only to whole-object notifications,
 * so a notification for a single property does not refresh the row. executeBindings reads every
 * value when bit 0x1 or 0x2 is set, and attaches the thumbnail and favorite-icon click listeners
 * on bit 0x2. Clicks come back through _internalCallbackOnClick, which calls onThumbnailClick or
 * onFavoriteIconClick on the view model that is current at click time.
 */
package org.selrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brightcove.backer.bgs.offline.sdk.BR;

import org.selrabex.R;

public class FavoritesItemBindingImpl extends FavoritesItemBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // thumbnail_favorite_icon is the only view located by id, stored at index 8; the other
        // views are found by binding index and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.thumbnail_favorite_icon, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public FavoritesItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 and eight child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FavoritesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index map: 1 thumbnail, 2 title, 3 date, 4 HD badge, 5 ad icon, 6 CC badge, 7 favorite
        // icon, 8 thumbnail favorite icon; the casts must follow the order of the superclass
        // parameters.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.adIcon.setTag(null);
        this.ccBadge.setTag(null);
        this.date.setTag(null);
        this.favoriteIcon.setTag(null);
        this.hdBadge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        // Id 1 (mCallback28) is the thumbnail and id 2 is the favorite icon; these are the two
        // cases in _internalCallbackOnClick.
        mCallback29 = new org.selrabex.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the listener bit; through the 0x3 mask it also reloads every value.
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

    /**
     * Returns false for any id other than BR.viewModel; a value of another type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.FavoritesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.FavoritesItemViewModel ViewModel) {
        // Moves observation from any earlier view model to this one before storing it and setting
        // bit 0x1.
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
                return onChangeViewModel((org.selrabex.ui.viewModels.FavoritesItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets a bit; a notification for any single property returns false, so the row is
     * neither marked dirty nor rebound.
     */
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.FavoritesItemViewModel ViewModel, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change made during binding sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int adBadgeVisibility = 0;

        java.lang.String viewModelThumbnailImageUrl = null;
        org.selrabex.ui.viewModels.FavoritesItemViewModel viewModel = mViewModel;
        java.lang.String nodePerformanceDate = null;
        java.lang.String nodeName = null;

        int hdBadgeVisibility = 0;
        org.selrabex.data.model.Node node = null;
        int ccBadgeVisibility = 0;


        // Example: a fresh binding with a view model set holds 0x2 | 0x1 = 0x3, so values are read
        // and listeners attached; a later whole-object notification gives 0x1, which rereads the
        // values and leaves the listeners in place.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a view model the texts and image url stay null, and all three badge
                // visibilities stay 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.getThumbnailImageUrl()
                    viewModelThumbnailImageUrl = viewModel.getThumbnailImageUrl();
                    // read viewModel.getNode()
                    node = viewModel.getNode();
                    // read viewModel.getHdBadgeVisibility()
                    hdBadgeVisibility = viewModel.getHdBadgeVisibility();
                    // read viewModel.getAdBadgeVisibility()
                    adBadgeVisibility = viewModel.getAdBadgeVisibility();
                    // read viewModel.getCcBadgeVisibility()
                    ccBadgeVisibility = viewModel.getCcBadgeVisibility();
                }



                // Title and date come from the node, so a null node leaves both texts null even
                // when a view model is set.
                if (node != null) {
                    // read node.performanceDate
                    nodePerformanceDate = node.getPerformanceDate();
                    // read node.name
                    nodeName = node.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.adIcon.setVisibility(adBadgeVisibility);
            this.ccBadge.setVisibility(ccBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, nodePerformanceDate);
            this.hdBadge.setVisibility(hdBadgeVisibility);
            // Passes the url on as read, which is null when there is no view model.
            org.selrabex.util.BindingUtil.setImageFromUrl(this.thumbnail, viewModelThumbnailImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, nodeName);
        }
        // Listeners are attached only on bit 0x2; they read mViewModel when clicked, not at bind
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.favoriteIcon.setOnClickListener(mCallback29);
            this.thumbnail.setOnClickListener(mCallback28);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.selrabex.ui.viewModels.FavoritesItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // mViewModel is read once at the top; if it is null the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onThumbnailClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onFavoriteIconClick();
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
