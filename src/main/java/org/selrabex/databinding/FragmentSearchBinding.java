/*
 * Declares typed view fields for the search layout and a bindable SearchViewModel slot, leaving
 * setViewModel to the subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_search. Overloads without a
 * component use DataBindingUtil's default component. Three fields are nested SearchResultsBinding
 * objects for included layouts rather than plain views.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.selrabex.R;
import org.selrabex.ui.viewModels.SearchViewModel;

/**
 * This is a Data binding class for fragment_search
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Nested binding for an included search_results layout; peopleResults and videoResults are the
   * other two. Reach their views through getRoot.
   */
  @NonNull
  public final SearchResultsBinding audioResults;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView contentAdvisory;

  @NonNull
  public final ConstraintLayout emptySearchText;

  @NonNull
  public final TextView numberedResults;

  @NonNull
  public final SearchResultsBinding peopleResults;

  @NonNull
  public final TextView resultsFor;

  @NonNull
  public final TextView resultsTitle;

  @NonNull
  public final TextView searchDesc;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Typed as plain View because only its position in the layout is used, not any widget-specific
   * API.
   */
  @NonNull
  public final View searchInputBackground;

  @NonNull
  public final View searchToolbarBackground;

  @NonNull
  public final SearchResultsBinding videoResults;

  @NonNull
  public final TextView warningText;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers. The
   * view arguments are stored as is.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchResultsBinding audioResults, ImageView clearIcon, TextView contentAdvisory,
      ConstraintLayout emptySearchText, TextView numberedResults,
      SearchResultsBinding peopleResults, TextView resultsFor, TextView resultsTitle,
      TextView searchDesc, EditText searchEditText, ImageView searchIcon,
      View searchInputBackground, View searchToolbarBackground, SearchResultsBinding videoResults,
      TextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioResults = audioResults;
    this.clearIcon = clearIcon;
    this.contentAdvisory = contentAdvisory;
    this.emptySearchText = emptySearchText;
    this.numberedResults = numberedResults;
    this.peopleResults = peopleResults;
    this.resultsFor = resultsFor;
    this.resultsTitle = resultsTitle;
    this.searchDesc = searchDesc;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.searchInputBackground = searchInputBackground;
    this.searchToolbarBackground = searchToolbarBackground;
    this.videoResults = videoResults;
    this.warningText = warningText;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fragment_search layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. When attachToRoot is true, the inflated tree is also added
    // to root.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_search, using the default component.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
