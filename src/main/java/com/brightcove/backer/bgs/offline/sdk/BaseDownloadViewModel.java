/*
 * Keeps the data-binding state of one video's download button: download state, progress and size,
 * shown through bindable getters. Building an instance calls onStart, which loads the stored
 * record asynchronously and registers the object on the default EventBus. After that,
 * DownloadEvent posts for the same video id update the fields on the main thread, and clicks are
 * passed to the click listener together with the current state. estimateDownloadSize fills in a
 * missing size, first from the stored record and otherwise from a catalog estimate. onStop must be
 * called to unregister, or the bus keeps delivering events to this object.
 */
package com.brightcove.backer.bgs.offline.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo;
import com.brightcove.backer.bgs.offline.sdk.utils.DeviceSpaceUtils;
import com.brightcove.player.edge.OfflineCatalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;
import com.brightcove.player.offline.MediaDownloadable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BaseDownloadViewModel extends BaseObservable {

    protected SizeEstimatedListener sizeEstimatedListener;
    /**
     * -1 marks an unknown size, which getDownloadSize shows as empty text and which lets
     * estimateDownloadSize go ahead.
     */
    protected long downloadSize = -1;
    protected double downloadProgress;
    protected DownloadClickListener clickListener;
    /**
     * 0 when no stored record exists; the other values only select icons and progress visibility
     * here.
     */
    protected int downloadState;
    protected OfflineDownloadInfo info;

    protected String videoId;
    protected String videoName;

    public BaseDownloadViewModel(String videoId, String videoName) {
        this(videoId, videoName, null);
    }

    public BaseDownloadViewModel(String videoId, String videoName, DownloadClickListener clickListener) {
        this.videoId = videoId;
        this.videoName = videoName;
        this.clickListener = clickListener;
        // Runs during construction, so the database query and the bus registration start as soon
        // as the object exists.
        onStart();
    }

    public String getVideoName() {
        return videoName;
    }

    @Bindable
    public int getIcon() {
        // State 2 shows the resume icon, 1 pause, 3 queued and 4 complete; any other value,
        // including 0, shows the available icon.
        switch (downloadState) {
            case 2:
                return R.drawable.ic_download_resume;
            case 1:
                return R.drawable.ic_download_pause;
            case 3:
                return R.drawable.ic_download_queued;
            case 4:
                return R.drawable.ic_download_complete;
            default:
                return R.drawable.ic_download_available;
        }
    }

    @Bindable
    public int getDownloadProgress() {
        // The cast truncates, so a progress of 42.9 is shown as 42.
        return (int)downloadProgress;
    }

    @Bindable
    public int getProgressVisibility() {
        // The progress bar shows only in states 1 and 2, the same states that show the pause and
        // resume icons.
        return ((1 == downloadState) || (2 == downloadState)) ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getDownloadSize() {
        // Any positive size is formatted and wrapped in parentheses; -1 or 0 gives an empty
        // string, so nothing is shown.
        return downloadSize > 0 ? "(" + DeviceSpaceUtils.formatFileSize(downloadSize) + ")" : "";
    }

    public interface SizeEstimatedListener{
        void onSizeEstimated(long size);
    }

    public interface DownloadClickListener {
        void onClick(int downloadState, String videoId, String videoName);
    }

    public void onStart() {
        BgsDownloadManagerKt.getOfflineDownloadInfo(videoId, new DatabaseQueryListener<OfflineDownloadInfo>() {
            @Override
            public void onResult(OfflineDownloadInfo result) {
                info = result;
                // A missing record resets the state to 0, the progress to 0 and the size to -1,
                // not to earlier values.
                downloadState = info != null ? info.getDownloadState() : 0;
                downloadProgress = info != null ? info.getProgress() : 0;
                downloadSize = info != null && info.getDownloadSize() > 0 ? info.getDownloadSize() : -1;
                notifyPropertyChanged(BR._all);
            }
        });
        registerWithEventBus();
    }

    public void onStop() {
        unregisterFromEventBus();
    }

    private void registerWithEventBus() {
        // The check makes repeated onStart calls harmless, since EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterFromEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onClick(final View view) {
        if(clickListener != null) {
            clickListener.onClick(downloadState, videoId, videoName);
        }
    }

    // Lets callers decide what happens when the download button is clicked
    public void setClickListener(final DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSizeEstimatedListener(SizeEstimatedListener sizeEstimatedListener) {
        this.sizeEstimatedListener = sizeEstimatedListener;
    }

    /**
     * Delivered on the main thread because notifyPropertyChanged updates bound views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(final DownloadEvent downloadEvent) {
        // Every registered view model gets every event, so events for other video ids are only
        // logged.
        if (videoId.equals(downloadEvent.getItemId())) {
            downloadState = downloadEvent.getDownloadState();
            // Progress changes only for state 1; in other states the last value is kept, so a
            // paused download keeps its bar position.
            if(1 == downloadEvent.getDownloadState()) {
                downloadProgress = downloadEvent.getDownloadProgress();
            }
            // The size is replaced only by a positive, different value; an event that carries 0
            // keeps the current size and sends no notification.
            if (downloadEvent.getDownloadSize() > 0 && downloadSize != downloadEvent.getDownloadSize()) {
                downloadSize = downloadEvent.getDownloadSize();
                notifyPropertyChanged(BR.downloadSize);
            }
            notifyPropertyChanged(BR.icon);
            notifyPropertyChanged(BR.downloadProgress);
            notifyPropertyChanged(BR.progressVisibility);
            Timber.v("Download Event received for id = %s with type = %s, progress = %s",
                    downloadEvent.getItemId(),
                    downloadEvent.getDownloadState(),
                    downloadEvent.getDownloadProgress());
        } else {
            Timber.d("Download Event is for another item");
        }
    }

    public void estimateDownloadSize(final Context context, final String videoCloudAccountId, final String videoCloudPolicyKey, final int maxBitrate) {
        // A size that is already known needs neither the database nor the network.
        if (downloadSize > 0) {
            return;
        }
        BgsDownloadManagerKt.getOfflineDownloadInfo(videoId, new DatabaseQueryListener<OfflineDownloadInfo>() {
            @Override
            public void onResult(OfflineDownloadInfo result) {
                info = result;
                downloadState = info != null ? info.getDownloadState() : 0;
                downloadProgress = info != null ? info.getProgress() : 0;
                downloadSize = info != null && info.getDownloadSize() > 0 ? info.getDownloadSize() : -1;
                notifyPropertyChanged(BR._all);
                // A positive stored size is enough, so the catalog is not contacted.
                if(downloadSize > 0) {
                    return;
                }
                final OfflineCatalog offlineCatalog = BgsDownloadManagerKt.getOfflineCatalog(
                        context,
                        videoCloudAccountId,
                        videoCloudPolicyKey
                );
                // The bitrate cap is set before the lookup so that the estimate matches the
                // quality that would be downloaded.
                offlineCatalog.setVideoBitrate(maxBitrate);

                offlineCatalog.findVideoByID(videoId, new VideoListener() {
                    @Override
                    public void onVideo(final Video video) {
                        offlineCatalog.estimateSize(video, new MediaDownloadable.OnVideoSizeCallback() {
                            @Override
                            public void onVideoSizeEstimated(long size) {
                                // The estimate is stored as the size and is also passed to the
                                // optional size listener.
                                downloadSize = size;
                                notifyPropertyChanged(BR.downloadSize);
                                if(sizeEstimatedListener != null) {
                                    sizeEstimatedListener.onSizeEstimated(downloadSize);
                                }
                            }
                        });
                    }
                });

            }
        });
    }

    public static void setImageDrawable(ImageView imageView, int imageId) {
        // The drawable is resolved through the image view's own context, so no separate Context
        // parameter is needed.
        Drawable drawable = imageView.getContext().getResources().getDrawable(imageId);
        imageView.setImageDrawable(drawable);
    }

}
