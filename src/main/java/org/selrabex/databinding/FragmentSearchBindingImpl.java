/*
 * Binds the search layout to a SearchViewModel and to three nested search_results bindings. The
 * constructor maps 17 view slots, with slots 7 to 9 filled by layouts included inside the view at
 * slot 2. It registers the nested bindings as children and invalidates everything. Change notices
 * come in through onFieldChange as local field ids 0 to 3 and set dirty bits. Whole-model changes
 * set 0x8, while three single properties set their own bits so that only related views refresh.
 * executeBindings reads model getters under masks built from those bits, then runs the nested
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the nested
 * bindings.
 */
package org.selrabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brightcove.backer.bgs.offline.sdk.BR;

import org.selrabex.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 17-slot bindings array. The view at slot 2 holds three search_results
        // includes, whose bindings land in slots 7, 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"search_results", "search_results", "search_results"},
            new int[] {7, 8, 9},
            new int[] {org.selrabex.R.layout.search_results, org.selrabex.R.layout.search_results,
                org.selrabex.R.layout.search_results});
        // Views with no binding expression, found by id, take slots 10 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.selrabex.R.id.search_toolbar_background, 10);
        sViewsWithIds.put(org.selrabex.R.id.search_input_background, 11);
        sViewsWithIds.put(org.selrabex.R.id.search_icon, 12);
        sViewsWithIds.put(org.selrabex.R.id.search_edit_text, 13);
        sViewsWithIds.put(org.selrabex.R.id.search_desc, 14);
        sViewsWithIds.put(org.selrabex.R.id.content_advisory, 15);
        sViewsWithIds.put(org.selrabex.R.id.warning_text, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are used: the three nested bindings as 0 to 2, and the view model as
        // 3.
        super(bindingComponent, root, 4
            , (org.selrabex.databinding.SearchResultsBinding) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (org.selrabex.databinding.SearchResultsBinding) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (org.selrabex.databinding.SearchResultsBinding) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Makes each nested binding a child of this one, so it takes part in this binding's update
        // cycle.
        setContainedBinding(this.audioResults);
        this.clearIcon.setTag(null);
        this.emptySearchText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.numberedResults.setTag(null);
        setContainedBinding(this.peopleResults);
        this.resultsFor.setTag(null);
        this.resultsTitle.setTag(null);
        setContainedBinding(this.videoResults);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the full-rebind bit. It appears in every mask executeBindings checks (0xf8,
            // 0xa8, 0xc8, 0x88, 0x98 and 0x80), so every bound view refreshes.
            mDirtyFlags = 0x80L;
        }
        // The nested bindings keep their own dirty bits, so they must be invalidated separately.
        videoResults.invalidateAll();
        audioResults.invalidateAll();
        peopleResults.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested binding counts as pending work here too, even when this binding's own
        // bits are clear.
        if (videoResults.hasPendingBindings()) {
            return true;
        }
        if (audioResults.hasPendingBindings()) {
            return true;
        }
        if (peopleResults.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((org.selrabex.ui.viewModels.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.selrabex.ui.viewModels.SearchViewModel ViewModel) {
        // The model is local field 3, which matches case 3 in onFieldChange.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same lifecycle owner, so any observation they set up follows
        // this fragment's lifecycle.
        videoResults.setLifecycleOwner(lifecycleOwner);
        audioResults.setLifecycleOwner(lifecycleOwner);
        peopleResults.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoResults((org.selrabex.databinding.SearchResultsBinding) object, fieldId);
            case 1 :
                return onChangeAudioResults((org.selrabex.databinding.SearchResultsBinding) object, fieldId);
            case 2 :
                return onChangePeopleResults((org.selrabex.databinding.SearchResultsBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((org.selrabex.ui.viewModels.SearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change in a nested binding sets bit 0x1; 0x2 and 0x4 are the bits for the
     * audio and people bindings.
     */
    private boolean onChangeVideoResults(org.selrabex.databinding.SearchResultsBinding VideoResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioResults(org.selrabex.databinding.SearchResultsBinding AudioResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePeopleResults(org.selrabex.databinding.SearchResultsBinding PeopleResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Single-property notices set narrow bits. For example, a clearIconVisibility notice sets
     * 0x10; only the 0x98 mask matches it, so only clearIcon is updated. Any other property id
     * returns false.
     */
    private boolean onChangeViewModel(org.selrabex.ui.viewModels.SearchViewModel ViewModel, int fieldId) {
        // 0: the whole object changed; other ids are single bindable properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.clearIconVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.resultsViewsVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.quotedQueryText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Copies and clears the bits under the lock, so bits set by another thread during this
            // pass are kept for the next one.
            mDirtyFlags = 0;
        }
        org.selrabex.ui.viewModels.SearchViewModel viewModel = mViewModel;
        java.lang.String viewModelCountResults = null;
        java.lang.String viewModelQuotedQueryText = null;
        int viewModelAudioRecyclerVisibility = 0;
        int viewModelContentAdvisoryTextVisibility = 0;
        int viewModelPeopleRecyclerVisibility = 0;
        int viewModelVideoRecyclerVisibility = 0;
        int viewModelClearIconVisibility = 0;
        int viewModelResultsViewsVisibility = 0;

        // 0xf8 covers the model bits 0x8 to 0x40 and the full-rebind bit 0x80, but not the
        // nested-binding bits 0x1 to 0x4.
        if ((dirtyFlags & 0xf8L) != 0) {


            // 0xa8 is 0x80, 0x20 and 0x8: a full rebind, a resultsViewsVisibility notice, or a
            // whole-model change.
            if ((dirtyFlags & 0xa8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resultsViewsVisibility
                    viewModelResultsViewsVisibility = viewModel.getResultsViewsVisibility();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.quotedQueryText
                    viewModelQuotedQueryText = viewModel.getQuotedQueryText();
                }
            }
            // 0x88 has no single-property bit. These five values refresh only on a whole-model
            // change or a full rebind, because onChangeViewModel ignores a notice for any one of
            // them alone.
            if ((dirtyFlags & 0x88L) != 0) {

                if (viewModel != null) {
                    // read viewModel.countResults
                    viewModelCountResults = viewModel.getCountResults();
                    // read viewModel.videoRecyclerVisibility
                    viewModelVideoRecyclerVisibility = viewModel.getVideoRecyclerVisibility();
                    // read viewModel.contentAdvisoryTextVisibility
                    viewModelContentAdvisoryTextVisibility = viewModel.getContentAdvisoryTextVisibility();
                    // read viewModel.audioRecyclerVisibility
                    viewModelAudioRecyclerVisibility = viewModel.getAudioRecyclerVisibility();
                    // read viewModel.peopleRecyclerVisibility
                    viewModelPeopleRecyclerVisibility = viewModel.getPeopleRecyclerVisibility();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clearIconVisibility
                    viewModelClearIconVisibility = viewModel.getClearIconVisibility();
                }
            }
        }
        // Visibility is set on the root of each included layout, which hides or shows that whole
        // results section.
        if ((dirtyFlags & 0x88L) != 0) {

            this.audioResults.getRoot().setVisibility(viewModelAudioRecyclerVisibility);
            this.emptySearchText.setVisibility(viewModelContentAdvisoryTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberedResults, viewModelCountResults);
            this.peopleResults.getRoot().setVisibility(viewModelPeopleRecyclerVisibility);
            this.videoResults.getRoot().setVisibility(viewModelVideoRecyclerVisibility);
        }
        // The category titles come from string resources, not the model, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            this.audioResults.setCategoryTitleText(getRoot().getResources().getString(R.string.search_audio));
            this.peopleResults.setCategoryTitleText(getRoot().getResources().getString(R.string.search_people));
            this.videoResults.setCategoryTitleText(getRoot().getResources().getString(R.string.search_video));
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.clearIcon.setVisibility(viewModelClearIconVisibility);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.numberedResults.setVisibility(viewModelResultsViewsVisibility);
            this.resultsFor.setVisibility(viewModelResultsViewsVisibility);
            this.resultsTitle.setVisibility(viewModelResultsViewsVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // resultsFor gets its text only under 0xc8, which is 0x80, 0x40 or 0x8. Its visibility
            // is driven separately by the 0xa8 mask above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultsFor, viewModelQuotedQueryText);
        }
        // Runs each nested binding's pending work now, so the titles and other values set above
        // reach their views in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(videoResults);
        androidx.databinding.ViewDataBinding.executeBindingsOn(audioResults);
        androidx.databinding.ViewDataBinding.executeBindingsOn(peopleResults);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoResults
        flag 1 (0x2L): audioResults
        flag 2 (0x4L): peopleResults
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.clearIconVisibility
        flag 5 (0x20L): viewModel.resultsViewsVisibility
        flag 6 (0x40L): viewModel.quotedQueryText
        flag 7 (0x80L): null
    flag mapping end*/
}
