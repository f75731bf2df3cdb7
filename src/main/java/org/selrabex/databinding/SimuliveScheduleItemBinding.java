/*
 * Abstract binding for the simulive_schedule_item layout. It holds six TextViews and a plain View
 * named thumbnail as final fields, plus a bindable SimuliveScheduleItemViewModel. Its static
 * factories inflate the layout or attach to an existing view, and the overloads without a
 * component argument pass DataBindingUtil's default component.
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
import org.selrabex.ui.viewModels.SimuliveScheduleItemViewModel;

/**
 * Binding for one simulive_schedule_item card.
 */
public abstract class SimuliveScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView decadeText;

  @NonNull
  public final TextView liveAudioRecording;

  @NonNull
  public final TextView shortCast;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View thumbnail;

  @NonNull
  public final TextView title;

  @Bindable
  protected SimuliveScheduleItemViewModel mViewModel;

  /**
   * The views are stored in parameter order, and _localFieldCount goes to the base class, which
   * uses it to size the observable slots.
   */
  protected SimuliveScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView decadeText, TextView liveAudioRecording, TextView shortCast, TextView startDate,
      TextView startTime, View thumbnail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decadeText = decadeText;
    this.liveAudioRecording = liveAudioRecording;
    this.shortCast = shortCast;
    this.startDate = startDate;
    this.startTime = startTime;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * A subclass supplies how the view model reaches the card. getViewModel returns mViewModel,
   * which this class never assigns itself.
   */
  public abstract void setViewModel(@Nullable SimuliveScheduleItemViewModel viewModel);

  @Nullable
  public SimuliveScheduleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SimuliveScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, attachToRoot true adds the card to root. With false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimuliveScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.simulive_schedule_item and returns its binding typed as this class.
    return ViewDataBinding.<SimuliveScheduleItemBinding>inflateInternal(inflater, R.layout.simulive_schedule_item, root, attachToRoot, component);
  }

  @NonNull
  public static SimuliveScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimuliveScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the card is neither attached nor given layout params from a parent.
    return ViewDataBinding.<SimuliveScheduleItemBinding>inflateInternal(inflater, R.layout.simulive_schedule_item, null, false, component);
  }

  public static SimuliveScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimuliveScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a card view that was already inflated, using the simulive_schedule_item layout id for
    // the lookup.
    return (SimuliveScheduleItemBinding)bind(component, view, R.layout.simulive_schedule_item);
  }
}
