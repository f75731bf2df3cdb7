/*
 * Holds typed references to the views of the simulive_view layout, plus an observable
 * AudioLiveViewModel slot. The static inflate and bind factories pass the layout id to the data
 * binding library, which builds the concrete subclass. That subclass finds the views, hands them
 * to the constructor and implements setViewModel, so that view model values reach these views.
 * Callers get an instance from a factory and then set the view model; the view fields are final
 * and fixed once construction ends.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import org.selrabex.R;
import org.selrabex.ui.viewModels.AudioLiveViewModel;

/**
 * Cannot be instantiated directly; instances come from the factories below, which return the
 * implementation the library associates with R.layout.simulive_view.
 */
@SuppressWarnings("unchecked")
public abstract class SimuliveViewBinding extends ViewDataBinding {
    @NonNull
    public final BrightcoveExoPlayerVideoView audioVideoView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final Button buyTicketsButton;

    @NonNull
    public final TextView castAndCreativeLabel;

    @NonNull
    public final RecyclerView castCreativeList;

    @NonNull
    public final TextView decadeText;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button fullSynopsisButton;

    @NonNull
    public final TextView infoDescription;

    @NonNull
    public final TextView infoStartTime;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final TextView liveAudioRecording;

    @NonNull
    public final ImageView liveImage;

    /**
     * Root of the layout: the implementation passes slot 0 of its bindings array, the hierarchy's
     * root ConstraintLayout, as this field.
     */
    @NonNull
    public final ConstraintLayout liveView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView runTimeTitle;

    @NonNull
    public final TextView runTimeValue;

    @NonNull
    public final Button showInfoButton;

    @NonNull
    public final TextView simuliveTitle;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView subHeader;

    @NonNull
    public final TextView title;

    /**
     * Written by the implementation's setViewModel and read by getViewModel and by click handling;
     * null until a view model is set.
     */
    @Bindable
    protected AudioLiveViewModel mViewModel;

    /**
     * Receives views already located in the inflated hierarchy; _localFieldCount is how many
     * observables the binding can watch, and the implementation passes 1, for the view model.
     */
    protected SimuliveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BrightcoveExoPlayerVideoView audioVideoView, ImageView bgImage, Button buyTicketsButton,
        TextView castAndCreativeLabel, RecyclerView castCreativeList, TextView decadeText,
        TextView description, Button fullSynopsisButton, TextView infoDescription,
        TextView infoStartTime, TextView infoTitle, TextView liveAudioRecording, ImageView liveImage,
        ConstraintLayout liveView, ImageView playButton, TextView runTimeTitle, TextView runTimeValue,
        Button showInfoButton, TextView simuliveTitle, Space space, TextView startTime,
        TextView subHeader, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioVideoView = audioVideoView;
        this.bgImage = bgImage;
        this.buyTicketsButton = buyTicketsButton;
        this.castAndCreativeLabel = castAndCreativeLabel;
        this.castCreativeList = castCreativeList;
        this.decadeText = decadeText;
        this.description = description;
        this.fullSynopsisButton = fullSynopsisButton;
        this.infoDescription = infoDescription;
        this.infoStartTime = infoStartTime;
        this.infoTitle = infoTitle;
        this.liveAudioRecording = liveAudioRecording;
        this.liveImage = liveImage;
        this.liveView = liveView;
        this.playButton = playButton;
        this.runTimeTitle = runTimeTitle;
        this.runTimeValue = runTimeValue;
        this.showInfoButton = showInfoButton;
        this.simuliveTitle = simuliveTitle;
        this.space = space;
        this.startTime = startTime;
        this.subHeader = subHeader;
        this.title = title;
    }

    /**
     * Passing null makes the next rebind apply default values: null strings and a visibility of 0.
     */
    public abstract void setViewModel(@Nullable AudioLiveViewModel viewModel);

    @Nullable
    public AudioLiveViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the process-wide default binding component; this three-argument overload is the
     * non-deprecated entry point that callers should use.
     */
    @NonNull
    public static SimuliveViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimuliveViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.simulive_view and binds it in one step. When attachToRoot is false,
        // root is used only to size layout params.
        return ViewDataBinding.<SimuliveViewBinding>inflateInternal(inflater, R.layout.simulive_view, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root gets no parent-derived layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static SimuliveViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimuliveViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SimuliveViewBinding>inflateInternal(inflater, R.layout.simulive_view, null, false, component);
    }

    /**
     * For a view already inflated from simulive_view; the view must be that layout's root, not a
     * child of it.
     */
    public static SimuliveViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimuliveViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a general binding for the layout id; the cast holds because that id
        // maps to this class's implementation.
        return (SimuliveViewBinding)bind(component, view, R.layout.simulive_view);
    }
}
