/*
 * Defines the binding type for R.layout.search_results. It holds handles to a category title text,
 * a RecyclerView and a plain view, plus a bindable String instead of a view model. The subclass's
 * setCategoryTitleText decides how that string reaches the title. The static factories either
 * inflate the layout or wrap a view already inflated from it. Each non-deprecated overload passes
 * DataBindingUtil's default component on.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.selrabex.R;

public abstract class SearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final TextView categroyTitle;

  /**
   * Callers set this RecyclerView's adapter and layout manager; nothing in this class does.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View view;

  /**
   * Null until the subclass's setter stores a value; getCategoryTitleText returns the last one
   * stored.
   */
  @Bindable
  protected String mCategoryTitleText;

  protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categroyTitle, RecyclerView recycler, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categroyTitle = categroyTitle;
    this.recycler = recycler;
    this.view = view;
  }

  public abstract void setCategoryTitleText(@Nullable String categoryTitleText);

  @Nullable
  public String getCategoryTitleText() {
    return mCategoryTitleText;
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_results. With attachToRoot false the view is not added to root.
    return ViewDataBinding.<SearchResultsBinding>inflateInternal(inflater, R.layout.search_results, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached anywhere.
   */
  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchResultsBinding>inflateInternal(inflater, R.layout.search_results, null, false, component);
  }

  /**
   * Wraps an existing view inflated from search_results; the result is cast to this type.
   */
  public static SearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchResultsBinding)bind(component, view, R.layout.search_results);
  }
}
