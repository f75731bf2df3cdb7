/*
 * Fills a hero slide's thumbnail, badge visibility, title, subtitle and description from a
 * HeroSlideViewModel, and sends clicks on the slide to it. The model is not observed. Values are
 * read only after setViewModel or invalidateAll marks the binding dirty and the scheduled pass
 * runs executeBindings. A model whose values change later must be set again to show them. The
 * click listener is installed in the first full pass and reads whichever model is current when a
 * click happens.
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
 * Binds HeroSlideViewModel to the slide's image, badge and texts. Clicks on the root view go
 * through a listener with source id 1 to viewModel.onClick.
 */
public class HeroSlideBindingImpl extends HeroSlideBinding implements org.selrabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only banner is found by id, at slot 6; the other children are located through their
        // binding tags.
        sViewsWithIds.put(R.id.banner, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public HeroSlideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, five bound views at 1 to 5, and banner at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeroSlideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, so no property change of the model can trigger a rebind.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the bound views; banner is matched by id and left as is.
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newBadge.setTag(null);
        this.subtitle.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new org.selrabex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits. It passes both the 0x3 test, which rereads the
                // model, and the 0x2 test, which sets the listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-null value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.HeroSlideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.HeroSlideViewModel ViewModel) {
        // The model is stored without being registered as observed, so later changes to its
        // getters stay unseen until this is called again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 makes the next pass reread all five values but leaves the listener alone, since
            // 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several sets before the pass
        // runs cost one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so that a set during the pass marks bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        int viewModelNewBadgeVisibility = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelDescription = null;
        org.selrabex.ui.viewModels.HeroSlideViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the strings stay null and the visibility stays 0, which equals
                // View.VISIBLE, so the badge shows.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.newBadgeVisibility
                    viewModelNewBadgeVisibility = viewModel.getNewBadgeVisibility();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
            // The int goes straight to setVisibility, so the model must return View.VISIBLE,
            // INVISIBLE or GONE.
            this.newBadge.setVisibility(viewModelNewBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
            // Loading the image from the URL is handed to BindingUtil with the value as read, null
            // included.
            org.selrabex.util.BindingUtil.setImageFromUrl(this.thumbnail, viewModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Only a full invalidation sets the listener. A model swap (0x1) doesn't need it, because
        // the listener reads the model at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback57);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.selrabex.ui.viewModels.HeroSlideViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null model at click time makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
