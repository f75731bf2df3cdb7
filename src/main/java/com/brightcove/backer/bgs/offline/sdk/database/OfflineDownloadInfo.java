/*
 * Holds one download record, stored as a Room row and handed between components as a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, with a
 * presence byte before the optional image map, so the two must always change together. CREATOR
 * rebuilds instances from that stream. Extras are kept as JSON text and parsed on demand by
 * getOfflineExtrasObject. The remaining members are plain getters and setters through which Room
 * binds and reads each private field.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One stored download, keyed by contentId (the performance's reference id). The 26 columns are the
 * ones OfflineDownloadInfoDao_Impl binds and reads.
 */
@Entity
public class OfflineDownloadInfo implements Parcelable {

    /**
     * Must be set before the record is stored, since Room maps it to the NOT NULL primary-key
     * column.
     */
    @PrimaryKey
    @NonNull
    private String contentId;
    private String videoCloudAssetId;
    /**
     * ColumnInfo gives the column the name profile_id, while the field keeps the name profileId;
     * the same applies to account_id below.
     */
    @ColumnInfo(name = "profile_id")
    private String profileId;
    @ColumnInfo(name = "account_id")
    private String accountId;
    private String name;
    private String videoCloudAccountId;
    private String videoCloudPolicyKey;
    private String imageUrl;
    /**
     * Booleans are stored as INTEGER 0 or 1 and written to a Parcel as one byte each.
     */
    private boolean isMovie;
    /**
     * Holds one of the download manager's state constants, from 0 for none through 6 for deleted.
     */
    private int downloadState;
    /**
     * Milliseconds since the epoch when the download was requested; the rental expiry is measured
     * from it.
     */
    private long created;
    private String rating;
    private int durationMinutes;
    private int numMinutesRemaining;
    private String description;
    private String downloadId;
    /**
     * The total size in bytes, taken from the transfer's reports.
     */
    private long downloadSize;
    private int seasonNumber;
    private int episodeNumber;
    /**
     * Set to created plus the allowed hours in milliseconds. For example, 48 hours from a created
     * value of 1000 gives 1000 + 172,800,000 = 172,801,000.
     */
    private long rentalExpirationDate;
    /**
     * A length in milliseconds, not a point in time. For example, 24 play hours are stored as
     * 86,400,000.
     */
    private long playDuration;
    /**
     * A percentage from 0 to 100. For example, 25,000 of 100,000 bytes gives 25.0, and a report
     * with a total of 0 gives 0.0.
     */
    private double progress;
    private boolean isDeleted;
    private boolean allowMobileData;
    /**
     * JSON text of the extras given when the download was requested.
     */
    private String offlineExtras;
    /**
     * Extra key to the local path of an image saved for this download.
     */
    private Map<String, String> offlineImageMap;

    public OfflineDownloadInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a field added on only one side
     * shifts every later read.
     */
    protected OfflineDownloadInfo(Parcel in) {
        contentId = in.readString();
        videoCloudAssetId = in.readString();
        profileId = in.readString();
        accountId = in.readString();
        name = in.readString();
        videoCloudAccountId = in.readString();
        videoCloudPolicyKey = in.readString();
        imageUrl = in.readString();
        // Any nonzero byte reads as true.
        isMovie = in.readByte() != 0;
        downloadState = in.readInt();
        created = in.readLong();
        rating = in.readString();
        durationMinutes = in.readInt();
        numMinutesRemaining = in.readInt();
        description = in.readString();
        downloadId = in.readString();
        downloadSize = in.readLong();
        seasonNumber = in.readInt();
        episodeNumber = in.readInt();
        rentalExpirationDate = in.readLong();
        playDuration = in.readLong();
        progress = in.readDouble();
        isDeleted = in.readByte() != 0;
        allowMobileData = in.readByte() != 0;
        offlineExtras = in.readString();
        // The presence byte: 0 leaves offlineImageMap null, so a null map comes back null rather
        // than empty.
        if (in.readByte() != 0) {
            offlineImageMap = new HashMap<>();
            in.readMap(offlineImageMap, String.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(videoCloudAssetId);
        dest.writeString(profileId);
        dest.writeString(accountId);
        dest.writeString(name);
        dest.writeString(videoCloudAccountId);
        dest.writeString(videoCloudPolicyKey);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (isMovie ? 1 : 0));
        dest.writeInt(downloadState);
        dest.writeLong(created);
        dest.writeString(rating);
        dest.writeInt(durationMinutes);
        dest.writeInt(numMinutesRemaining);
        dest.writeString(description);
        dest.writeString(downloadId);
        dest.writeLong(downloadSize);
        dest.writeInt(seasonNumber);
        dest.writeInt(episodeNumber);
        dest.writeLong(rentalExpirationDate);
        dest.writeLong(playDuration);
        dest.writeDouble(progress);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeByte((byte) (allowMobileData ? 1 : 0));
        dest.writeString(offlineExtras);
        // Writes 1 followed by the map, or a lone 0, matching the check in the Parcel constructor.
        dest.writeByte((byte) (offlineImageMap != null ? 1 : 0));
        if (offlineImageMap != null) {
            dest.writeMap(offlineImageMap);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    /**
     * Android looks up this static field, named CREATOR, to rebuild instances from a Parcel.
     */
    public static final Creator<OfflineDownloadInfo> CREATOR = new Creator<OfflineDownloadInfo>() {
        @Override
        public OfflineDownloadInfo createFromParcel(Parcel in) {
            return new OfflineDownloadInfo(in);
        }

        @Override
        public OfflineDownloadInfo[] newArray(int size) {
            return new OfflineDownloadInfo[size];
        }
    };

    /**
     * The extras parsed from offlineExtras; an empty object when there are none or they don't
     * parse.
     */
    @Ignore
    public JSONObject getOfflineExtrasObject() {
        // A null value and text that fails to parse both end in a fresh empty object, so callers
        // can use the opt getters without checking for null.
        if (offlineExtras != null) {
            try {
                return new JSONObject(offlineExtras);
            } catch (JSONException e) {
                // falls through to the empty object
            }
        }
        return new JSONObject();
    }

    @NonNull
    public String getContentId() {
        return contentId;
    }

    public void setContentId(@NonNull String contentId) {
        this.contentId = contentId;
    }

    public String getVideoCloudAssetId() {
        return videoCloudAssetId;
    }

    public void setVideoCloudAssetId(String videoCloudAssetId) {
        this.videoCloudAssetId = videoCloudAssetId;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoCloudAccountId() {
        return videoCloudAccountId;
    }

    public void setVideoCloudAccountId(String videoCloudAccountId) {
        this.videoCloudAccountId = videoCloudAccountId;
    }

    public String getVideoCloudPolicyKey() {
        return videoCloudPolicyKey;
    }

    public void setVideoCloudPolicyKey(String videoCloudPolicyKey) {
        this.videoCloudPolicyKey = videoCloudPolicyKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isMovie() {
        return isMovie;
    }

    public void setMovie(boolean movie) {
        isMovie = movie;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public int getNumMinutesRemaining() {
        return numMinutesRemaining;
    }

    public void setNumMinutesRemaining(int numMinutesRemaining) {
        this.numMinutesRemaining = numMinutesRemaining;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public long getRentalExpirationDate() {
        return rentalExpirationDate;
    }

    public void setRentalExpirationDate(long rentalExpirationDate) {
        this.rentalExpirationDate = rentalExpirationDate;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getAllowMobileData() {
        return allowMobileData;
    }

    public void setAllowMobileData(boolean allowMobileData) {
        this.allowMobileData = allowMobileData;
    }

    public String getOfflineExtras() {
        return offlineExtras;
    }

    public void setOfflineExtras(String offlineExtras) {
        this.offlineExtras = offlineExtras;
    }

    /**
     * Returns the held map itself, so changes made through it alter this record.
     */
    public Map<String, String> getOfflineImageMap() {
        return offlineImageMap;
    }

    /**
     * Keeps the given map as it is; the download manager builds a new map each time it adds an
     * image path rather than changing the old one.
     */
    public void setOfflineImageMap(Map<String, String> offlineImageMap) {
        this.offlineImageMap = offlineImageMap;
    }
}
