/*
 * Defines the abstract binding for the video_detail layout. It keeps final references to the
 * layout's views and to the bound VideoDetailViewModel. Among those views are a nested
 * DownloadViewBinding, a BrightcoveExoPlayerVideoView, a track list RecyclerView, login and
 * favourite controls, and many metadata labels. Static inflate and bind factories create a binding
 * for R.layout.video_detail or attach one to an existing view, and a subclass supplies
 * setViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import org.selrabex.R;
import org.selrabex.ui.viewModels.VideoDetailViewModel;

public abstract class VideoDetailBinding extends ViewDataBinding {
    @NonNull
    public final View actionsBox;

    @NonNull
    public final TextView castList;

    @NonNull
    public final ImageView chevron;

    @NonNull
    public final TextView composerLabel;

    @NonNull
    public final TextView composerValue;

    @NonNull
    public final TextView description;

    /**
     * Unlike the other fields this holds a binding rather than a view: the included layout has its
     * own binding object, and its views are reached through it.
     */
    @NonNull
    public final DownloadViewBinding downloadView;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final View infoLoggedOut;

    @NonNull
    public final TextView librettistLabel;

    @NonNull
    public final TextView librettistValue;

    @NonNull
    public final ConstraintLayout linksLayout;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final TextView loginTitle;

    @NonNull
    public final NestedScrollView metadataScrollview;

    @NonNull
    public final ImageView playerOverlayBackground;

    @NonNull
    public final ImageView playerOverlayIcon;

    @NonNull
    public final TextView runningTimeLabel;

    @NonNull
    public final TextView runningTimeValue;

    @NonNull
    public final ConstraintLayout scrollableConstraintLayout;

    @NonNull
    public final TextView seeAtMet;

    @NonNull
    public final TextView shop;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView synopsis;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView trackListLabel;

    @NonNull
    public final RecyclerView trackListRecycler;

    @NonNull
    public final BrightcoveExoPlayerVideoView videoView;

    @Bindable
    protected VideoDetailViewModel mViewModel;

    /**
     * Views, and the included layout's binding, arrive already located, so the constructor only
     * stores them; the fields are final and never reassigned.
     */
    protected VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionsBox, TextView castList, ImageView chevron, TextView composerLabel,
        TextView composerValue, TextView description, DownloadViewBinding downloadView,
        ImageView favoriteIcon, View infoLoggedOut, TextView librettistLabel,
        TextView librettistValue, ConstraintLayout linksLayout, Button loginButton,
        TextView loginTitle, NestedScrollView metadataScrollview, ImageView playerOverlayBackground,
        ImageView playerOverlayIcon, TextView runningTimeLabel, TextView runningTimeValue,
        ConstraintLayout scrollableConstraintLayout, TextView seeAtMet, TextView shop,
        TextView subtitle, TextView synopsis, TextView title, TextView trackListLabel,
        RecyclerView trackListRecycler, BrightcoveExoPlayerVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsBox = actionsBox;
        this.castList = castList;
        this.chevron = chevron;
        this.composerLabel = composerLabel;
        this.composerValue = composerValue;
        this.description = description;
        this.downloadView = downloadView;
        this.favoriteIcon = favoriteIcon;
        this.infoLoggedOut = infoLoggedOut;
        this.librettistLabel = librettistLabel;
        this.librettistValue = librettistValue;
        this.linksLayout = linksLayout;
        this.loginButton = loginButton;
        this.loginTitle = loginTitle;
        this.metadataScrollview = metadataScrollview;
        this.playerOverlayBackground = playerOverlayBackground;
        this.playerOverlayIcon = playerOverlayIcon;
        this.runningTimeLabel = runningTimeLabel;
        this.runningTimeValue = runningTimeValue;
        this.scrollableConstraintLayout = scrollableConstraintLayout;
        this.seeAtMet = seeAtMet;
        this.shop = shop;
        this.subtitle = subtitle;
        this.synopsis = synopsis;
        this.title = title;
        this.trackListLabel = trackListLabel;
        this.trackListRecycler = trackListRecycler;
        this.videoView = videoView;
    }

    public abstract void setViewModel(@Nullable VideoDetailViewModel viewModel);

    @Nullable
    public VideoDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(), so the
     * deprecated overloads that take a component do the actual inflating and binding.
     */
    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<VideoDetailBinding>inflateInternal(inflater, R.layout.video_detail, root, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // A null parent and false give a detached root view with no parent layout parameters.
        return ViewDataBinding.<VideoDetailBinding>inflateInternal(inflater, R.layout.video_detail, null, false, dataBindingComponent);
    }

    @NonNull
    public static VideoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoDetailBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // Returns the binding for a view already inflated from this layout; the cast assumes the
        // view came from R.layout.video_detail.
        return (VideoDetailBinding)bind(dataBindingComponent, view, R.layout.video_detail);
    }
}
