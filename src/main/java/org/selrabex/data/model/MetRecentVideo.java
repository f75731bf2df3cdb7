/*
 * Models one recently watched video: its reference id (JSON key "upc"), the seconds watched as a
 * double and its position in the list. It moves between Gson fields, a database Cursor,
 * ContentValues and Parcels. Each setter mirrors its value into the shared mValues map.
 * getContentValues fills the map from the fields only while it is empty. Parcels carry the three
 * data fields but not the row id.
 */
package org.selrabex.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MetRecentVideo implements Parcelable {

    private long mRowId;
    /**
     * A double, so fractional seconds such as 12.5 survive the cursor, the map and the Parcel
     * unchanged.
     */
    @SerializedName("seconds_watched") private double mSecondsWatched;
    @SerializedName("upc") private String mVideoReferenceId;
    @SerializedName("position_in_list") private int mPositionInList;
    /**
     * Column-name-to-value map. Its keys are "_id", "seconds_watched", "video_reference_id" and
     * "position_in_list".
     */
    private ContentValues mValues = new ContentValues();

    public MetRecentVideo() {
    }

    /**
     * A null or empty cursor gives an empty list, never null. Otherwise each row becomes one entry
     * in cursor order, and the cursor is left past its last row.
     */
    public static List<MetRecentVideo> listFromCursor(Cursor cursor) {
        List<MetRecentVideo> list = new ArrayList<MetRecentVideo>();
        if (cursor != null  && cursor.moveToFirst()) {
            while (true) {
                MetRecentVideo metrecentvideo = new MetRecentVideo(cursor);
                list.add(metrecentvideo);
                if (cursor.moveToNext() == false) {
                    break;
                }
            }
        }
        return list;
    }

    // dump the class
    public void dump() {
        dump("MetRecentVideo");
    }

    // ------------ LANDMARK: get and set accessors ------------

    public ContentValues getContentValues() {
        // Built from the fields only if no setter has run. After any setter, the map is returned
        // as it stands and holds only the columns set so far.
        if (mValues.size() == 0) {
            if (mRowId > 0) {
                mValues.put("_id", mRowId);
            }
            // Zero values are put as well, so a fresh object yields 0.0 seconds and position 0
            // rather than leaving those keys out.
            mValues.put("seconds_watched", mSecondsWatched);
            mValues.put("video_reference_id", mVideoReferenceId);
            mValues.put("position_in_list", mPositionInList);
        }
        return mValues;
    }

    public int getPositionInList() {
        return mPositionInList;
    }

    /**
     * Boxes the primitive, so the result is never null. It is 0 when no row id was set.
     */
    public Long getRowId() {
        return mRowId;
    }

    public double getSecondsWatched() {
        return mSecondsWatched;
    }

    public String getVideoReferenceId() {
        return mVideoReferenceId;
    }

    public void setPositionInList(int positionInList) {
        mPositionInList = positionInList;
        mValues.put("position_in_list", mPositionInList);
    }

    public void setRowId(long rowId) {
        mRowId = rowId;
        mValues.put("_id", mRowId);
    }

    /**
     * Keeps the map in step with the field, so getContentValues reports the new value without a
     * rebuild.
     */
    public void setSecondsWatched(double secondsWatched) {
        mSecondsWatched = secondsWatched;
        mValues.put("seconds_watched", mSecondsWatched);
    }

    public void setVideoReferenceId(String videoReferenceId) {
        mVideoReferenceId = videoReferenceId;
        mValues.put("video_reference_id", mVideoReferenceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // ------------ LANDMARK: Parcelable implementation ------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The Parcel constructor reads a double, a string and an int in this order. The row id and
        // mValues are not sent.
        dest.writeDouble(mSecondsWatched);
        dest.writeString(mVideoReferenceId);
        dest.writeInt(mPositionInList);
    }

    public static final Parcelable.Creator<MetRecentVideo> CREATOR =
            new Parcelable.Creator<MetRecentVideo>() {
                public MetRecentVideo createFromParcel(Parcel in) {
                    return new MetRecentVideo(in);
                }

                public MetRecentVideo[] newArray(int size) {
                    return new MetRecentVideo[size];
                }
            };

    public MetRecentVideo(Parcel in) {

        // The map stays empty after unparcelling, so getContentValues builds it from these fields,
        // without "_id" since the row id is 0.
        mSecondsWatched = in.readDouble();
        mVideoReferenceId = in.readString();
        mPositionInList = in.readInt();
    }

    // ------------ LANDMARK: Miscellaneous methods ------------

    public void dump(String tag) {

        Log.v(tag, "MetRecentVideo.mSecondsWatched: " + mSecondsWatched);
        Log.v(tag, "MetRecentVideo.mVideoReferenceId: " + mVideoReferenceId);
        Log.v(tag, "MetRecentVideo.mPositionInList: " + mPositionInList);
    }

    public MetRecentVideo(Cursor cursor) {
        this(cursor, false);
    }

    /**
     * With prefixed true, column names get "metrecentvideo_" in front, for example
     * "metrecentvideo_seconds_watched". This lets rows from a joined query be read.
     */
    public MetRecentVideo(Cursor cursor, boolean prefixed) {

        String prefix = "";
        if (prefixed) {
            prefix = "metrecentvideo_";
        }

        // The id column is read without an index check, so the cursor must contain it.
        setRowId(cursor.getLong(cursor.getColumnIndex(prefix + "_id")));

        int index;

        // A missing column leaves its field at its default (0.0, null or 0) and its key out of
        // mValues.
        index = cursor.getColumnIndex(prefix + "seconds_watched");
        if (index >= 0) {
            setSecondsWatched(cursor.getDouble(index));
        }

        index = cursor.getColumnIndex(prefix + "video_reference_id");
        if (index >= 0) {
            setVideoReferenceId(cursor.getString(index));
        }

        index = cursor.getColumnIndex(prefix + "position_in_list");
        if (index >= 0) {
            setPositionInList(cursor.getInt(index));
        }
    }
}
