/*
 * Maps one playlist record between JSON, an Android SQLite row and a Parcel. Its nested video list
 * is held in memory as a List but stored in the database as a single JSON text column. Setters
 * update the field and record the column in mValues. getContentValues returns those recorded
 * columns, or builds a full row (serializing the videos) only if none were recorded. Cursor reads
 * go through the setters, and a video column is parsed back from JSON by the String overload of
 * setVideos.
 */
package org.selrabex.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BccPlaylist implements Parcelable {

    /**
     * Database row key. A value of 0 counts as unset when a full row is built, and the Parcel does
     * not carry it.
     */
    private long mRowId;

    /**
     * Column values waiting to be written. Once any setter has run, getContentValues returns only
     * these entries instead of a full row.
     */
    private ContentValues mValues = new ContentValues();

    @SerializedName("id")
    private String mId;

    @SerializedName("referenceId")
    private String mReferenceId;

    @SerializedName("name")
    private String mName;

    /**
     * Kept as a typed list here but stored under the single column "videos" as a JSON array
     * string.
     */
    @SerializedName("videos")
    private List<BccVideo> mVideos;

    @SerializedName("thumbnailURL")
    private String mThumbnailUrl;

    @SerializedName("playlistType")
    private String mPlaylistType;

    //
    // Data model methods
    //

    public static List<BccPlaylist> listFromCursor(Cursor cursor) {
        // Walks every row from the first one and adds a playlist per row. The cursor is left at
        // its end and not closed. A null or empty cursor gives an empty list.
        List<BccPlaylist> dataList = new ArrayList<BccPlaylist>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                dataList.add(new BccPlaylist(cursor));
            } while (cursor.moveToNext());
        }

        return dataList;
    }

    public void dump() {
        dump("BccPlaylist");
    }

    public ContentValues getContentValues() {
        // A full row is built only when nothing has been recorded. The result is cached in
        // mValues, so later calls skip this block.
        if (mValues.size() == 0) {
            Gson gson = new Gson();
            if (mRowId > 0) {
                mValues.put("_id", mRowId);
            }
            mValues.put("id", mId);
            mValues.put("reference_id", mReferenceId);
            mValues.put("name", mName);
            java.lang.reflect.Type listType = new TypeToken<List<BccVideo>>() {
            }.getType();
            // The list is written as JSON text under its generic type. A null list is written as
            // the text "null".
            String json = gson.toJson(mVideos, listType);
            mValues.put("videos", json);
            mValues.put("thumbnail_url", mThumbnailUrl);
            mValues.put("playlist_type", mPlaylistType);
        }

        return mValues;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getPlaylistType() {
        return mPlaylistType;
    }

    public String getReferenceId() {
        return mReferenceId;
    }

    public Long getRowId() {
        return mRowId;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public List<BccVideo> getVideos() {
        return mVideos;
    }

    /**
     * Like each setter below, this changes both the field and the recorded column in mValues.
     */
    public void setId(String id) {
        mId = id;
        mValues.put("id", id);
    }

    public void setName(String name) {
        mName = name;
        mValues.put("name", name);
    }

    public void setPlaylistType(String playlistType) {
        mPlaylistType = playlistType;
        mValues.put("playlist_type", playlistType);
    }

    public void setReferenceId(String referenceId) {
        mReferenceId = referenceId;
        mValues.put("reference_id", referenceId);
    }

    public void setRowId(long rowId) {
        mRowId = rowId;
        mValues.put("_id", rowId);
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        mThumbnailUrl = thumbnailUrl;
        mValues.put("thumbnail_url", thumbnailUrl);
    }

    /**
     * Serializes the list right away, so the recorded column matches what getContentValues would
     * build for the same list.
     */
    public void setVideos(List<BccVideo> videos) {
        mVideos = videos;
        Gson gson = new Gson();
        java.lang.reflect.Type listType = new TypeToken<List<BccVideo>>() {
        }.getType();
        String json = gson.toJson(mVideos, listType);
        mValues.put("videos", json);
    }

    //
    // Parcelable API
    //

    public static final Parcelable.Creator<BccPlaylist> CREATOR = new Parcelable.Creator<BccPlaylist>() {
        @Override
        public BccPlaylist createFromParcel(Parcel in) {
            return new BccPlaylist(in);
        }

        @Override
        public BccPlaylist[] newArray(int size) {
            return new BccPlaylist[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the Parcel constructor. The row id and mValues are not
        // written.
        out.writeString(mId);
        out.writeString(mReferenceId);
        out.writeString(mName);
        out.writeList(mVideos);
        out.writeString(mThumbnailUrl);
        out.writeString(mPlaylistType);
    }

    //
    // Other methods
    //

    public void dump(String tag) {
        Log.v(tag, "BccPlaylist.mId: " + mId);
        Log.v(tag, "BccPlaylist.mReferenceId: " + mReferenceId);
        Log.v(tag, "BccPlaylist.mName: " + mName);
        if (mVideos == null) {
            Log.v(tag, "mVideos is null");
        } else if (mVideos.isEmpty()) {
            Log.v(tag, "mVideos is empty");
        } else {
            Log.v(tag, "BccPlaylist.mVideos items:");
            for (int i = 0; i < mVideos.size(); i++) {
                Log.v(tag, "  mVideos[" + i + "]: " + mVideos.get(i));
            }
        }
        Log.v(tag, "BccPlaylist.mThumbnailUrl: " + mThumbnailUrl);
        Log.v(tag, "BccPlaylist.mPlaylistType: " + mPlaylistType);
    }

    public BccPlaylist() {
        // Do nothing.
    }

    public BccPlaylist(Cursor cursor) {
        this(cursor, false);
    }

    public BccPlaylist(Cursor cursor, boolean useTablePrefix) {
        String prefix;
        if (useTablePrefix) {
            prefix = "bccplaylist_";
        } else {
            prefix = "";
        }

        // The _id column is read with no presence check, so the query must supply it. This call
        // also makes mValues non-empty, which means getContentValues returns only columns found in
        // the cursor.
        setRowId(cursor.getLong(cursor.getColumnIndex(prefix + "_id")));
        int column;

        column = cursor.getColumnIndex(prefix + "id");
        if (column >= 0) {
            setId(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "reference_id");
        if (column >= 0) {
            setReferenceId(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "name");
        if (column >= 0) {
            setName(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "videos");
        if (column >= 0) {
            // Passes the stored text to the String overload, which parses it back into a list.
            setVideos(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "thumbnail_url");
        if (column >= 0) {
            setThumbnailUrl(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "playlist_type");
        if (column >= 0) {
            setPlaylistType(cursor.getString(column));
        }
    }

    /**
     * Parses the JSON into mVideos but records the original string unchanged as the column value.
     * A null string gives a null list, and the column value recorded is null.
     */
    public void setVideos(String json) {
        Gson gson = new Gson();
        java.lang.reflect.Type listType = new TypeToken<List<BccVideo>>() {
        }.getType();

        mVideos = gson.fromJson(json, listType);
        mValues.put("videos", json);
    }

    // Parcelable constructor
    public BccPlaylist(Parcel in) {
        // Reads in the same order writeToParcel writes. The fields are assigned directly, so
        // mValues stays empty and getContentValues will build a full row.
        mId = in.readString();
        mReferenceId = in.readString();
        mName = in.readString();
        // A fresh list is created, so the rebuilt object always has a non-null video list.
        // Elements are created with the class loader of BccVideo.
        mVideos = new ArrayList<BccVideo>();
        in.readList(mVideos, BccVideo.class.getClassLoader());
        mThumbnailUrl = in.readString();
        mPlaylistType = in.readString();
    }
}
