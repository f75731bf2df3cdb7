/*
 * Connects a dialog layout made of a close icon and two action labels to a
 * DownloadActionDialogViewModel. setViewModel and invalidateAll only record dirty bits and request
 * a rebind. executeBindings later uses those bits to copy the two labels and the second action's
 * visibility into the views, and to attach the three click listeners. Clicks come back through
 * _internalCallbackOnClick, which maps each listener's numeric id to one view model method.
 * Nothing inside the view model is observed, so changed labels appear only after setViewModel or
 * invalidateAll runs again.
 */
package org.selrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brightcove.backer.bgs.offline.sdk.BR;

/**
 * Implements the callback Listener so that the click listener objects built in the constructor can
 * report their numeric id back into this binding.
 */
public class DownloadActionDialogBindingImpl extends DownloadActionDialogBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    /**
     * Collects the four views of the layout (the root plus three children) into an array by
     * binding index; there are no included layouts and no views looked up by id.
     */
    public DownloadActionDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Index 1 is the close icon, and indexes 2 and 3 are the two action labels; the casts must
     * follow the order of the superclass constructor parameters.
     */
    private DownloadActionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the view tags, which were needed only to find the views while mapping.
        this.actionItemOne.setTag(null);
        this.actionItemTwo.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new org.selrabex.generated.callback.OnClickListener(this, 3);
        // Ids 1, 2 and 3 are the cases in _internalCallbackOnClick: 1 is close, 2 is action one
        // and 3 is action two (held by mCallback16 above).
        mCallback14 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        mCallback15 = new org.selrabex.generated.callback.OnClickListener(this, 2);
        // Marks the binding dirty so that the first executeBindings attaches the listeners as well
        // as setting the text.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2; executeBindings treats 0x2 as "attach listeners", and through the 0x3
     * mask it also reloads the text and visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a setViewModel or invalidateAll call that executeBindings has not
     * applied yet.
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
     * Returns false for any id other than BR.viewModel, telling the caller the variable is unknown
     * here; a value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.downloads.DownloadActionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which makes the next executeBindings reread the labels and visibility without
     * reattaching the listeners, because those read mViewModel only when clicked.
     */
    @Override
    public void setViewModel(@Nullable org.selrabex.downloads.DownloadActionDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no field notifications ever arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during binding sets fresh
        // bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int actionTwoVisibility = 0;
        java.lang.String actionOneText = null;
        org.selrabex.downloads.DownloadActionDialogViewModel viewModel = mViewModel;
        java.lang.String actionTwoText = null;

        // Example: after the constructor and one setViewModel the bits are 0x2 | 0x1 = 0x3, so
        // values are read and listeners attached; a later setViewModel alone gives 0x1, which
        // still matches 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



            // Without a view model both labels stay null and the visibility stays 0, which is
            // View.VISIBLE, so the second action stays shown with empty text.
            if (viewModel != null) {
                // read viewModel.actionTwoVisibility
                actionTwoVisibility = viewModel.getActionTwoVisibility();
                // read viewModel.getActionOneText(getRoot().getContext())
                actionOneText = viewModel.getActionOneText(getRoot().getContext());
                // read viewModel.getActionTwoText(getRoot().getContext())
                actionTwoText = viewModel.getActionTwoText(getRoot().getContext());
            }
        }

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on bit 0x2; they do not hold the view model, so
            // replacing it needs no reattachment.
            this.actionItemOne.setOnClickListener(mCallback15);
            this.actionItemTwo.setOnClickListener(mCallback16);
            this.close.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionItemOne, actionOneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionItemTwo, actionTwoText);
            this.actionItemTwo.setVisibility(actionTwoVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.selrabex.downloads.DownloadActionDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;



        // mViewModel is read once at the top, so a click sees one view model throughout; if it is
        // null the click does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.onActionTwoClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onActionOneClick();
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
