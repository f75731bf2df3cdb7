/*
 * Keeps the footer item's icon, label text, label colour and click listener in step with a
 * FooterMenuItemViewModel. setViewModel registers the model as observed slot 0 and marks it dirty.
 * Change notices then arrive through onFieldChange, which sets one bit per affected group of
 * views. executeBindings takes and clears those bits under the lock and rewrites only the views
 * whose bits are set. Clicks on the root go through one OnClickListener with source id 1 to
 * _internalCallbackOnClick, which reads the current model at click time.
 */
package org.selrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brightcove.backer.bgs.offline.sdk.BR;

/**
 * Observes its FooterMenuItemViewModel: the icon follows iconDrawable, the label takes the menu
 * item's text in the selected or unselected colour, and a click on the item goes to
 * viewModel.onClick.
 */
public class FooterMenuItemBindingImpl extends FooterMenuItemBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so the three views (root at index 0, icon at 1, label at 2) are
        // located through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    public FooterMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into an array of 3 slots, indexed as the casts
        // below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FooterMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed slots; slot 0 holds the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views.
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which also installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced by 0x4. 0x4 still
                // passes both the 0x5 and the 0x7 tests, so a full pass rewrites every view.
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
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged. A non-null value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.FooterMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.FooterMenuItemViewModel ViewModel) {
        // Moves the observation to this model, so later property changes of the new model reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the menu item, its text, the colour and the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so a change from any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((org.selrabex.ui.viewModels.FooterMenuItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.FooterMenuItemViewModel ViewModel, int fieldId) {
        // BR._all means the whole model changed, so everything depending on it is marked through
        // 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.iconDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other properties of the model don't affect this layout; returning false asks for no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by a change during this pass wait for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.selrabex.data.model.MenuItem viewModelMenuItem = null;
        java.lang.String viewModelMenuItemText = null;
        int viewModelGetColorGetRootContext = 0;
        int viewModelIconDrawable = 0;
        org.selrabex.ui.viewModels.FooterMenuItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means the model was replaced (0x1) or everything was invalidated (0x4); an
            // iconDrawable-only change (0x2) skips these reads.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null model the label text stays null and the colour stays 0.
                    if (viewModel != null) {
                        // read viewModel.menuItem
                        viewModelMenuItem = viewModel.getMenuItem();
                        // read viewModel.getColor(getRoot().getContext())
                        viewModelGetColorGetRootContext = viewModel.getColor(getRoot().getContext());
                    }


                    // A model without a menu item leaves the text null.
                    if (viewModelMenuItem != null) {
                        // read viewModel.menuItem.text
                        viewModelMenuItemText = viewModelMenuItem.getText();
                    }
            }
            // Any of the three bits rereads the icon; with a null model the drawable value passed
            // on is 0.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconDrawable
                        viewModelIconDrawable = viewModel.getIconDrawable();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            org.selrabex.util.BindingUtil.setImageDrawable(this.icon, viewModelIconDrawable);
        }
        // Example: after only an iconDrawable change dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so the
        // label is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelMenuItemText);
            // The colour comes from viewModel.getColor with the root's Context; with a null model
            // it is 0, which as an ARGB int is fully transparent.
            this.label.setTextColor(viewModelGetColorGetRootContext);
        }
        // The listener is set on a full invalidation only. It reads the model when clicked, so
        // swapping models needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback56);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.selrabex.ui.viewModels.FooterMenuItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read into a local at click time, so whichever model is set then gets the
        // click; with a null model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.iconDrawable
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
