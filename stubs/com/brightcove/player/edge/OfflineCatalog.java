// Stands in for the video-player SDK's offline catalog: the catalog stand-in's lookups, plus copies
// of its videos downloaded into app storage (a source file and the video's JSON per video id).
package com.brightcove.player.edge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;
import com.brightcove.player.offline.MediaDownloadable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OfflineCatalog extends Catalog {

    /**
     * Running transfers by video id, shared by every instance as the SDK's one download engine.
     */
    private static final Map<String, Transfer> TRANSFERS = new ConcurrentHashMap<>();

    /**
     * Transfers move at this steady rate, as over a network, so a download can be watched, paused
     * and cancelled while it runs.
     */
    private static final long BYTES_PER_SECOND = 64 * 1024;

    private final Context context;

    OfflineCatalog(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Told the progress of a transfer, on the transfer's thread. A paused or deleted transfer just
     * stops: it reports nothing more.
     */
    public interface DownloadListener {
        void onDownloadProgress(Video video, long bytesDownloaded, long totalBytes);

        void onDownloadCompleted(Video video, long totalBytes);

        void onDownloadFailed(Video video, String reason);
    }

    public static File getDownloadDirectory(Context context) {
        return new File(context.getFilesDir(), "offline_videos");
    }

    /**
     * The catalog stand-in serves one rendition per video, so a bitrate cap has nothing to choose.
     */
    public void setVideoBitrate(int bitrate) {
    }

    /**
     * Answers the size of the video's source in bytes (-1 when unknown) on the main looper.
     */
    public void estimateSize(Video video, MediaDownloadable.OnVideoSizeCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            long size = -1;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(source(video)).openConnection();
                size = connection.getContentLengthLong();
                connection.disconnect();
            } catch (IOException e) {
                // the size stays unknown
            }
            long estimated = size;
            main.post(() -> callback.onVideoSizeEstimated(estimated));
        }).start();
    }

    /**
     * The downloaded copy of a video, its source pointing at the local file; null unless the
     * download has completed.
     */
    public Video findOfflineVideoById(String videoId) {
        File media = mediaFile(videoId);
        File json = jsonFile(videoId);
        if (!media.isFile() || !json.isFile()) {
            return null;
        }
        try {
            Video video = videoFromJson(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
            video.getProperties().put(Video.SOURCES, Collections.singletonList(media.toURI().toString()));
            return video;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Starts transferring the video's source into app storage on a background thread, continuing
     * the partial file a pause left. A running transfer of the same video is stopped first.
     */
    public void downloadVideo(Video video, DownloadListener listener) {
        stop(video.getId());
        Transfer transfer = new Transfer(video, listener);
        TRANSFERS.put(video.getId(), transfer);
        transfer.start();
    }

    /**
     * Stops the transfer, keeping the partial file. Returns once the transfer has stopped.
     */
    public void pauseVideoDownload(String videoId) {
        stop(videoId);
    }

    /**
     * Stops any transfer and removes the video's files, partial or complete.
     */
    public void deleteVideo(String videoId) {
        stop(videoId);
        partFile(videoId).delete();
        mediaFile(videoId).delete();
        jsonFile(videoId).delete();
    }

    private static void stop(String videoId) {
        Transfer transfer = TRANSFERS.remove(videoId);
        if (transfer != null) {
            transfer.stopped = true;
            try {
                transfer.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static String source(Video video) {
        return ((List<String>) video.getProperties().get(Video.SOURCES)).get(0);
    }

    private File mediaFile(String videoId) {
        return new File(getDownloadDirectory(context), videoId + ".mp4");
    }

    private File partFile(String videoId) {
        return new File(getDownloadDirectory(context), videoId + ".mp4.part");
    }

    private File jsonFile(String videoId) {
        return new File(getDownloadDirectory(context), videoId + ".json");
    }

    private class Transfer extends Thread {
        private final Video video;
        private final DownloadListener listener;
        volatile boolean stopped;

        Transfer(Video video, DownloadListener listener) {
            this.video = video;
            this.listener = listener;
        }

        @Override
        public void run() {
            String videoId = video.getId();
            File part = partFile(videoId);
            try {
                getDownloadDirectory(context).mkdirs();
                HttpURLConnection jsonConnection = (HttpURLConnection) catalogUrl("videos/" + videoId).openConnection();
                if (jsonConnection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + jsonConnection.getResponseCode() + " for video " + videoId);
                }
                try (InputStream in = jsonConnection.getInputStream()) {
                    Files.write(jsonFile(videoId).toPath(), in.readAllBytes());
                }
                jsonConnection.disconnect();

                long done = part.length();
                HttpURLConnection connection = (HttpURLConnection) new URL(source(video)).openConnection();
                if (done > 0) {
                    connection.setRequestProperty("Range", "bytes=" + done + "-");
                }
                int code = connection.getResponseCode();
                if (code != 200 && code != 206) {
                    throw new IOException("HTTP " + code + " for " + source(video));
                }
                long length = connection.getContentLengthLong();
                long total = length < 0 ? -1 : (code == 206 ? done + length : length);
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(part, true)) {
                    byte[] buffer = new byte[8192];
                    if (code == 200) {
                        // the server sent the whole file: pass over what the partial file holds
                        long skip = done;
                        while (skip > 0) {
                            int n = in.read(buffer, 0, (int) Math.min(buffer.length, skip));
                            if (n < 0) {
                                break;
                            }
                            skip -= n;
                        }
                    }
                    long lastPercent = -1;
                    int n;
                    while (!stopped && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        Thread.sleep(n * 1000L / BYTES_PER_SECOND);
                        long percent = total > 0 ? done * 100 / total : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.onDownloadProgress(video, done, total);
                        }
                    }
                }
                connection.disconnect();
                if (stopped) {
                    return;
                }
                if (!part.renameTo(mediaFile(videoId))) {
                    throw new IOException("cannot keep " + part);
                }
                TRANSFERS.remove(videoId, this);
                listener.onDownloadCompleted(video, done);
            } catch (InterruptedException e) {
                // stopped while waiting: the partial file stays
            } catch (IOException e) {
                if (!stopped) {
                    TRANSFERS.remove(videoId, this);
                    listener.onDownloadFailed(video, e.toString());
                }
            }
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context, EventEmitter eventEmitter, String accountId) {
            this.context = context;
        }

        public Builder setPolicy(String policy) {
            return this;
        }

        public OfflineCatalog build() {
            return new OfflineCatalog(context);
        }
    }
}
