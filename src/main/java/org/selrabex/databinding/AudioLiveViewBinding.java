/*
 * Holds typed references to the views of the audio_live_view layout and the LiveViewModel they
 * show. The static inflate and bind methods create or attach an instance through the data binding
 * library, and a subclass supplies setViewModel and the code that copies model values into views.
 * Callers go through these references to reach the player, play button and cast list directly.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import org.selrabex.R;
import org.selrabex.ui.viewModels.LiveViewModel;

/**
 * Binding for the audio_live_view layout: a live audio performance with its player, info and cast.
 */
public abstract class AudioLiveViewBinding extends ViewDataBinding {
  /**
   * Each view reference is set once by the constructor and never changes.
   */
  @NonNull
  public final BrightcoveExoPlayerVideoView audioVideoView;

  @NonNull
  public final Button buyTicketsButton;

  @NonNull
  public final RecyclerView castList;

  @NonNull
  public final Button fullSynopsisButton;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView runTimeValue;

  @NonNull
  public final Button showInfoButton;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  @Bindable
  protected LiveViewModel mViewModel;

  /**
   * _localFieldCount is how many observable objects the binding can listen to at once.
   */
  protected AudioLiveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrightcoveExoPlayerVideoView audioVideoView, Button buyTicketsButton, RecyclerView castList,
      Button fullSynopsisButton, TextView infoDescription, ImageView playButton,
      TextView runTimeValue, Button showInfoButton, TextView startTime, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioVideoView = audioVideoView;
    this.buyTicketsButton = buyTicketsButton;
    this.castList = castList;
    this.fullSynopsisButton = fullSynopsisButton;
    this.infoDescription = infoDescription;
    this.playButton = playButton;
    this.runTimeValue = runTimeValue;
    this.showInfoButton = showInfoButton;
    this.startTime = startTime;
    this.title = title;
  }

  /**
   * Implementations must store the model, mark the binding dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable LiveViewModel viewModel);

  @Nullable
  public LiveViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static AudioLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.audio_live_view and returns the binding created for that
    // layout.
    return ViewDataBinding.<AudioLiveViewBinding>inflateInternal(inflater, R.layout.audio_live_view, root, attachToRoot, component);
  }

  @NonNull
  public static AudioLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioLiveViewBinding>inflateInternal(inflater, R.layout.audio_live_view, null, false, component);
  }

  /**
   * Attaches to a view already inflated from audio_live_view; a view from another layout fails the
   * cast below.
   */
  public static AudioLiveViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioLiveViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AudioLiveViewBinding)bind(component, view, R.layout.audio_live_view);
  }
}
