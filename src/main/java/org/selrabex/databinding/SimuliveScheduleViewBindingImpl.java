/*
 * Keeps the schedule views in step with SimuliveScheduleViewViewModel through a bit set of dirty
 * flags in mDirtyFlags. Setting a view model, hearing one of its four properties change, or
 * invalidateAll each set bits and request a rebind. executeBindings then takes and clears the bits
 * under the object's lock, reads only the getters those bits select, and pushes the values onto
 * the views. The flag-mapping comment at the end of the class says what each bit stands for, and
 * every mask is built from it.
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
 * Observes its SimuliveScheduleViewViewModel. Each bindable property refreshes only the views
 * that depend on it, and the show/hide button's click goes to viewModel.showHideOnClick.
 */
public class SimuliveScheduleViewBindingImpl extends SimuliveScheduleViewBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only header is looked up by id, and it lands in slot 6 of the bindings array; the casts
        // in the private constructor rely on these slot numbers.
        sViewsWithIds.put(R.id.header, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;

    public SimuliveScheduleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SimuliveScheduleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, is registered as field 0. The slots map as 6 header, 5
        // notAvailableText, 2 scheduleLayout, 4 scheduleRecycler, 1 showHideButton and 3
        // upNextText.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notAvailableText.setTag(null);
        this.scheduleLayout.setTag(null);
        this.scheduleRecycler.setTag(null);
        this.showHideButton.setTag(null);
        this.upNextText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings reads every property and also
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x20 is part of every mask in executeBindings, so
                // this bit alone selects every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so a new binding reports pending work until
            // its first executeBindings.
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
            setViewModel((org.selrabex.ui.viewModels.SimuliveScheduleViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.SimuliveScheduleViewViewModel ViewModel) {
        // Moves the property-change listener for local field 0 from the previous model to this
        // one, so onFieldChange hears about the new model's changes.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in each getter mask (0x23, 0x25, 0x29, 0x31), so all four properties are
            // reread, but the click-listener branch, which needs 0x20, is not run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((org.selrabex.ui.viewModels.SimuliveScheduleViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.SimuliveScheduleViewViewModel ViewModel, int fieldId) {
        // BR._all means every property changed, and it is handled like a new view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.upNextSectionVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showHideText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.scheduleVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.notAvailableTextVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that lands during this
            // pass sets fresh bits for the next rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay 0 when the view model is null, and a visibility of 0 equals View.VISIBLE.
        int viewModelUpNextSectionVisibility = 0;
        int viewModelShowHideText = 0;
        int viewModelScheduleVisibility = 0;
        int viewModelNotAvailableTextVisibility = 0;
        org.selrabex.ui.viewModels.SimuliveScheduleViewViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is viewModel (0x1), upNextSectionVisibility (0x2) and full refresh (0x20). A
            // showHideText change sets only 0x4, and 0x4 & 0x23 is 0, so this getter is skipped.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.upNextSectionVisibility
                        viewModelUpNextSectionVisibility = viewModel.getUpNextSectionVisibility();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHideText
                        viewModelShowHideText = viewModel.getShowHideText();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scheduleVisibility
                        viewModelScheduleVisibility = viewModel.getScheduleVisibility();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notAvailableTextVisibility
                        viewModelNotAvailableTextVisibility = viewModel.getNotAvailableTextVisibility();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.notAvailableText.setVisibility(viewModelNotAvailableTextVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            this.scheduleLayout.setVisibility(viewModelScheduleVisibility);
        }
        // One property drives both the recycler and the up-next label, so the two are set
        // together.
        if ((dirtyFlags & 0x23L) != 0) {
            // api target 1

            this.scheduleRecycler.setVisibility(viewModelUpNextSectionVisibility);
            this.upNextText.setVisibility(viewModelUpNextSectionVisibility);
        }
        // The callback object never changes, so it is attached only on a full refresh; the click
        // reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.showHideButton.setOnClickListener(mCallback67);
        }
        // Passes the view model's value to setTextFromStringRes, which sets it on the button as a
        // string resource id.
        if ((dirtyFlags & 0x25L) != 0) {
            // api target 1

            org.selrabex.util.BindingUtil.setTextFromStringRes(this.showHideButton, viewModelShowHideText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.selrabex.ui.viewModels.SimuliveScheduleViewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first, so the null check and the call use the same
        // object even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked, because this layout has a single click callback, created
            // with id 1.
            viewModel.showHideOnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.upNextSectionVisibility
        flag 2 (0x4L): viewModel.showHideText
        flag 3 (0x8L): viewModel.scheduleVisibility
        flag 4 (0x10L): viewModel.notAvailableTextVisibility
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
