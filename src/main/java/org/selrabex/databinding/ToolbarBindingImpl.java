/*
 * Binds a ToolbarViewModel to a toolbar with a title, back, info and cast icons, and login and
 * subscribe buttons. The view model's visibility getters and title text are copied onto those
 * views, and taps on four of them are sent back to its click handlers. Changes are recorded as
 * bits in mDirtyFlags by setViewModel, by property notifications that reach onFieldChange, or by
 * invalidateAll. executeBindings later takes and clears those bits and updates only the views
 * whose mask overlaps them. Each click listener carries a numeric id that _internalCallbackOnClick
 * switches on, and the handler reads the current view model at tap time.
 */
package org.selrabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brightcove.backer.bgs.offline.sdk.BR;

public class ToolbarBindingImpl extends ToolbarBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: the layout has no included layouts and no views located by id
        // alone, so mapBindings finds every bound view through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mLoginClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mSubscribeClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mInfoClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mBackClickCallback;

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills a 7-slot array, one slot per bound view with
     * slot 0 the root ConstraintLayout, which the private constructor then unpacks.
     */
    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the layout's binding markers once each view has been mapped;
        // setRootTag then tags the root with this binding so it can be looked up again from that
        // view.
        this.backIcon.setTag(null);
        this.castIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.logInButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subscribeButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mLoginClickCallback = new org.selrabex.generated.callback.OnClickListener(this, 3);
        mSubscribeClickCallback = new org.selrabex.generated.callback.OnClickListener(this, 4);
        mInfoClickCallback = new org.selrabex.generated.callback.OnClickListener(this, 1);
        mBackClickCallback = new org.selrabex.generated.callback.OnClickListener(this, 2);
        // Called after the listeners are built because the first executeBindings pass, under flag
        // 0x80, installs them on the views; it also replaces the starting mDirtyFlags value of -1
        // (all bits set) with 0x80 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are overwritten rather than ORed: 0x80 is enough, because every mask tested in
        // executeBindings includes it, so the next pass rereads every getter and reattaches every
        // listener.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one used by every writer of mDirtyFlags; any nonzero bit means
        // executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 58: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.ToolbarViewModel ViewModel) {
        // Registers the new view model as observed field 0, dropping the listener on the previous
        // one, so its property notifications arrive in onFieldChange; null only removes the
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except the 0x80 listener block, so a new view model
            // refreshes all visibilities and the title but does not reattach click listeners.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that viewModel changed, and requestRebind schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((org.selrabex.ui.viewModels.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.ToolbarViewModel ViewModel, int fieldId) {
        // Each recognised property sets one bit and returns true, which asks for a rebind; an
        // unknown field id returns false and schedules nothing. BR._all sets 0x1, the same bit as
        // a new view model, so every value is reread.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.titleVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.infoIconVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.backIconVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.castIconVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.logInButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.subscribeButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model is null these defaults are what gets written: 0 equals View.VISIBLE,
        // so every bound view is shown and the title text is cleared.
        int viewModelLogInButtonVisibility = 0;
        int viewModelBackIconVisibility = 0;
        int viewModelToolbarVisibility = 0;
        org.selrabex.ui.viewModels.ToolbarViewModel viewModel = mViewModel;
        int viewModelCastIconVisibility = 0;
        java.lang.String viewModelTitleTextGetRootContext = null;
        int viewModelTitleVisibility = 0;
        int viewModelInfoIconVisibility = 0;
        int viewModelSubscribeButtonVisibility = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            // Title text and toolbar visibility have no property bit of their own, so they are
            // reread only on 0x1 (new view model or BR._all) or 0x80 (invalidateAll); the title
            // getter needs the root view's Context.
            if (((dirtyFlags & 0x81L) != 0) && (viewModel != null)) {
                // read viewModel.titleText
                viewModelTitleTextGetRootContext = viewModel.getTitleText(getRoot().getContext());
                // read viewModel.toolbarVisibility
                viewModelToolbarVisibility = viewModel.getToolbarVisibility();
            }
            // Each mask is 0x81 plus one property bit. For example castIconVisibility sets 0x10:
            // 0x10 & 0x91 is nonzero while 0x10 & 0x89 is zero, so only the cast icon getter runs
            // and only castIcon is updated below.
            if (((dirtyFlags & 0x91L) != 0) && (viewModel != null)) {
                // read viewModel.castIconVisibility
                viewModelCastIconVisibility = viewModel.getCastIconVisibility();
            }
            if (((dirtyFlags & 0x89L) != 0) && (viewModel != null)) {
                // read viewModel.backIconVisibility
                viewModelBackIconVisibility = viewModel.getBackIconVisibility();
            }
            if (((dirtyFlags & 0xc1L) != 0) && (viewModel != null)) {
                // read viewModel.subscribeButtonVisibility
                viewModelSubscribeButtonVisibility = viewModel.getSubscribeButtonVisibility();
            }
            if (((dirtyFlags & 0x83L) != 0) && (viewModel != null)) {
                // read viewModel.titleVisibility
                viewModelTitleVisibility = viewModel.getTitleVisibility();
            }
            if (((dirtyFlags & 0x85L) != 0) && (viewModel != null)) {
                // read viewModel.infoIconVisibility
                viewModelInfoIconVisibility = viewModel.getInfoIconVisibility();
            }
            if (((dirtyFlags & 0xa1L) != 0) && (viewModel != null)) {
                // read viewModel.logInButtonVisibility
                viewModelLogInButtonVisibility = viewModel.getLogInButtonVisibility();
            }
        }
        // Runs only after invalidateAll has set 0x80, because nothing else sets that bit.
        // Replacing the view model does not need new listeners since each one reads mViewModel
        // when tapped. The back icon and 20 are also passed to BindingUtil.increaseTouch here.
        if ((dirtyFlags & 0x80L) != 0) {
            this.backIcon.setOnClickListener(mBackClickCallback);
            org.selrabex.util.BindingUtil.increaseTouch(this.backIcon, 20);
            this.infoIcon.setOnClickListener(mInfoClickCallback);
            this.logInButton.setOnClickListener(mLoginClickCallback);
            this.subscribeButton.setOnClickListener(mSubscribeClickCallback);
        }
        // Each setter uses the same mask as its read above, so a view is touched only when its
        // value was just read.
        if ((dirtyFlags & 0x89L) != 0) {
            this.backIcon.setVisibility(viewModelBackIconVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.castIcon.setVisibility(viewModelCastIconVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.infoIcon.setVisibility(viewModelInfoIconVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.logInButton.setVisibility(viewModelLogInButtonVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.rootLayout.setVisibility(viewModelToolbarVisibility);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleTextGetRootContext);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.subscribeButton.setVisibility(viewModelSubscribeButtonVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.title.setVisibility(viewModelTitleVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor, and an unmatched id does
        // nothing. Each case takes one snapshot of mViewModel for both the check and the call, so
        // a null view model makes the tap a no-op. The clicked View is not used.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.selrabex.ui.viewModels.ToolbarViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLoginClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.selrabex.ui.viewModels.ToolbarViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSubscribeClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.selrabex.ui.viewModels.ToolbarViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInfoClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.selrabex.ui.viewModels.ToolbarViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.titleVisibility
        flag 2 (0x4L): viewModel.infoIconVisibility
        flag 3 (0x8L): viewModel.backIconVisibility
        flag 4 (0x10L): viewModel.castIconVisibility
        flag 5 (0x20L): viewModel.logInButtonVisibility
        flag 6 (0x40L): viewModel.subscribeButtonVisibility
        flag 7 (0x80L): null
    flag mapping end*/
}
