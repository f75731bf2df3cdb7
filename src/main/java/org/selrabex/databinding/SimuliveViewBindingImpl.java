/*
 * Implements the simulive binding by copying AudioLiveViewModel values onto the layout's views and
 * routing three button clicks back to the view model. A single long, mDirtyFlags, records what
 * changed. setViewModel and property notifications from the observed model set bits and request a
 * rebind; executeBindings later takes and clears those bits under the object's lock, reads only
 * the getters each set bit needs and writes only the affected views. Bit 0x400 forces a full
 * rebind, including attaching the click listeners; the constructor sets it through invalidateAll
 * so the first pass fills every view. Click callbacks read mViewModel at click time and do nothing
 * while it is null.
 */
package org.selrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brightcove.backer.bgs.offline.sdk.BR;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import org.selrabex.R;
import org.selrabex.data.model.Node;
import org.selrabex.generated.callback.OnClickListener;
import org.selrabex.ui.viewModels.AudioLiveViewModel;

/**
 * Also serves as the click target: each OnClickListener created in the constructor carries a
 * source id that comes back to _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class SimuliveViewBindingImpl extends SimuliveViewBinding implements OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no binding expressions to their slots in the bindings array.
        // Slots 0 to 16 hold the views the layout marks for binding and 17 to 22 hold these six,
        // which gives the array size of 23 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_video_view, 17);
        sViewsWithIds.put(R.id.live_image, 18);
        sViewsWithIds.put(R.id.play_button, 19);
        sViewsWithIds.put(R.id.bg_image, 20);
        sViewsWithIds.put(R.id.live_audio_recording, 21);
        sViewsWithIds.put(R.id.space, 22);
    }
    // variables
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback51;

    public SimuliveViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a 23-slot array, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SimuliveViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the layout: slot 0 is the root ConstraintLayout, slots 1 to 16 are
        // the bound views and slots 17 to 22 are the views listed in sViewsWithIds. A wrong index
        // gives a ClassCastException or puts the wrong view in a field. The 1 is the number of
        // observed local fields: only the view model.
        super(bindingComponent, root, 1
            , (BrightcoveExoPlayerVideoView) bindings[17]
            , (ImageView) bindings[20]
            , (Button) bindings[9]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (Button) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (ImageView) bindings[18]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (Button) bindings[3]
            , (TextView) bindings[12]
            , (Space) bindings[22]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            );
        // Clears the tags the layout used to mark bound views, now that those views have been
        // located, which leaves each view's tag free; the six id-mapped views are found by id
        // instead and are not touched here.
        this.buyTicketsButton.setTag(null);
        this.castAndCreativeLabel.setTag(null);
        this.castCreativeList.setTag(null);
        this.decadeText.setTag(null);
        this.description.setTag(null);
        this.fullSynopsisButton.setTag(null);
        this.infoDescription.setTag(null);
        this.infoStartTime.setTag(null);
        this.infoTitle.setTag(null);
        this.liveView.setTag(null);
        this.runTimeTitle.setTag(null);
        this.runTimeValue.setTag(null);
        this.showInfoButton.setTag(null);
        this.simuliveTitle.setTag(null);
        this.startTime.setTag(null);
        this.subHeader.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view so the library can find it again from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        mCallback50 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 3);
        // Sets the full rebind flag, so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone already makes every block in
                // executeBindings run, because every mask there includes it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses to take and clear
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than the view model, telling the caller that the
        // id does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AudioLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AudioLiveViewModel ViewModel) {
        // Watches the new model as local field 0, the only one, and stops watching any previous
        // model; its property notifications then arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 on its own re-reads every view model getter, because every mask in
            // executeBindings contains it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel; no other local field is
        // registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AudioLiveViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model's notifications into one dirty bit. Returning true makes
     * the library schedule a rebind; returning false for properties this layout does not bind
     * causes none. BR._all maps to 0x1, the same bit as replacing the model.
     */
    private boolean onChangeViewModel(AudioLiveViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.infoButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.infoVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.fullSynopsisVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.buyTicketsVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.castVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.subHeader) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.subHeaderVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.fetArtist) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.featuredArtistVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the view model or its node is null: strings stay null and
        // visibility values stay 0, which is View.VISIBLE.
        String ViewModelRunningTime = null;
        String ViewModelDecadeText = null;
        String ViewModelSimuliveName = null;
        String ViewModelStartTimeText = null;
        Node ViewModelNode = null;
        String ViewModelNodeFullSynopsis = null;
        String ViewModelNodeName = null;
        int ViewModelSubHeaderVisibility = 0;
        String ViewModelFetArtist = null;
        int ViewModelCastVisibility = 0;
        String ViewModelSubHeader = null;
        int ViewModelInfoVisibility = 0;
        int ViewModelFeaturedArtistVisibility = 0;
        String ViewModelInfoButtonText = null;
        int ViewModelBuyTicketsVisibility = 0;
        int ViewModelFullSynopsisVisibility = 0;
        AudioLiveViewModel ViewModel = mViewModel;

        // 0x7ff covers all eleven flag bits, so this test skips all reads only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // The text getters have no bit of their own, so they refresh only when the model is
            // replaced, when it notifies BR._all, or on a full rebind; onChangeViewModel ignores a
            // notification for just one of them.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.runningTime(root context)
                        ViewModelRunningTime = ViewModel.getRunningTime(getRoot().getContext());
                        // read ViewModel.decadeText
                        ViewModelDecadeText = ViewModel.getDecadeText();
                        // read ViewModel.simuliveName
                        ViewModelSimuliveName = ViewModel.getSimuliveName();
                        // read ViewModel.startTimeText
                        ViewModelStartTimeText = ViewModel.getStartTimeText();
                        // read ViewModel.node
                        ViewModelNode = ViewModel.getNode();
                    }

                    // A null node leaves the synopsis and the name null; those values then go to
                    // infoDescription, infoTitle and title.
                    if (ViewModelNode != null) {
                        // read ViewModel.node.getFullSynopsis()
                        ViewModelNodeFullSynopsis = ViewModelNode.getFullSynopsis();
                        // read ViewModel.node.getName()
                        ViewModelNodeName = ViewModelNode.getName();
                    }
            }
            // Every mask is 0x400 | 0x1 | the property's own bit; here 0x481 holds
            // subHeaderVisibility's 0x80.
            if ((dirtyFlags & 0x481L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.subHeaderVisibility
                        ViewModelSubHeaderVisibility = ViewModel.getSubHeaderVisibility();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.getFetArtist()
                        ViewModelFetArtist = ViewModel.getFetArtist();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.castVisibility
                        ViewModelCastVisibility = ViewModel.getCastVisibility();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.subHeader
                        ViewModelSubHeader = ViewModel.getSubHeader();
                    }
            }
            // Example: if only infoVisibility was notified, dirtyFlags is 0x4. 0x4 & 0x405 is
            // nonzero, so this getter is read and six views take its value below, while 0x4 &
            // 0x401 is zero, so no text is rewritten.
            if ((dirtyFlags & 0x405L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.infoVisibility
                        ViewModelInfoVisibility = ViewModel.getInfoVisibility();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.getFeaturedArtistVisibility()
                        ViewModelFeaturedArtistVisibility = ViewModel.getFeaturedArtistVisibility();
                    }
            }
            if ((dirtyFlags & 0x403L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.infoButtonText
                        ViewModelInfoButtonText = ViewModel.getInfoButtonText();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.buyTicketsVisibility
                        ViewModelBuyTicketsVisibility = ViewModel.getBuyTicketsVisibility();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.getFullSynopsisVisibility()
                        ViewModelFullSynopsisVisibility = ViewModel.getFullSynopsisVisibility();
                    }
            }
        }
        // Listeners are attached only on a full rebind; they read mViewModel when clicked, so they
        // need no rebinding when the model changes.
        if ((dirtyFlags & 0x400L) != 0) {
            this.buyTicketsButton.setOnClickListener(mCallback51);
            this.fullSynopsisButton.setOnClickListener(mCallback50);
            this.showInfoButton.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            this.buyTicketsButton.setVisibility(ViewModelBuyTicketsVisibility);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.castAndCreativeLabel.setVisibility(ViewModelCastVisibility);
        }
        // One value sets the visibility of the whole info panel: the cast list, the info title,
        // description and start time, and both run-time views.
        if ((dirtyFlags & 0x405L) != 0) {
            this.castCreativeList.setVisibility(ViewModelInfoVisibility);
            this.infoDescription.setVisibility(ViewModelInfoVisibility);
            this.infoStartTime.setVisibility(ViewModelInfoVisibility);
            this.infoTitle.setVisibility(ViewModelInfoVisibility);
            this.runTimeTitle.setVisibility(ViewModelInfoVisibility);
            this.runTimeValue.setVisibility(ViewModelInfoVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // The start time text is written to both infoStartTime and startTime, and the node
            // name to both infoTitle and title.
            TextViewBindingAdapter.setText(this.decadeText, ViewModelDecadeText);
            TextViewBindingAdapter.setText(this.infoDescription, ViewModelNodeFullSynopsis);
            TextViewBindingAdapter.setText(this.infoStartTime, ViewModelStartTimeText);
            TextViewBindingAdapter.setText(this.infoTitle, ViewModelNodeName);
            TextViewBindingAdapter.setText(this.runTimeValue, ViewModelRunningTime);
            TextViewBindingAdapter.setText(this.simuliveTitle, ViewModelSimuliveName);
            TextViewBindingAdapter.setText(this.startTime, ViewModelStartTimeText);
            TextViewBindingAdapter.setText(this.title, ViewModelNodeName);
        }
        // description shows the fetArtist text but takes its visibility from the separate
        // featuredArtistVisibility bit, so the two update independently.
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.description, ViewModelFetArtist);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.description.setVisibility(ViewModelFeaturedArtistVisibility);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            this.fullSynopsisButton.setVisibility(ViewModelFullSynopsisVisibility);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.showInfoButton, ViewModelInfoButtonText);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.subHeader, ViewModelSubHeader);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.subHeader.setVisibility(ViewModelSubHeaderVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        AudioLiveViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        // Source id 1 calls onShowInfoClick without the clicked view, while ids 2 and 3 pass the
        // clicked button to their handlers; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onShowInfoClick();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onFullSynopsisClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onBuyTicketsClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.infoButtonText
        flag 2 (0x4L): viewModel.infoVisibility
        flag 3 (0x8L): viewModel.fullSynopsisVisibility
        flag 4 (0x10L): viewModel.buyTicketsVisibility
        flag 5 (0x20L): viewModel.castVisibility
        flag 6 (0x40L): viewModel.subHeader
        flag 7 (0x80L): viewModel.subHeaderVisibility
        flag 8 (0x100L): viewModel.fetArtist
        flag 9 (0x200L): viewModel.featuredArtistVisibility
        flag 10 (0x400L): full rebind
    flag mapping end*/
}
