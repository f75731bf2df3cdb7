/*
 * Abstract binding for the audio_schedule_view layout. It exposes the divider, the header, the
 * schedule RecyclerView and the show/hide button, and keeps the AudioScheduleViewModel last set.
 * Static inflate methods build the view from the layout, and static bind methods attach to a view
 * that already exists. The concrete subclass decides how model values and clicks pass between the
 * views and the model.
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
import org.selrabex.ui.viewModels.AudioScheduleViewModel;

public abstract class AudioScheduleViewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView scheduleRecycler;

  @NonNull
  public final TextView showHideButton;

  /**
   * May be null; the subclass reads it both on a rebind and when the show/hide button is clicked.
   */
  @Bindable
  protected AudioScheduleViewModel mViewModel;

  protected AudioScheduleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView header, RecyclerView scheduleRecycler, TextView showHideButton) {
    // The concrete subclass passes 1, which reserves one observed slot for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.header = header;
    this.scheduleRecycler = scheduleRecycler;
    this.showHideButton = showHideButton;
  }

  public abstract void setViewModel(@Nullable AudioScheduleViewModel viewModel);

  @Nullable
  public AudioScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AudioScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<AudioScheduleViewBinding>inflateInternal(inflater, R.layout.audio_schedule_view, root, attachToRoot, component);
  }

  @NonNull
  public static AudioScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the view is inflated detached and without parent layout params.
    return ViewDataBinding.<AudioScheduleViewBinding>inflateInternal(inflater, R.layout.audio_schedule_view, null, false, component);
  }

  public static AudioScheduleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioScheduleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from audio_schedule_view.
    return (AudioScheduleViewBinding)bind(component, view, R.layout.audio_schedule_view);
  }
}
