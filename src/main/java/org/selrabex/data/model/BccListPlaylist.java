/*
 * Holds one page of playlists returned as JSON, along with its paging counts. Gson maps the JSON
 * keys to the fields in both directions, through fromJson and toString. The object can also travel
 * in a Parcel, with the playlist list written as a generic list. It has no database mapping,
 * unlike the item type it contains.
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

public class BccListPlaylist implements Parcelable {

    @SerializedName("items")
    private List<BccPlaylist> mItems;

    @SerializedName("page_number")
    private int mPageNumber;

    @SerializedName("page_size")
    private int mPageSize;

    @SerializedName("total_count")
    private int mTotalCount;

    //
    // Data model methods
    //

    public static BccListPlaylist fromJson(String json) {
        // A new Gson instance parses one JSON object per call. Keys absent from the JSON leave the
        // defaults in place: a null item list and zero counts.
        Gson gson = new Gson();
        return gson.fromJson(json, BccListPlaylist.class);
    }

    public void dump() {
        dump("BccListPlaylist");
    }

    public List<BccPlaylist> getItems() {
        return mItems;
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setItems(List<BccPlaylist> items) {
        mItems = items;
    }

    public void setPageNumber(int pageNumber) {
        mPageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    @Override
    public String toString() {
        // Produces JSON with the same SerializedName keys, so passing the result to fromJson
        // restores the four data fields.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    //
    // Parcelable API
    //

    public static final Parcelable.Creator<BccListPlaylist> CREATOR = new Parcelable.Creator<BccListPlaylist>() {
        @Override
        public BccListPlaylist createFromParcel(Parcel in) {
            return new BccListPlaylist(in);
        }

        @Override
        public BccListPlaylist[] newArray(int size) {
            return new BccListPlaylist[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the Parcel constructor: the list first, then the three
        // counts.
        out.writeList(mItems);
        out.writeInt(mPageNumber);
        out.writeInt(mPageSize);
        out.writeInt(mTotalCount);
    }

    //
    // Other methods
    //

    public void dump(String tag) {
        // Logs a null list and an empty list differently, then each item through its own toString.
        if (mItems == null) {
            Log.v(tag, "mItems is null");
        } else if (mItems.isEmpty()) {
            Log.v(tag, "mItems is empty");
        } else {
            Log.v(tag, "BccListPlaylist.mItems items:");
            for (int i = 0; i < mItems.size(); i++) {
                Log.v(tag, "  mItems[" + i + "]: " + mItems.get(i));
            }
        }
        Log.v(tag, "BccListPlaylist.mPageNumber: " + mPageNumber);
        Log.v(tag, "BccListPlaylist.mPageSize: " + mPageSize);
        Log.v(tag, "BccListPlaylist.mTotalCount: " + mTotalCount);
    }

    // Parcelable constructor
    public BccListPlaylist(Parcel in) {
        // The list is created fresh, so a rebuilt object always has a non-null list. The class
        // loader of BccPlaylist is passed so that its elements can be recreated.
        mItems = new ArrayList<BccPlaylist>();
        in.readList(mItems, BccPlaylist.class.getClassLoader());

        mPageNumber = in.readInt();
        mPageSize = in.readInt();
        mTotalCount = in.readInt();
    }

    public void setItems(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type. Parsing with List.class
        // alone would not yield BccPlaylist elements.
        java.lang.reflect.Type listType = new TypeToken<List<BccPlaylist>>() {
        }.getType();

        mItems = gson.fromJson(json, listType);
    }

    // Default constructor
    public BccListPlaylist() {
        // Do nothing.
    }
}
