/*
 * Binds a video detail screen to its view model and to an included download view binding.
 * Construction maps the layout's views into a 29-slot array, passes them to the parent binding,
 * wires three click callbacks and forces a full first bind. Observable changes on the view model
 * set bits in a 17-bit dirty mask, one bit per property, plus bit 0x2 for a new view model and bit
 * 0x10000 for a full refresh. executeBindings then reads only the properties whose bits are set
 * and pushes them to views. Clicks come back through a shared callback that dispatches on a
 * numeric source id.
 */
package org.selrabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brightcove.backer.bgs.offline.sdk.BR;

/**
 * The OnClickListener.Listener interface gives the three click callbacks a single entry point:
 * each callback calls _internalCallbackOnClick with the source id it was created with.
 */
public class VideoDetailBindingImpl extends VideoDetailBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    /**
     * Tells the mapping step that the root layout (index 0) includes the download_view layout,
     * placed in slot 21 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but carry no binding expression; they are still mapped, to slots 22 to
     * 28, so the parent binding can expose them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // One include entry per layout: tag name, target slot and layout resource are matched by
        // array position, so the three arrays must stay the same length.
        sIncludes.setIncludes(0, 
            new String[] {"download_view"},
            new int[] {21},
            new int[] {org.selrabex.R.layout.download_view});
        // Each put pairs a view id with its slot; these slots must not collide with the tagged
        // slots 0 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.selrabex.R.id.video_view, 22);
        sViewsWithIds.put(org.selrabex.R.id.player_overlay_icon, 23);
        sViewsWithIds.put(org.selrabex.R.id.actions_box, 24);
        sViewsWithIds.put(org.selrabex.R.id.metadata_scrollview, 25);
        sViewsWithIds.put(org.selrabex.R.id.scrollable_constraint_layout, 26);
        sViewsWithIds.put(org.selrabex.R.id.running_time_label, 27);
        sViewsWithIds.put(org.selrabex.R.id.links_layout, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback is created once in the constructor and attached to its view only on a full
     * refresh (bit 0x10000), so it stays the same object for the binding's whole life.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    /**
     * Maps the inflated hierarchy into an Object array where each index holds the view or included
     * binding for that slot, then hands it to the private constructor.
     */
    public VideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices below must agree with sIncludes and sViewsWithIds; a wrong index gives a
     * ClassCastException or the wrong view.
     */
    private VideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: id 0 is the included download view
        // binding and id 1 is the view model, matching the cases in onFieldChange. The casts are
        // positional and follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (org.selrabex.databinding.DownloadViewBinding) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.brightcove.player.view.BrightcoveExoPlayerVideoView) bindings[22]
            );
        // Clears the tag each mapped view carried, so tags used only for locating views during
        // mapping do not stay on the views.
        this.castList.setTag(null);
        this.chevron.setTag(null);
        this.composerLabel.setTag(null);
        this.composerValue.setTag(null);
        this.description.setTag(null);
        // Marks downloadView as a child of this binding, so its bindings can be run from here
        // through executeBindingsOn.
        setContainedBinding(this.downloadView);
        this.favoriteIcon.setTag(null);
        this.infoLoggedOut.setTag(null);
        this.librettistLabel.setTag(null);
        this.librettistValue.setTag(null);
        this.loginButton.setTag(null);
        this.loginTitle.setTag(null);
        // The root ConstraintLayout is kept only in this class because the parent constructor
        // takes no root view field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerOverlayBackground.setTag(null);
        this.runningTimeValue.setTag(null);
        this.seeAtMet.setTag(null);
        this.shop.setTag(null);
        this.subtitle.setTag(null);
        this.synopsis.setTag(null);
        this.title.setTag(null);
        this.trackListLabel.setTag(null);
        this.trackListRecycler.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback32 = new org.selrabex.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 select the branch in _internalCallbackOnClick: 1 is the track list
        // label, 2 the favorite icon, 3 the login button.
        mCallback31 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        mCallback33 = new org.selrabex.generated.callback.OnClickListener(this, 3);
        // Runs last, after every view field is set, so the first pass has all views to write to
        // and also attaches the click listeners.
        invalidateAll();
    }

    /**
     * A full refresh: the assignment replaces any pending bits with 0x10000 instead of OR-ing,
     * because every read and write mask in executeBindings includes 0x10000, so that one bit
     * already covers all properties.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately to
        // refresh too.
        downloadView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's mask or the included binding's state is
     * non-zero; the lock keeps the read consistent with writers that set bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (downloadView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for the viewModel id; any other id leaves the binding unchanged and
     * returns false so the caller knows the variable was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.VideoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Nullable: with a null view model every text becomes null and every visibility becomes 0
     * (View.VISIBLE) on the next bind, because the locals keep their defaults.
     */
    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.VideoDetailViewModel ViewModel) {
        // Stops observing the previous view model and observes this one under local id 1, so its
        // property changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in every view model mask in executeBindings, so a new view model
            // re-reads and rewrites all its properties.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        downloadView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change to the handler for the local field that raised it; an unknown id returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadView((org.selrabex.databinding.DownloadViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((org.selrabex.ui.viewModels.VideoDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change is acted on, by setting bit 0x1; executeBindings still calls
     * executeBindingsOn for the included binding on every pass whether or not this bit is set.
     */
    private boolean onChangeDownloadView(org.selrabex.databinding.DownloadViewBinding DownloadView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each observed property id to its own dirty bit and returns true so a rebind is
     * scheduled; an unlisted property id returns false and changes nothing.
     */
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.VideoDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // imageURL
        else if (fieldId == BR.imageURL) {
            // Example: an imageURL change sets 0x4, and in executeBindings 0x10006 & 0x4 is
            // non-zero, so only getImageURL is read and only the overlay background image is
            // reloaded.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // trackListVisibility
        else if (fieldId == BR.trackListVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // composerVisibility
        else if (fieldId == BR.composerVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // composerText
        else if (fieldId == BR.composerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // librettistVisibility
        else if (fieldId == BR.librettistVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // librettistText
        else if (fieldId == BR.librettistText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // shortCast
        else if (fieldId == BR.shortCast) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // shortCastVisibility
        else if (fieldId == BR.shortCastVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // synopsisText
        else if (fieldId == BR.synopsisText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // synopsisVisibility
        else if (fieldId == BR.synopsisVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // seeAtMetText
        else if (fieldId == BR.seeAtMetText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // seeAtMetVisibility
        else if (fieldId == BR.seeAtMetVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // shopText
        else if (fieldId == BR.shopText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // shopVisibility
        else if (fieldId == BR.shopVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Reached for properties this binding does not display; returning false avoids a needless
        // rebind.
        return false;
    }

    /**
     * Runs the queued work: it reads only properties whose bits are set and writes only views
     * whose masks match, so unchanged views are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change that arrives while views are being
        // written sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRunningTime = null;
        java.lang.CharSequence viewModelShortCast = null;
        java.lang.String viewModelName = null;
        java.lang.CharSequence viewModelShopText = null;
        int viewModelDownloadViewVisibility = 0;
        java.lang.String viewModelComposerText = null;
        android.graphics.drawable.Drawable viewModelTrackListChevron = null;
        int viewModelFavoriteVisibility = 0;
        java.lang.String viewModelDisplayDate = null;
        int viewModelLoggedOutCardVisibility = 0;
        org.selrabex.data.model.Node viewModelNode = null;
        java.lang.String viewModelImageURL = null;
        java.lang.String viewModelFullSynopsis = null;
        java.lang.CharSequence viewModelSeeAtMetText = null;
        java.lang.CharSequence viewModelSynopsisText = null;
        int viewModelShortCastVisibility = 0;
        java.lang.String viewModelLibrettistText = null;
        // Reads the view model field once, so a concurrent setViewModel cannot swap it in the
        // middle of this pass.
        org.selrabex.ui.viewModels.VideoDetailViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelFavoriteIconDrawable = null;
        int viewModelComposerVisibility = 0;
        int viewModelLibrettistVisibility = 0;
        int viewModelSeeAtMetVisibility = 0;
        int viewModelTrackListVisibility = 0;
        int viewModelSynopsisVisibility = 0;
        int viewModelShopVisibility = 0;

        // 0x1fffe is every bit except 0x1; when only the download view bit is set, no view model
        // getters run.
        if ((dirtyFlags & 0x1fffeL) != 0) {


            // All properties under this mask change only with the whole object (0x2) or a full
            // refresh (0x10000); they have no bit of their own, so a single-property notification
            // does not re-read them.
            if ((dirtyFlags & 0x10002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.runningTime
                        viewModelRunningTime = viewModel.getRunningTime(getRoot().getContext());
                        // read viewModel.downloadViewVisibility
                        viewModelDownloadViewVisibility = viewModel.getDownloadViewVisibility();
                        // read viewModel.getTrackListChevron(getRoot().getContext())
                        viewModelTrackListChevron = viewModel.getTrackListChevron(getRoot().getContext());
                        // read viewModel.favoriteVisibility
                        viewModelFavoriteVisibility = viewModel.getFavoriteVisibility();
                        // read viewModel.loggedOutCardVisibility
                        viewModelLoggedOutCardVisibility = viewModel.getLoggedOutCardVisibility();
                        // read viewModel.displayDate
                        viewModelDisplayDate = viewModel.getDisplayDate();
                        // read viewModel.node
                        viewModelNode = viewModel.getNode();
                        // read viewModel.getFavoriteIconDrawable(getRoot().getContext())
                        viewModelFavoriteIconDrawable = viewModel.getFavoriteIconDrawable(getRoot().getContext());
                    }


                    // With a null node, title and description stay null and their text is cleared
                    // rather than left stale.
                    if (viewModelNode != null) {
                        // read viewModel.node.name
                        viewModelName = viewModelNode.getName();
                        // read viewModel.node.fullSynopsis
                        viewModelFullSynopsis = viewModelNode.getFullSynopsis();
                    }
            }
            if ((dirtyFlags & 0x10802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.synopsisVisibility
                        viewModelSynopsisVisibility = viewModel.getSynopsisVisibility();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopVisibility
                        viewModelShopVisibility = viewModel.getShopVisibility();
                    }
            }
            if ((dirtyFlags & 0x14002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopText
                        viewModelShopText = viewModel.getShopText();
                    }
            }
            if ((dirtyFlags & 0x10022L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.composerText
                        viewModelComposerText = viewModel.getComposerText();
                    }
            }
            // Each read below uses exactly the same mask as its matching write further down, so a
            // local that was skipped here and still holds its default is never written to a view.
            if ((dirtyFlags & 0x10006L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageURL
                        viewModelImageURL = viewModel.getImageURL();
                    }
            }
            if ((dirtyFlags & 0x10402L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.synopsisText
                        viewModelSynopsisText = viewModel.getSynopsisText();
                    }
            }
            if ((dirtyFlags & 0x10102L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortCast
                        viewModelShortCast = viewModel.getShortCast();
                    }
            }
            if ((dirtyFlags & 0x10082L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.librettistText
                        viewModelLibrettistText = viewModel.getLibrettistText();
                    }
            }
            if ((dirtyFlags & 0x10202L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortCastVisibility
                        viewModelShortCastVisibility = viewModel.getShortCastVisibility();
                    }
            }
            if ((dirtyFlags & 0x12002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seeAtMetVisibility
                        viewModelSeeAtMetVisibility = viewModel.getSeeAtMetVisibility();
                    }
            }
            if ((dirtyFlags & 0x11002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seeAtMetText
                        viewModelSeeAtMetText = viewModel.getSeeAtMetText();
                    }
            }
            if ((dirtyFlags & 0x10042L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.librettistVisibility
                        viewModelLibrettistVisibility = viewModel.getLibrettistVisibility();
                    }
            }
            if ((dirtyFlags & 0x10012L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.composerVisibility
                        viewModelComposerVisibility = viewModel.getComposerVisibility();
                    }
            }
            // Example: trackListVisibility sets 0x8, and 0x1000a & 0x8 is non-zero, so only the
            // recycler's visibility is refreshed.
            if ((dirtyFlags & 0x1000aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackListVisibility
                        viewModelTrackListVisibility = viewModel.getTrackListVisibility();
                    }
            }
        }
        // Text is set through TextViewBindingAdapter.setText rather than directly, which skips the
        // update when the new text equals the current text.
        if ((dirtyFlags & 0x10102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.castList, viewModelShortCast);
        }
        if ((dirtyFlags & 0x10202L) != 0) {

            this.castList.setVisibility(viewModelShortCastVisibility);
        }
        // The widest group: runs on a new view model or a full refresh and updates the chevron,
        // description, download view, favorite icon, logged-out card, running time, subtitle and
        // title together.
        if ((dirtyFlags & 0x10002L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chevron, viewModelTrackListChevron);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelFullSynopsis);
            this.downloadView.getRoot().setVisibility(viewModelDownloadViewVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, viewModelFavoriteIconDrawable);
            this.favoriteIcon.setVisibility(viewModelFavoriteVisibility);
            // One logged-out visibility value drives three views, so the info text, login button
            // and login title are always shown or hidden together.
            this.infoLoggedOut.setVisibility(viewModelLoggedOutCardVisibility);
            this.loginButton.setVisibility(viewModelLoggedOutCardVisibility);
            this.loginTitle.setVisibility(viewModelLoggedOutCardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runningTimeValue, viewModelRunningTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelDisplayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelName);
        }
        if ((dirtyFlags & 0x10012L) != 0) {

            this.composerLabel.setVisibility(viewModelComposerVisibility);
            this.composerValue.setVisibility(viewModelComposerVisibility);
        }
        if ((dirtyFlags & 0x10022L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.composerValue, viewModelComposerText);
        }
        // Only the full-refresh bit attaches listeners, so they are set on the first pass and
        // again on each invalidateAll, but not on property changes.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.favoriteIcon.setOnClickListener(mCallback32);
            this.loginButton.setOnClickListener(mCallback33);
            this.trackListLabel.setOnClickListener(mCallback31);
            // Passes the value 20 for the track list label in the same pass that attaches its
            // click listener.
            org.selrabex.util.BindingUtil.increaseTouch(this.trackListLabel, 20);
        }
        if ((dirtyFlags & 0x10042L) != 0) {

            this.librettistLabel.setVisibility(viewModelLibrettistVisibility);
            this.librettistValue.setVisibility(viewModelLibrettistVisibility);
        }
        if ((dirtyFlags & 0x10082L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.librettistValue, viewModelLibrettistText);
        }
        // Runs on an imageURL change (0x4), a new view model or a full refresh; a null view model
        // passes a null URL.
        if ((dirtyFlags & 0x10006L) != 0) {

            org.selrabex.util.BindingUtil.setImageFromUrl(this.playerOverlayBackground, viewModelImageURL);
        }
        if ((dirtyFlags & 0x11002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeAtMet, viewModelSeeAtMetText);
        }
        if ((dirtyFlags & 0x12002L) != 0) {

            this.seeAtMet.setVisibility(viewModelSeeAtMetVisibility);
        }
        if ((dirtyFlags & 0x14002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shop, viewModelShopText);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            this.shop.setVisibility(viewModelShopVisibility);
        }
        if ((dirtyFlags & 0x10402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.synopsis, viewModelSynopsisText);
        }
        if ((dirtyFlags & 0x10802L) != 0) {

            this.synopsis.setVisibility(viewModelSynopsisVisibility);
        }
        if ((dirtyFlags & 0x1000aL) != 0) {

            this.trackListRecycler.setVisibility(viewModelTrackListVisibility);
        }
        // Runs the included binding's pending work last, on every pass, so its views are updated
        // after this binding has set the download view's visibility.
        executeBindingsOn(downloadView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor; an id with no matching
        // case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                org.selrabex.ui.viewModels.VideoDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives while no view model is set is ignored instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTrackListClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                org.selrabex.ui.viewModels.VideoDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFavoriteClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                org.selrabex.ui.viewModels.VideoDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.loginClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
