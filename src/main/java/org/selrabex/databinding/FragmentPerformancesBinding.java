/*
 * Declares the performances screen binding type. It holds final references to four text views, a
 * RecyclerView and a remove-filter image, plus a nullable bindable PerformanceViewModel. Static
 * inflate and bind factories keyed to the fragment_performances layout let the library create the
 * concrete subclass, which fills the view fields through the constructor and implements
 * setViewModel.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPerformancesBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView artists;
    @NonNull
    public final android.widget.TextView composers;
    @NonNull
    public final android.widget.TextView filterSelectionText;
    @NonNull
    public final android.widget.TextView operas;
    // variables
    @Nullable
    @Bindable
    protected org.selrabex.ui.viewModels.PerformanceViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.ImageView removeFilter;

    /**
     * Each view reference is assigned once here by the subclass; _localFieldCount sizes the base
     * class's table of observed fields.
     */
    protected FragmentPerformancesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView artists
        , android.widget.TextView composers
        , android.widget.TextView filterSelectionText
        , android.widget.TextView operas
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.ImageView removeFilter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artists = artists;
        this.composers = composers;
        this.filterSelectionText = filterSelectionText;
        this.operas = operas;
        this.recycler = recycler;
        this.removeFilter = removeFilter;
    }

    /**
     * Subclasses decide how the model is stored and when views rebind; getViewModel returns null
     * until a model is set.
     */
    public abstract void setViewModel(@Nullable org.selrabex.ui.viewModels.PerformanceViewModel ViewModel);
    @Nullable
    public org.selrabex.ui.viewModels.PerformanceViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentPerformancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so callers need not supply one; the
        // overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPerformancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view joins root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentPerformancesBinding>inflateInternal(inflater, org.selrabex.R.layout.fragment_performances, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPerformancesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPerformancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to add the root view.
        return ViewDataBinding.<FragmentPerformancesBinding>inflateInternal(inflater, org.selrabex.R.layout.fragment_performances, null, false, component);
    }
    @NonNull
    public static FragmentPerformancesBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_performances instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPerformancesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPerformancesBinding)bind(component, view, org.selrabex.R.layout.fragment_performances);
    }
}
