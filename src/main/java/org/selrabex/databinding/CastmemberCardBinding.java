/*
 * Declares the thumbnail ImageView, the title TextView and a bindable CastMemberCardViewModel slot
 * for the castmember_card layout. The static methods inflate the layout or wrap an inflated view;
 * the non-deprecated ones pass DataBindingUtil's default component along. The subclass resolves
 * the two views and implements setViewModel.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.selrabex.R;
import org.selrabex.ui.viewModels.CastMemberCardViewModel;

public abstract class CastmemberCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

    @NonNull
  public final TextView title;


  @Bindable
  protected CastMemberCardViewModel mViewModel;

    /**
     * The views arrive already mapped; _localFieldCount is the number of observed fields, and the
     * subclass passes 0.
     */
    protected CastmemberCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView thumbnail, TextView title) {
      super(_bindingComponent, _root, _localFieldCount);
      this.thumbnail = thumbnail;
      this.title = title;
    }

  /**
   * An implementation must store the model and schedule a rebind, because getViewModel only reads
   * the field.
   */
  public abstract void setViewModel(@Nullable CastMemberCardViewModel viewModel);

  @Nullable
  public CastMemberCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CastmemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CastmemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.<CastmemberCardBinding>inflateInternal(inflater, R.layout.castmember_card, root, attachToRoot, component);
  }

  @NonNull
  public static CastmemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CastmemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no container layout params and is not attached.
    return ViewDataBinding.<CastmemberCardBinding>inflateInternal(inflater, R.layout.castmember_card, null, false, component);
  }

  @NonNull
  public static CastmemberCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CastmemberCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from castmember_card for this cast to hold.
    return (CastmemberCardBinding)bind(component, view, R.layout.castmember_card);
  }
}
