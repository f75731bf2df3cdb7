/*
 * Wraps a date that JSON carries as text under "iso", together with a "__type" tag, and moves it
 * through Gson and Parcels. The three setDate overloads all end in the String setter. The Date and
 * long forms first format the value with DATE_TIME_FORMAT. getDate parses the stored text with the
 * same pattern and returns null when the text is empty or does not match.
 */
package org.selrabex.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IsoDate implements Parcelable {

    /**
     * Only T is quoted. The digits, colons and dot are not pattern letters, so SimpleDateFormat
     * copies them as fixed text, while Z is the zone-offset field. The time of day is therefore
     * never formatted and always reads as zeros, and text with any other time fails to parse.
     */
    private final static String DATE_TIME_FORMAT = "yyyy-MM-dd'T'00:00:00.000Z";

    @SerializedName("__type") private String mType;
    @SerializedName("iso") private String mDate;

    public IsoDate() {
    }

    /**
     * A new formatter per call means no formatter state is shared between calls or threads.
     * Locale.US keeps the digits and separators fixed whatever the device language.
     */
    private String convertDateToString(Date date, String dateTimeFormat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimeFormat, Locale.US);
        return dateFormat.format(date);
    }

    private Date convertStringToDate(String dateTimeString, String dateTimeFormat) {
        // Null or empty text or pattern returns null without trying to parse.
        if (TextUtils.isEmpty(dateTimeString) || TextUtils.isEmpty(dateTimeFormat)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimeFormat, Locale.US);
        Date date = null;
        try {
            // parse the string
            date = dateFormat.parse(dateTimeString);
        } catch (ParseException e) {
            // A parse failure is only printed, and the method returns null. Callers see the same
            // null for bad text as for missing text.
            e.printStackTrace();
        }
        return date;
    }

    public static IsoDate fromJson(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, IsoDate.class);
    }

    // dump the class
    public void dump() {
        dump("IsoDate");
    }

    // ------------ LANDMARK: get and set accessors ------------

    public Date getDate() {
        return convertStringToDate(mDate, DATE_TIME_FORMAT);
    }

    public String getType() {
        return mType;
    }

    public void setDate(Date date) {
        // Routing through the String overload keeps mDate as the only place the date is stored.
        setDate(convertDateToString(date, DATE_TIME_FORMAT));
    }

    public void setDate(long time) {
        Date date = new Date(time);
        setDate(convertDateToString(date, DATE_TIME_FORMAT));
    }

    /**
     * The text is stored unchecked. If it does not match DATE_TIME_FORMAT, getDate later returns
     * null.
     */
    public void setDate(String dateString) {
        this.mDate = dateString;
    }

    public void setType(String type) {
        mType = type;
    }

    // ------------ LANDMARK: Object overrides ------------
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    // ------------ LANDMARK: Parcelable implementation ------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The Parcel constructor reads the type first and then the date, so this order must stay.
        dest.writeString(mType);
        dest.writeString(mDate);
    }

    public static final Parcelable.Creator<IsoDate> CREATOR =
            new Parcelable.Creator<IsoDate>() {
                public IsoDate createFromParcel(Parcel in) {
                    return new IsoDate(in);
                }

                public IsoDate[] newArray(int size) {
                    return new IsoDate[size];
                }
            };

    public IsoDate(Parcel in) {

        mType = in.readString();
        mDate = in.readString();
    }

    // ------------ LANDMARK: Miscellaneous methods ------------

    public void dump(String tag) {

        Log.v(tag, "IsoDate.mType: " + mType);
        Log.v(tag, "IsoDate.mDate: " + mDate);
    }
}
