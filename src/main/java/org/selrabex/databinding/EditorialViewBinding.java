/*
 * Exposes the WebView from R.layout.editorial_view and provides static inflate and bind helpers
 * for that layout. The overloads without a component argument use DataBindingUtil's default
 * component and pass it to the deprecated overloads, which call inflateInternal or bind with the
 * layout. No view model field is declared, so the WebView reference is all this class holds.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.selrabex.R;

public abstract class EditorialViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * A subclass calls this with the WebView it found; _localFieldCount is the number of observed
   * fields the base class tracks.
   */
  protected EditorialViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static EditorialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditorialViewBinding>inflateInternal(inflater, R.layout.editorial_view, root, attachToRoot, component);
  }

  @NonNull
  public static EditorialViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditorialViewBinding>inflateInternal(inflater, R.layout.editorial_view, null, false, component);
  }

  @NonNull
  public static EditorialViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.editorial_view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorialViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditorialViewBinding)bind(component, view, R.layout.editorial_view);
  }
}
