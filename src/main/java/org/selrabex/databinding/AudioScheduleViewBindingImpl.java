/*
 * Concrete binding that keeps the schedule list's visibility and the show/hide label in step with
 * an observable AudioScheduleViewModel, and passes button clicks back to it. setViewModel
 * registers the model in observed slot 0, so its property-change events reach onChangeViewModel,
 * which sets one dirty bit for each property. executeBindings then reads and applies only the
 * values whose bits are set. The click listener is attached on a full rebind and looks up
 * mViewModel each time the button is clicked.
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

public class AudioScheduleViewBindingImpl extends AudioScheduleViewBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header and the divider are found only by id; this binding never writes to them.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public AudioScheduleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root, 1 the button, 2 the recycler, and 3 and 4 the
        // header and divider found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AudioScheduleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scheduleRecycler.setTag(null);
        this.showHideButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; the masks 0xb and 0xd both include it, so it
                // refreshes both values and also attaches the click listener.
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
            setViewModel((org.selrabex.ui.viewModels.AudioScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.AudioScheduleViewModel ViewModel) {
        // Moves observation in slot 0 from any earlier model to this one; passing null stops
        // observation.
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
                return onChangeViewModel((org.selrabex.ui.viewModels.AudioScheduleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.AudioScheduleViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed; bit 0x1 lies in both value masks, so both
        // values are read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showHideText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.scheduleVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids set no bit, and the false return reports that nothing this binding
        // shows has changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: the recycler gets visibility 0 (VISIBLE)
        // and the label gets resource id 0.
        int viewModelGetShowHideText = 0;
        org.selrabex.ui.viewModels.AudioScheduleViewModel viewModel = mViewModel;
        int viewModelScheduleVisibility = 0;

        // 0xf is the union of all four bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb joins the view-model, showHideText and full-rebind bits; a change to
            // scheduleVisibility alone (0x4) skips reading the label.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowHideText()
                    viewModelGetShowHideText = viewModel.getShowHideText();
                }
            }
            // 0xd joins the view-model, scheduleVisibility and full-rebind bits; a change to
            // showHideText alone (0x2) leaves the recycler untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getScheduleVisibility()
                    viewModelScheduleVisibility = viewModel.getScheduleVisibility();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.scheduleRecycler.setVisibility(viewModelScheduleVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full rebind because the listener object never changes; the model it
            // calls is looked up on each click.
            this.showHideButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                org.selrabex.util.BindingUtil.setTextFromStringRes(this.showHideButton, viewModelGetShowHideText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        org.selrabex.ui.viewModels.AudioScheduleViewModel viewModel = mViewModel;
        // viewModel.showHideOnClick()
        boolean viewModelShowHideOnClickJavaLangObjectNull = false;
        // viewModel != null
        viewModelShowHideOnClickJavaLangObjectNull = (viewModel) != (null);



        // A click while no model is bound does nothing.
        if (viewModelShowHideOnClickJavaLangObjectNull) {


            viewModel.showHideOnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showHideText
        flag 2 (0x4L): viewModel.scheduleVisibility
        flag 3 (0x8L): null
    flag mapping end*/
}
