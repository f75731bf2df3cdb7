/*
 * A bit mask records which model inputs changed, and executeBindings later reads only the getters
 * those bits need before writing them into the views. Every read and write of the mask holds the
 * lock on this binding. A model swap marks bit 0, a property notification marks bit 0, 1 or 2, and
 * invalidateAll sets bit 3 for a full pass that also installs the three click listeners.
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

/**
 * Copies LiveViewModel values into the audio_live_view views and routes the three button clicks
 * back to the model. The player, the play button and the cast list are driven by AudioLiveView.
 */
public class AudioLiveViewBindingImpl extends AudioLiveViewBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so sIncludes is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The player and play button have ids but no bound values, so they get slots 9 and 10
        // here; the bound views are found at slots 0 to 8.
        sViewsWithIds.put(R.id.audio_video_view, 9);
        sViewsWithIds.put(R.id.play_button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public AudioLiveViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, covering indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AudioLiveViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable, the view model, watched as local field 0.
        super(bindingComponent, root, 1
            , (com.brightcove.player.view.BrightcoveExoPlayerVideoView) bindings[9]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, so view tags hold no leftover
        // values.
        this.buyTicketsButton.setTag(null);
        this.castList.setTag(null);
        this.fullSynopsisButton.setTag(null);
        this.infoDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.runTimeValue.setTag(null);
        this.showInfoButton.setTag(null);
        this.startTime.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // listeners
        mCallback52 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        mCallback53 = new org.selrabex.generated.callback.OnClickListener(this, 2);
        mCallback54 = new org.selrabex.generated.callback.OnClickListener(this, 3);
        // Ends with a full pass so listeners and all values are set before first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 lies in every mask executeBindings tests (0x9, 0xb, 0xd), so the next pass
                // redoes everything; it overwrites rather than adds to pending bits.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings for later instead of running it now.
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
        // Any other variable id is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.LiveViewModel ViewModel) {
        // Stops listening to the previous model and registers the new one as local field 0, so its
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model reference itself changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; anything else causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((org.selrabex.ui.viewModels.LiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.LiveViewModel ViewModel, int fieldId) {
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
        // Other property ids return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes during this pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetRunningTimeGetRootContext = null;
        java.lang.String viewModelGetStartTimeTextGetRootContext = null;
        org.selrabex.data.model.Node viewModelNode = null;
        java.lang.String viewModelNodeFullSynopsis = null;
        java.lang.String viewModelNodeName = null;
        java.lang.String viewModelInfoButtonText = null;
        // 0 is View.VISIBLE, so with no model the info views are shown but their texts are cleared
        // to null.
        int viewModelInfoVisibility = 0;
        org.selrabex.ui.viewModels.LiveViewModel viewModel = mViewModel;

        // 0xf covers bits 0 to 3; no set bit means nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is bits 0 and 3: a model swap or full pass; a visibility-only change (0x4) skips
            // these reads.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRunningTime(getRoot().getContext())
                        viewModelGetRunningTimeGetRootContext = viewModel.getRunningTime(getRoot().getContext());
                        // read viewModel.getStartTimeText(getRoot().getContext())
                        viewModelGetStartTimeTextGetRootContext = viewModel.getStartTimeText(getRoot().getContext());
                        // read viewModel.node
                        viewModelNode = viewModel.getNode();
                    }


                    // A null node leaves the title and synopsis null.
                    if (viewModelNode != null) {
                        // read viewModel.node.fullSynopsis
                        viewModelNodeFullSynopsis = viewModelNode.getFullSynopsis();
                        // read viewModel.node.name
                        viewModelNodeName = viewModelNode.getName();
                    }
            }
            // 0xb adds bit 1, so a text notification re-reads the button text.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoButtonText
                        viewModelInfoButtonText = viewModel.getInfoButtonText();
                    }
            }
            // 0xd adds bit 2, so a visibility notification re-reads the visibility.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoVisibility
                        viewModelInfoVisibility = viewModel.getInfoVisibility();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.buyTicketsButton.setOnClickListener(mCallback54);
            // Listeners never change, so they are set only on a full pass.
            this.fullSynopsisButton.setOnClickListener(mCallback53);
            this.showInfoButton.setOnClickListener(mCallback52);
        }
        // The five info views share one visibility; the title, start time and show-info button
        // stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.buyTicketsButton.setVisibility(viewModelInfoVisibility);
            this.castList.setVisibility(viewModelInfoVisibility);
            this.fullSynopsisButton.setVisibility(viewModelInfoVisibility);
            this.infoDescription.setVisibility(viewModelInfoVisibility);
            this.runTimeValue.setVisibility(viewModelInfoVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoDescription, viewModelNodeFullSynopsis);
            // Run time and start time are worked out from the model using the root view's context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runTimeValue, viewModelGetRunningTimeGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, viewModelGetStartTimeTextGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelNodeName);
        }
        // The show-info button text is refreshed by a model swap, full pass or its own
        // notification.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showInfoButton, viewModelInfoButtonText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is the number given to each listener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.selrabex.ui.viewModels.LiveViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click while no model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Show info takes no view, while the other two clicks pass the clicked view
                    // on.
                    viewModel.onShowInfoClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.selrabex.ui.viewModels.LiveViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFullSynopsisClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                org.selrabex.ui.viewModels.LiveViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBuyTicketsClick(callbackArg_0);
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
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
