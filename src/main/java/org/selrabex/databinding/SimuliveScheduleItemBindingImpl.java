/*
 * Binds a schedule card to a SimuliveScheduleItemViewModel, which is observed in slot 0. There are
 * three dirty bits: 0x1 for a new view model or a whole-object change, 0x2 for a change to
 * shortCast alone, and 0x4 for a full invalidation. executeBindings splits its work by mask. 0x5
 * rewrites the decade, start date, start time and the title taken from the node's name, while 0x7
 * rewrites shortCast. As a result, a shortCast-only notification touches one TextView.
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
 * Observes its SimuliveScheduleItemViewModel. The thumbnail colour and the recording label's
 * colour are set by SimuliveScheduleItemViewHolder, not here.
 */
public class SimuliveScheduleItemBindingImpl extends SimuliveScheduleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // thumbnail and live_audio_recording are found by id at slots 6 and 7. Nothing is bound to
        // them here, and their tags are left as they are.
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.live_audio_recording, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SimuliveScheduleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 startTime, 2 decadeText, 3 title, 4 startDate, 5 shortCast, 6
        // thumbnail, 7 liveAudioRecording.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SimuliveScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.decadeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shortCast.setTag(null);
        this.startDate.setTag(null);
        this.startTime.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and 0x7 masks, so a full invalidation rewrites
                // every bound text.
                mDirtyFlags = 0x4L;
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
            setViewModel((org.selrabex.ui.viewModels.SimuliveScheduleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.SimuliveScheduleItemViewModel ViewModel) {
        // Moves observation to the new view model, so its _all and shortCast notifications reach
        // onChangeViewModel. Passing null leaves nothing observed.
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
                return onChangeViewModel((org.selrabex.ui.viewModels.SimuliveScheduleItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.SimuliveScheduleItemViewModel ViewModel, int fieldId) {
        // _all sets 0x1, which refreshes everything, and BR.shortCast sets 0x2, which refreshes
        // only shortCast. Any other property id returns false, so a change announced for node
        // alone does not refresh the title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.shortCast) {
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
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetStartTimeTextGetRootContext = null;
        java.lang.String viewModelGetDecadeText = null;
        java.lang.String viewModelGetStartDate = null;
        org.selrabex.data.model.Node viewModelNode = null;
        java.lang.String viewModelNodeName = null;
        java.lang.CharSequence viewModelShortCast = null;
        org.selrabex.ui.viewModels.SimuliveScheduleItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Worked case: flags 0x2 from a shortCast notification give 0x2 & 0x5 = 0, so this
            // block is skipped. Flags 0x1 or 0x4 enter it.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStartTimeText(getRoot().getContext())
                        viewModelGetStartTimeTextGetRootContext = viewModel.getStartTimeText(getRoot().getContext());
                        // read viewModel.getDecadeText()
                        viewModelGetDecadeText = viewModel.getDecadeText();
                        // read viewModel.getStartDate()
                        viewModelGetStartDate = viewModel.getStartDate();
                        // read viewModel.node
                        viewModelNode = viewModel.getNode();
                    }


                    // If either the view model or its node is null, the title is set to null.
                    if (viewModelNode != null) {
                        // read viewModel.node.name
                        viewModelNodeName = viewModelNode.getName();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortCast
                        viewModelShortCast = viewModel.getShortCast();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.decadeText, viewModelGetDecadeText);
            // The four setText calls share the 0x5 gate with the reads above, so they never write
            // values from a pass that skipped those reads.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, viewModelGetStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, viewModelGetStartTimeTextGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelNodeName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortCast, viewModelShortCast);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.shortCast
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
