/*
 * Models a favorite (an id, a video reference id taken from JSON key "upc", a user id and a
 * favorite date) and moves it between Gson JSON, a database Cursor, ContentValues and Parcels. In
 * memory, in JSON and in Parcels the date is text in "yyyy-MM-dd" form. In the database it is a
 * long of epoch milliseconds under "favorite_date". The setters mirror each value into the shared
 * mValues map, and getContentValues fills the map from the fields only while it is empty. The
 * Cursor constructor turns the stored milliseconds back into text through setFavoriteDate(long).
 */
package org.selrabex.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MetFavorite  implements Parcelable {

    /**
     * Keeps only the day, so any time of day is dropped on formatting. Parsing the text back gives
     * the start of that day in the default time zone.
     */
    private final static String FAVORITE_DATE_TIME_FORMAT = "yyyy-MM-dd";

    private long mRowId;
    @SerializedName("fav_date") private String mFavoriteDate;
    @SerializedName("id") private String mId;
    @SerializedName("upc") private String mVideoReferenceId;
    @SerializedName("user") private String mUserId;
    /**
     * Column-name-to-value map kept in step by the setters. Its keys are "_id", "favorite_date",
     * "id", "video_reference_id" and "user_id".
     */
    private ContentValues mValues = new ContentValues();

    public MetFavorite() {
    }

    private String convertDateToString(Date date, String dateTimeFormat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimeFormat, Locale.US);
        return dateFormat.format(date);
    }

    private Date convertStringToDate(String dateTimeString, String dateTimeFormat) {
        if (TextUtils.isEmpty(dateTimeString) || TextUtils.isEmpty(dateTimeFormat)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimeFormat, Locale.US);
        Date date = null;
        try {
            // parse the string
            date = dateFormat.parse(dateTimeString);
        } catch (ParseException e) {
            // Bad text is only printed, and the method returns null. getFavoriteDate and the map
            // code treat that null as "no date".
            e.printStackTrace();
        }
        return date;
    }

    /**
     * A null or empty cursor gives an empty list, never null. Otherwise there is one favorite per
     * row, in cursor order, and the cursor ends past its last row.
     */
    public static List<MetFavorite> listFromCursor(Cursor cursor) {
        List<MetFavorite> list = new ArrayList<MetFavorite>();
        if (cursor != null  && cursor.moveToFirst()) {
            while (true) {
                MetFavorite metfavorite = new MetFavorite(cursor);
                list.add(metfavorite);
                if (cursor.moveToNext() == false) {
                    break;
                }
            }
        }
        return list;
    }

    // dump the class
    public void dump() {
        dump("MetFavorite");
    }

    // ------------ LANDMARK: get and set accessors ------------

    public ContentValues getContentValues() {
        // The map is built from the fields only when no setter has run. After any setter, the map
        // is returned as is and holds only the columns set so far.
        if (mValues.size() == 0) {
            if (mRowId > 0) {
                mValues.put("_id", mRowId);
            }
            // The date text is turned into milliseconds because the column stores a long, not the
            // "yyyy-MM-dd" text.
            Date favDate = convertStringToDate(this.mFavoriteDate, FAVORITE_DATE_TIME_FORMAT);
            if (favDate != null) {
                // Null or unparseable date text leaves "favorite_date" out of the map entirely
                // rather than putting null. The value is the start of that day, not the moment the
                // favorite was made.
                mValues.put("favorite_date", favDate.getTime());
            }
            mValues.put("id", mId);
            mValues.put("video_reference_id", mVideoReferenceId);
            mValues.put("user_id", mUserId);
        }
        return mValues;
    }

    public Date getFavoriteDate() {
        return convertStringToDate(mFavoriteDate, FAVORITE_DATE_TIME_FORMAT);
    }

    public String getId() {
        return mId;
    }

    /**
     * Returns the boxed primitive, so it is never null. It is 0 when unset, including after
     * unparcelling.
     */
    public Long getRowId() {
        return mRowId;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getVideoReferenceId() {
        return mVideoReferenceId;
    }

    public void setFavoriteDate(Date date) {
        // Passing through the String overload means the map is updated by the same reparse step
        // for all three date setters.
        setFavoriteDate(convertDateToString(date, FAVORITE_DATE_TIME_FORMAT));
    }

    public void setFavoriteDate(long time) {
        Date date = new Date(time);
        setFavoriteDate(convertDateToString(date, FAVORITE_DATE_TIME_FORMAT));
    }

    /**
     * The text is kept even when it cannot be parsed. In that case the map is not touched, and any
     * earlier "favorite_date" value in it stays.
     */
    public void setFavoriteDate(String favoriteDate) {
        this.mFavoriteDate = favoriteDate;
        // Round trip: a long from the afternoon of some day becomes that day's "yyyy-MM-dd" text,
        // then the start of that day in milliseconds, which is what the map holds.
        Date favDate = convertStringToDate(this.mFavoriteDate, FAVORITE_DATE_TIME_FORMAT);
        if (favDate != null) {
            mValues.put("favorite_date", favDate.getTime());
        }
    }

    public void setId(String id) {
        mId = id;
        mValues.put("id", mId);
    }

    public void setRowId(long rowId) {
        mRowId = rowId;
        mValues.put("_id", mRowId);
    }

    public void setUserId(String userId) {
        mUserId = userId;
        mValues.put("user_id", mUserId);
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

        // Must match the read order in the Parcel constructor. The row id and mValues are not
        // written, so an unparcelled favorite has row id 0 and an empty map.
        dest.writeString(mFavoriteDate);
        dest.writeString(mId);
        dest.writeString(mVideoReferenceId);
        dest.writeString(mUserId);
    }

    public static final Parcelable.Creator<MetFavorite> CREATOR =
            new Parcelable.Creator<MetFavorite>() {
                public MetFavorite createFromParcel(Parcel in) {
                    return new MetFavorite(in);
                }

                public MetFavorite[] newArray(int size) {
                    return new MetFavorite[size];
                }
            };

    public MetFavorite(Parcel in) {

        // The map stays empty here, so getContentValues later rebuilds it from these fields.
        mFavoriteDate = in.readString();
        mId = in.readString();
        mVideoReferenceId = in.readString();
        mUserId = in.readString();
    }

    // ------------ LANDMARK: Miscellaneous methods ------------

    public void dump(String tag) {

        Log.v(tag, "MetFavorite.mFavoriteDate: " + mFavoriteDate);
        Log.v(tag, "MetFavorite.mId: " + mId);
        Log.v(tag, "MetFavorite.mVideoReferenceId: " + mVideoReferenceId);
        Log.v(tag, "MetFavorite.mUserId: " + mUserId);
    }

    public MetFavorite(Cursor cursor) {
        this(cursor, false);
    }

    public MetFavorite(Cursor cursor, boolean prefixed) {

        String prefix = "";
        if (prefixed) {
            prefix = "metfavorite_";
        }

        // The id column is read without an index check, so the cursor must include it. The other
        // columns are optional.
        setRowId(cursor.getLong(cursor.getColumnIndex(prefix + "_id")));

        int index;

        // Both a missing column and a SQL NULL are skipped, which leaves the date unset instead of
        // building it from whatever getLong returns for NULL.
        index = cursor.getColumnIndex(prefix + "favorite_date");
        if (index >= 0 && !cursor.isNull(index)) {
            // The stored milliseconds go through the "yyyy-MM-dd" text form, so both the field and
            // the map end up holding the start of that day rather than the exact stored value.
            setFavoriteDate(cursor.getLong(index));
        }

        index = cursor.getColumnIndex(prefix + "id");
        if (index >= 0) {
            setId(cursor.getString(index));
        }

        index = cursor.getColumnIndex(prefix + "video_reference_id");
        if (index >= 0) {
            setVideoReferenceId(cursor.getString(index));
        }

        index = cursor.getColumnIndex(prefix + "user_id");
        if (index >= 0) {
            setUserId(cursor.getString(index));
        }
    }
}
