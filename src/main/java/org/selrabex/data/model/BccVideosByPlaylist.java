/*
 * Models one row that links a playlist id to a video id at a position, and moves that row between
 * a database Cursor, ContentValues and Parcels. Every setter stores its field and also puts the
 * same value into the shared mValues map under its column name, so an object read from a cursor
 * already has a filled map. getContentValues builds the map from the fields only while it is still
 * empty. The Parcel path carries the playlist id, video id and position but not the row id.
 * listFromCursor turns every row of a cursor into one object through the Cursor constructor.
 */
package org.selrabex.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BccVideosByPlaylist implements Parcelable {

    private long mRowId;
    private String mPlaylistId;
    private String mVideoId;
    private int mPositionInPlaylist;
    /**
     * Column-name-to-value map shared by the setters and getContentValues. Its keys are "_id",
     * "playlist_id", "video_id" and "position_in_playlist".
     */
    private ContentValues mValues = new ContentValues();

    public BccVideosByPlaylist() {
    }

    /**
     * A null cursor or a cursor with no rows gives an empty list, never null. Otherwise the list
     * follows the cursor's row order: three rows give three objects. The cursor is left past its
     * last row.
     */
    public static List<BccVideosByPlaylist> listFromCursor(Cursor cursor) {
        List<BccVideosByPlaylist> list = new ArrayList<BccVideosByPlaylist>();
        if (cursor != null  && cursor.moveToFirst()) {
            while (true) {
                BccVideosByPlaylist bccvideosbyplaylist = new BccVideosByPlaylist(cursor);
                list.add(bccvideosbyplaylist);
                if (cursor.moveToNext() == false) {
                    break;
                }
            }
        }
        return list;
    }

    // dump the class
    public void dump() {
        dump("BccVideosByPlaylist");
    }

    // ------------ LANDMARK: get and set accessors ------------

    public ContentValues getContentValues() {
        // The map is filled from the fields only when no setter has run. Once any setter has put a
        // value, the map is returned as it stands and holds just the columns set so far.
        if (mValues.size() == 0) {
            // A row id of zero or below is not put, so the map has no "_id" key for an object that
            // has no row id yet.
            if (mRowId > 0) {
                mValues.put("_id", mRowId);
            }
            mValues.put("playlist_id", mPlaylistId);
            mValues.put("video_id", mVideoId);
            mValues.put("position_in_playlist", mPositionInPlaylist);
        }
        return mValues;
    }

    public String getPlaylistId() {
        return mPlaylistId;
    }

    public int getPositionInPlaylist() {
        return mPositionInPlaylist;
    }

    /**
     * Boxes the primitive field, so the result is never null. It is 0 when no row id was set,
     * including after unparcelling.
     */
    public Long getRowId() {
        return mRowId;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setPlaylistId(String playlistId) {
        mPlaylistId = playlistId;
        // Keeps mValues in step with the field, so getContentValues returns the new value without
        // rebuilding the map.
        mValues.put("playlist_id", mPlaylistId);
    }

    public void setPositionInPlaylist(int positionInPlaylist) {
        mPositionInPlaylist = positionInPlaylist;
        mValues.put("position_in_playlist", mPositionInPlaylist);
    }

    public void setRowId(long rowId) {
        mRowId = rowId;
        mValues.put("_id", mRowId);
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
        mValues.put("video_id", mVideoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // ------------ LANDMARK: Parcelable implementation ------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Must match the read order in the Parcel constructor. The row id and mValues are not
        // written.
        dest.writeString(mPlaylistId);
        dest.writeString(mVideoId);
        dest.writeInt(mPositionInPlaylist);
    }

    public static final Parcelable.Creator<BccVideosByPlaylist> CREATOR =
            new Parcelable.Creator<BccVideosByPlaylist>() {
                public BccVideosByPlaylist createFromParcel(Parcel in) {
                    return new BccVideosByPlaylist(in);
                }

                public BccVideosByPlaylist[] newArray(int size) {
                    return new BccVideosByPlaylist[size];
                }
            };

    public BccVideosByPlaylist(Parcel in) {

        // mValues stays empty here, so a later getContentValues builds it from these three fields.
        mPlaylistId = in.readString();
        mVideoId = in.readString();
        mPositionInPlaylist = in.readInt();
    }

    // ------------ LANDMARK: Miscellaneous methods ------------

    public void dump(String tag) {

        Log.v(tag, "BccVideosByPlaylist.mPlaylistId: " + mPlaylistId);
        Log.v(tag, "BccVideosByPlaylist.mVideoId: " + mVideoId);
        Log.v(tag, "BccVideosByPlaylist.mPositionInPlaylist: " + mPositionInPlaylist);
    }

    public BccVideosByPlaylist(Cursor cursor) {
        this(cursor, false);
    }

    /**
     * With prefixed true, each column name gets "bccvideosbyplaylist_" in front, for example
     * "bccvideosbyplaylist_playlist_id". This lets rows from a query that joins several tables be
     * read.
     */
    public BccVideosByPlaylist(Cursor cursor, boolean prefixed) {

        String prefix = "";
        if (prefixed) {
            prefix = "bccvideosbyplaylist_";
        }

        // The id column is read without checking its index, so the cursor must contain it. The
        // other columns are skipped when absent.
        setRowId(cursor.getLong(cursor.getColumnIndex(prefix + "_id")));

        int index;

        // A missing column leaves its field at null or 0 and its key out of mValues.
        index = cursor.getColumnIndex(prefix + "playlist_id");
        if (index >= 0) {
            setPlaylistId(cursor.getString(index));
        }

        index = cursor.getColumnIndex(prefix + "video_id");
        if (index >= 0) {
            setVideoId(cursor.getString(index));
        }

        index = cursor.getColumnIndex(prefix + "position_in_playlist");
        if (index >= 0) {
            setPositionInPlaylist(cursor.getInt(index));
        }
    }
}
