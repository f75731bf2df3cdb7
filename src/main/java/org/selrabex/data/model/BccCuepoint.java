/*
 * Maps one cuepoint record between JSON (Gson field names), an Android SQLite row (ContentValues
 * and Cursor) and a Parcel. Setters keep two copies in step: the typed field and a column entry in
 * mValues. getContentValues either returns those recorded entries or, if none exist yet, builds a
 * full row from the fields. Cursor-built objects go through the setters. Parcel-built objects
 * assign fields directly. Each boolean is stored as an int, and only the value 1 reads back as
 * true.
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

public class BccCuepoint implements Parcelable {

    /**
     * Database row key. A value of 0 counts as unset when getContentValues builds a full row.
     * writeToParcel does not write it, so a copy rebuilt from a Parcel starts at 0.
     */
    private long mRowId;

    /**
     * Column values waiting to be written, keyed by database column name. getContentValues fills
     * in every column only while this is empty.
     */
    private ContentValues mValues = new ContentValues();

    @SerializedName("forceStop")
    private boolean mForceStop;

    @SerializedName("id")
    private String mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("time")
    private double mTime;

    @SerializedName("type")
    private int mType;

    /**
     * JSON keys and column names differ for some fields. For example, JSON "typeEnum" goes to
     * column "type_enum" and JSON "forceStop" to "force_stop".
     */
    @SerializedName("typeEnum")
    private String mTypeEnum;

    @SerializedName("videoId")
    private String mVideoId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("artists")
    private String mArtists;

    @SerializedName("featured")
    private boolean mFeatured;

    @SerializedName("is_free")
    private boolean mIsFree;

    @SerializedName("isrc")
    private String mIsrc;

    @SerializedName("length")
    private double mLength;

    @SerializedName("is_free_preview")
    private boolean mIsFreePreview;

    @SerializedName("chapter_number")
    private int mChapterNumber;

    /**
     * Reads every row from the first one onward and advances the cursor to its end. The cursor is
     * not closed here. A null or empty cursor gives an empty list rather than null.
     */
    public static List<BccCuepoint> listFromCursor(Cursor cursor) {
        List<BccCuepoint> dataList = new ArrayList<BccCuepoint>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                dataList.add(new BccCuepoint(cursor));
            } while (cursor.moveToNext());
        }

        return dataList;
    }

    public void dump() {
        dump("BccCuepoint");
    }

    public String getArtists() {
        return mArtists;
    }

    public int getChapterNumber() {
        return mChapterNumber;
    }

    /**
     * The full row is built only when nothing has been recorded yet. The result is cached in
     * mValues, so later calls return the same map. If any setter ran first, only the recorded
     * columns come back. For example, new BccCuepoint() followed by setTime(12.5) yields just
     * {time=12.5}.
     */
    public ContentValues getContentValues() {
        if (mValues.size() == 0) {
            // The key is left out while the row id is 0, so an insert built from this map carries
            // no _id value.
            if (mRowId > 0) {
                mValues.put("_id", mRowId);
            }
            mValues.put("force_stop", mForceStop);
            mValues.put("id", mId);
            mValues.put("name", mName);
            mValues.put("time", mTime);
            mValues.put("type", mType);
            mValues.put("type_enum", mTypeEnum);
            mValues.put("video_id", mVideoId);
            mValues.put("title", mTitle);
            mValues.put("artists", mArtists);
            mValues.put("featured", mFeatured);
            mValues.put("is_free", mIsFree);
            mValues.put("isrc", mIsrc);
            mValues.put("length", mLength);
            mValues.put("is_free_preview", mIsFreePreview);
            mValues.put("chapter_number", mChapterNumber);
        }

        return mValues;
    }

    public boolean getFeatured() {
        return mFeatured;
    }

    public boolean getForceStop() {
        return mForceStop;
    }

    public String getId() {
        return mId;
    }

    public boolean getIsFree() {
        return mIsFree;
    }

    public boolean getIsFreePreview() {
        return mIsFreePreview;
    }

    public String getIsrc() {
        return mIsrc;
    }

    public double getLength() {
        return mLength;
    }

    public String getName() {
        return mName;
    }

    /**
     * Boxes the primitive field, so the result is never null; an unset row is 0.
     */
    public Long getRowId() {
        return mRowId;
    }

    public double getTime() {
        return mTime;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    public String getTypeEnum() {
        return mTypeEnum;
    }

    public String getVideoId() {
        return mVideoId;
    }

    /**
     * Every setter below updates the field and also records the column in mValues. That recording
     * is what stops getContentValues from building a full row afterwards.
     */
    public void setArtists(String artists) {
        mArtists = artists;
        mValues.put("artists", artists);
    }

    public void setChapterNumber(int chapterNumber) {
        mChapterNumber = chapterNumber;
        mValues.put("chapter_number", chapterNumber);
    }

    public void setFeatured(boolean featured) {
        mFeatured = featured;
        mValues.put("featured", featured);
    }

    public void setForceStop(boolean forceStop) {
        mForceStop = forceStop;
        mValues.put("force_stop", forceStop);
    }

    public void setId(String id) {
        mId = id;
        mValues.put("id", id);
    }

    public void setIsFree(boolean isFree) {
        mIsFree = isFree;
        mValues.put("is_free", isFree);
    }

    public void setIsFreePreview(boolean isFreePreview) {
        mIsFreePreview = isFreePreview;
        mValues.put("is_free_preview", isFreePreview);
    }

    public void setIsrc(String isrc) {
        mIsrc = isrc;
        mValues.put("isrc", isrc);
    }

    public void setLength(double length) {
        mLength = length;
        mValues.put("length", length);
    }

    public void setName(String name) {
        mName = name;
        mValues.put("name", name);
    }

    /**
     * Unlike the full build in getContentValues, this records _id even when rowId is 0.
     */
    public void setRowId(long rowId) {
        mRowId = rowId;
        mValues.put("_id", rowId);
    }

    public void setTime(double time) {
        mTime = time;
        mValues.put("time", time);
    }

    public void setTitle(String title) {
        mTitle = title;
        mValues.put("title", title);
    }

    public void setType(int type) {
        mType = type;
        mValues.put("type", type);
    }

    public void setTypeEnum(String typeEnum) {
        mTypeEnum = typeEnum;
        mValues.put("type_enum", typeEnum);
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
        mValues.put("video_id", videoId);
    }

    //
    // Parcelable API
    //

    public static final Parcelable.Creator<BccCuepoint> CREATOR = new Parcelable.Creator<BccCuepoint>() {
        @Override
        public BccCuepoint createFromParcel(Parcel in) {
            return new BccCuepoint(in);
        }

        @Override
        public BccCuepoint[] newArray(int size) {
            return new BccCuepoint[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the Parcel constructor exactly. Booleans go out as 1 or 0.
        out.writeInt(mForceStop ? 1 : 0);
        out.writeString(mId);
        out.writeString(mName);
        out.writeDouble(mTime);
        out.writeInt(mType);
        out.writeString(mTypeEnum);
        out.writeString(mVideoId);
        out.writeString(mTitle);
        out.writeString(mArtists);
        out.writeInt(mFeatured ? 1 : 0);
        out.writeInt(mIsFree ? 1 : 0);
        out.writeString(mIsrc);
        out.writeDouble(mLength);
        out.writeInt(mIsFreePreview ? 1 : 0);
        out.writeInt(mChapterNumber);
    }

    //
    // Other methods
    //

    public void dump(String tag) {
        // Logs each parceled field at verbose level under the given tag. The row id and mValues
        // are not logged.
        Log.v(tag, "BccCuepoint.mForceStop: " + mForceStop);
        Log.v(tag, "BccCuepoint.mId: " + mId);
        Log.v(tag, "BccCuepoint.mName: " + mName);
        Log.v(tag, "BccCuepoint.mTime: " + mTime);
        Log.v(tag, "BccCuepoint.mType: " + mType);
        Log.v(tag, "BccCuepoint.mTypeEnum: " + mTypeEnum);
        Log.v(tag, "BccCuepoint.mVideoId: " + mVideoId);
        Log.v(tag, "BccCuepoint.mTitle: " + mTitle);
        Log.v(tag, "BccCuepoint.mArtists: " + mArtists);
        Log.v(tag, "BccCuepoint.mFeatured: " + mFeatured);
        Log.v(tag, "BccCuepoint.mIsFree: " + mIsFree);
        Log.v(tag, "BccCuepoint.mIsrc: " + mIsrc);
        Log.v(tag, "BccCuepoint.mLength: " + mLength);
        Log.v(tag, "BccCuepoint.mIsFreePreview: " + mIsFreePreview);
        Log.v(tag, "BccCuepoint.mChapterNumber: " + mChapterNumber);
    }

    public BccCuepoint() {
        // Do nothing.
    }

    public BccCuepoint(Cursor cursor) {
        this(cursor, false);
    }

    /**
     * The prefix lets the same constructor read joined queries whose columns are aliased. For
     * example, "bcccuepoint_time" is read instead of "time".
     */
    public BccCuepoint(Cursor cursor, boolean useTablePrefix) {
        String prefix;
        if (useTablePrefix) {
            prefix = "bcccuepoint_";
        } else {
            prefix = "";
        }

        // The _id column is read without the presence check used for the other columns, so the
        // query must include it. Because this goes through setRowId, mValues is never empty
        // afterwards. As a result, getContentValues returns only the columns this cursor supplied.
        setRowId(cursor.getLong(cursor.getColumnIndex(prefix + "_id")));
        int column;

        // A column missing from the cursor gives index -1 and is skipped. The field then keeps its
        // default and no entry is recorded for it.
        column = cursor.getColumnIndex(prefix + "force_stop");
        if (column >= 0) {
            // Only a stored 1 maps to true; 0, 2 or any other integer becomes false.
            setForceStop(cursor.getInt(column) == 1 ? true : false);
        }
        column = cursor.getColumnIndex(prefix + "id");
        if (column >= 0) {
            setId(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "name");
        if (column >= 0) {
            setName(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "time");
        if (column >= 0) {
            setTime(cursor.getDouble(column));
        }
        column = cursor.getColumnIndex(prefix + "type");
        if (column >= 0) {
            setType(cursor.getInt(column));
        }
        column = cursor.getColumnIndex(prefix + "type_enum");
        if (column >= 0) {
            setTypeEnum(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "video_id");
        if (column >= 0) {
            setVideoId(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "title");
        if (column >= 0) {
            setTitle(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "artists");
        if (column >= 0) {
            setArtists(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "featured");
        if (column >= 0) {
            setFeatured(cursor.getInt(column) == 1 ? true : false);
        }
        column = cursor.getColumnIndex(prefix + "is_free");
        if (column >= 0) {
            setIsFree(cursor.getInt(column) == 1 ? true : false);
        }
        column = cursor.getColumnIndex(prefix + "isrc");
        if (column >= 0) {
            setIsrc(cursor.getString(column));
        }
        column = cursor.getColumnIndex(prefix + "length");
        if (column >= 0) {
            setLength(cursor.getDouble(column));
        }
        column = cursor.getColumnIndex(prefix + "is_free_preview");
        if (column >= 0) {
            setIsFreePreview(cursor.getInt(column) == 1 ? true : false);
        }
        column = cursor.getColumnIndex(prefix + "chapter_number");
        if (column >= 0) {
            setChapterNumber(cursor.getInt(column));
        }
    }

    // Parcelable constructor
    public BccCuepoint(Parcel in) {
        // Reads in the same order writeToParcel writes. Fields are assigned directly rather than
        // through setters, so mValues stays empty. getContentValues will then build a full row,
        // without _id because the row id is 0.
        mForceStop = in.readInt() == 1 ? true : false;
        mId = in.readString();
        mName = in.readString();
        mTime = in.readDouble();
        mType = in.readInt();
        mTypeEnum = in.readString();
        mVideoId = in.readString();
        mTitle = in.readString();
        mArtists = in.readString();
        mFeatured = in.readInt() == 1 ? true : false;
        mIsFree = in.readInt() == 1 ? true : false;
        mIsrc = in.readString();
        mLength = in.readDouble();
        mIsFreePreview = in.readInt() == 1 ? true : false;
        mChapterNumber = in.readInt();
    }
}
