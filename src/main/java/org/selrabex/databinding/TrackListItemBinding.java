/*
 * Defines the abstract binding for the track_list_item layout. It keeps final references to the
 * row's eight views, namely the badge frame, divider, featured label, free preview badge,
 * now-playing icon and text, time and track name, together with the bound TrackListItemViewModel.
 * It also offers static inflate and bind factories for that layout, and leaves setViewModel to
 * subclasses such as TrackListItemBindingImpl.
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
import org.selrabex.ui.viewModels.TrackListItemViewModel;

public abstract class TrackListItemBinding extends ViewDataBinding {
    @NonNull
    public final View badgesFrame;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView featured;

    @NonNull
    public final ImageView freePreviewBadge;

    @NonNull
    public final ImageView nowPlayingIcon;

    @NonNull
    public final TextView nowPlayingText;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView trackName;

    @Bindable
    protected TrackListItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already located, so the constructor only stores them.
     */
    protected TrackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View badgesFrame, View divider, TextView featured, ImageView freePreviewBadge,
        ImageView nowPlayingIcon, TextView nowPlayingText, TextView time, TextView trackName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgesFrame = badgesFrame;
        this.divider = divider;
        this.featured = featured;
        this.freePreviewBadge = freePreviewBadge;
        this.nowPlayingIcon = nowPlayingIcon;
        this.nowPlayingText = nowPlayingText;
        this.time = time;
        this.trackName = trackName;
    }

    public abstract void setViewModel(@Nullable TrackListItemViewModel viewModel);

    @Nullable
    public TrackListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent(), so every path ends
     * in inflateInternal or bind with R.layout.track_list_item.
     */
    @NonNull
    public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // With attachToRoot false the parent only supplies layout parameters and the row is not
        // added to it.
        return ViewDataBinding.<TrackListItemBinding>inflateInternal(inflater, R.layout.track_list_item, root, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // A null parent and false give a detached row with no parent layout parameters.
        return ViewDataBinding.<TrackListItemBinding>inflateInternal(inflater, R.layout.track_list_item, null, false, dataBindingComponent);
    }

    @NonNull
    public static TrackListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrackListItemBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // Returns the binding for a view already inflated from this layout; the cast assumes the
        // view came from R.layout.track_list_item.
        return (TrackListItemBinding)bind(dataBindingComponent, view, R.layout.track_list_item);
    }
}
