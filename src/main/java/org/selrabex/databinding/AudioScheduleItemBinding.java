/*
 * Abstract binding for the audio_schedule_item layout, one row of an audio schedule. It holds the
 * row's eight child views as final fields and the AudioScheduleItemViewModel last stored in it.
 * Static inflate methods create the row from the layout, and static bind methods attach to a row
 * that already exists. A concrete subclass implements setViewModel and copies model values into
 * the views; getViewModel only returns what was stored.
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
import org.selrabex.ui.viewModels.AudioScheduleItemViewModel;

public abstract class AudioScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final View cardBorder;

  @NonNull
  public final TextView freeBadge;

  @NonNull
  public final View metadataBackground;

  @NonNull
  public final TextView playingNowBadge;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Starts as null and is replaced on each setViewModel call; the subclass reads it when it
   * rebinds the row.
   */
  @Bindable
  protected AudioScheduleItemViewModel mViewModel;

  protected AudioScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cardBorder, TextView freeBadge, View metadataBackground, TextView playingNowBadge,
      TextView startTime, TextView subtitle, ImageView thumbnail, TextView title) {
    // The local field count says how many observables the subclass tracks; the item subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBorder = cardBorder;
    this.freeBadge = freeBadge;
    this.metadataBackground = metadataBackground;
    this.playingNowBadge = playingNowBadge;
    this.startTime = startTime;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable AudioScheduleItemViewModel viewModel);

  @Nullable
  public AudioScheduleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AudioScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's default, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new row is not added to
    // it.
    return ViewDataBinding.<AudioScheduleItemBinding>inflateInternal(inflater, R.layout.audio_schedule_item, root, attachToRoot, component);
  }

  @NonNull
  public static AudioScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the row is inflated detached and without parent layout params.
    return ViewDataBinding.<AudioScheduleItemBinding>inflateInternal(inflater, R.layout.audio_schedule_item, null, false, component);
  }

  public static AudioScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from audio_schedule_item.
    return (AudioScheduleItemBinding)bind(component, view, R.layout.audio_schedule_item);
  }
}
