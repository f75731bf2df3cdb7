/*
 * Defines the typed binding for the simulive_schedule_view layout: it holds final references to
 * six of the layout's views plus the current view model, and offers static inflate and bind entry
 * points. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work through ViewDataBinding with the layout id. A subclass
 * supplies setViewModel and has to store the model in mViewModel, because getViewModel only
 * returns that field.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.selrabex.R;
import org.selrabex.ui.viewModels.SimuliveScheduleViewViewModel;

/**
 * Binding for the simulive_schedule_view layout. This class does not set the recycler's adapter.
 */
public abstract class SimuliveScheduleViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final TextView notAvailableText;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final RecyclerView scheduleRecycler;

  @NonNull
  public final TextView showHideButton;

  @NonNull
  public final TextView upNextText;

  @Bindable
  protected SimuliveScheduleViewViewModel mViewModel;

  /**
   * The subclass finds the views and passes them in already cast; _localFieldCount is how many
   * observables it tracks, which is one, the view model, in the shown subclass.
   */
  protected SimuliveScheduleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, TextView notAvailableText, LinearLayout scheduleLayout,
      RecyclerView scheduleRecycler, TextView showHideButton, TextView upNextText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.notAvailableText = notAvailableText;
    this.scheduleLayout = scheduleLayout;
    this.scheduleRecycler = scheduleRecycler;
    this.showHideButton = showHideButton;
    this.upNextText = upNextText;
  }

  public abstract void setViewModel(@Nullable SimuliveScheduleViewViewModel viewModel);

  @Nullable
  public SimuliveScheduleViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SimuliveScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimuliveScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view; with true,
    // the view is also added to root.
    return ViewDataBinding.<SimuliveScheduleViewBinding>inflateInternal(inflater, R.layout.simulive_schedule_view, root, attachToRoot, component);
  }

  @NonNull
  public static SimuliveScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimuliveScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<SimuliveScheduleViewBinding>inflateInternal(inflater, R.layout.simulive_schedule_view, null, false, component);
  }

  public static SimuliveScheduleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimuliveScheduleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimuliveScheduleViewBinding)bind(component, view, R.layout.simulive_schedule_view);
  }
}
