/*
 * Abstract binding for the broadcast_cast_member_item layout, one cast-member row with name and
 * role text views. It stores the CastMember last set on it, which a concrete subclass applies to
 * the views through setCastMember. Static inflate methods create the row from the layout, and
 * static bind methods attach to a row that already exists.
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

import org.selrabex.R;
import org.selrabex.data.model.CastMember;

public abstract class BroadcastCastMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  /**
   * Holds a data object rather than a view model; it is null until setCastMember is called.
   */
  @Bindable
  protected CastMember mCastMember;

  protected BroadcastCastMemberItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, TextView role) {
    // The subclass passes the number of observables it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.role = role;
  }

  public abstract void setCastMember(@Nullable CastMember castMember);

  @Nullable
  public CastMember getCastMember() {
    return mCastMember;
  }

  @NonNull
  public static BroadcastCastMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BroadcastCastMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.<BroadcastCastMemberItemBinding>inflateInternal(inflater, R.layout.broadcast_cast_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static BroadcastCastMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BroadcastCastMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the row is inflated detached and without parent layout params.
    return ViewDataBinding.<BroadcastCastMemberItemBinding>inflateInternal(inflater, R.layout.broadcast_cast_member_item, null, false, component);
  }

  public static BroadcastCastMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BroadcastCastMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from broadcast_cast_member_item.
    return (BroadcastCastMemberItemBinding)bind(component, view, R.layout.broadcast_cast_member_item);
  }
}
