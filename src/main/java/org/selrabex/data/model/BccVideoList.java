/*
 * Holds one page of a video listing: the videos plus the page number, page size and total count,
 * with Gson filling each field by its JSON key. An instance can come from JSON through fromJson,
 * from a Parcel through CREATOR, or be built field by field with the setters. toString turns it
 * back into JSON with the same keys. writeToParcel and the Parcel constructor must keep one field
 * order: the list first, then the three ints.
 */
package org.selrabex.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BccVideoList implements Parcelable {

    @SerializedName("videos") private List<BccVideo> mVideos;
    @SerializedName("page_number") private int mPageNumber;
    @SerializedName("page_size") private int mPageSize;
    @SerializedName("count") private int mCount;

    public BccVideoList() {
    }

    public static BccVideoList fromJson(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, BccVideoList.class);
    }

    // dump the class
    public void dump() {
        dump("BccVideoList");
    }

    // ------------ LANDMARK: get and set accessors ------------

    public int getCount() {
        return mCount;
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public List<BccVideo> getVideos() {
        return mVideos;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setPageNumber(int pageNumber) {
        mPageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setVideos(List<BccVideo> videos) {
        mVideos = videos;
    }

    // ------------ LANDMARK: Object overrides ------------
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The output uses the same keys fromJson reads, so the text can be parsed back into an
        // equal page.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    // ------------ LANDMARK: Parcelable implementation ------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the list, page number, page size and count in exactly this
        // order. Swapping any two writes shifts every value read after them.
        dest.writeList(mVideos);
        dest.writeInt(mPageNumber);
        dest.writeInt(mPageSize);
        dest.writeInt(mCount);
    }

    public static final Parcelable.Creator<BccVideoList> CREATOR =
            new Parcelable.Creator<BccVideoList>() {
                public BccVideoList createFromParcel(Parcel in) {
                    return new BccVideoList(in);
                }

                public BccVideoList[] newArray(int size) {
                    return new BccVideoList[size];
                }
            };

    public BccVideoList(Parcel parcel) {
        // readList adds items to an existing list rather than returning one, so an empty list is
        // made first. BccVideo's class loader lets the parcel rebuild its items.
        mVideos = new ArrayList<BccVideo>();
        parcel.readList(mVideos, BccVideo.class.getClassLoader());
        mPageNumber = parcel.readInt();
        mPageSize = parcel.readInt();
        mCount = parcel.readInt();
    }

    // ------------ LANDMARK: Miscellaneous methods ------------

    public void dump(String tag) {
        // A null list and an empty list are logged differently, which tells a page whose JSON
        // lacked "videos" from a page with no videos.
        if (mVideos == null) {
            Log.v(tag, "mVideos is null");
        } else if (mVideos.isEmpty()) {
            Log.v(tag, "mVideos is empty");
        } else {
            Log.v(tag, "BccVideoList.mVideos items:");
            for (int i = 0; i < mVideos.size(); i++) {
                Log.v(tag, "  mVideos[" + i + "]: " + mVideos.get(i));
            }
        }
        Log.v(tag, "BccVideoList.mPageNumber: " + mPageNumber);
        Log.v(tag, "BccVideoList.mPageSize: " + mPageSize);
        Log.v(tag, "BccVideoList.mCount: " + mCount);
    }

    /**
     * Takes the text of a JSON array of videos, not a whole page, and replaces the current list
     * with the decoded one.
     */
    public void setVideos(String jsonString) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type List<BccVideo> at runtime. With
        // a raw List type, Gson would build its own map objects instead of BccVideo items.
        java.lang.reflect.Type type = new TypeToken<List<BccVideo>>() { } .getType();
        mVideos = gson.fromJson(jsonString, type);
    }
}
