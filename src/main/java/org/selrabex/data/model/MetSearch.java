/*
 * Carries one search-metadata row between an Android database Cursor, a Parcel and a ContentValues
 * map, holding each text field next to a matching normalized copy plus a performance year and a
 * row id. Rows come in through the Cursor constructors, one at a time or as a list via
 * listFromCursor, and each present column is stored through its setter. Every setter also records
 * its value in the shared mValues map, so mValues fills as fields are set. getContentValues builds
 * the full map only when mValues is still empty, as after unparcelling, and otherwise returns
 * whatever the setters have accumulated. The Parcel form carries every field except the row id.
 */
package org.selrabex.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MetSearch implements Parcelable {

  /**
   * Filled only by the Cursor constructor or setRowId; the Parcel path never touches it, so an
   * unparcelled instance keeps 0.
   */
  private long mRowId;
  private String mVideoId;
  private String mName;
  private String mNameNormalized;
  private String mTags;
  private String mTagsNormalized;
  private String mLibrettist;
  private String mLibrettistNormalized;
  private String mSearchTitle;
  private String mSearchTitleNormalized;
  /**
   * Stays 0 when the performance_year column is absent from the cursor or no setter is called.
   */
  private int mPerformanceYear;
  private String mLongDescription;
  private String mLongDescriptionNormalized;
  private String mCast;
  private String mCastNormalized;
  private String mComposer;
  private String mComposerNormalized;
  private String mConductor;
  private String mConductorNormalized;
  /**
   * Column-name-to-value map shared by every setter and getContentValues; it starts empty, and
   * that emptiness is what tells getContentValues to build the full set.
   */
  private ContentValues mValues = new ContentValues();
  public MetSearch() {}
  /**
   * Reads unprefixed column names, for a cursor over the search table alone.
   */
  public MetSearch(Cursor cursor) {
    this(cursor, false);
  }
  /**
   * With useJoin true, every column name gets the "metsearch_" prefix, so the name is read from
   * "metsearch_name" instead of "name", matching a joined query that aliases this table's columns.
   */
  public MetSearch(Cursor cursor, boolean useJoin) {
    String prefix = "";
    if (useJoin)
      prefix = "metsearch_";
    // Unlike every other column, _id is read without first checking that getColumnIndex found it,
    // so the cursor is expected to include it.
    setRowId(cursor.getLong(cursor.getColumnIndex(prefix + "_id")));
    // Each later column is optional: a missing one returns index -1, is skipped and leaves its
    // field at null (or 0 for the year). Present columns go through setters, so they also land in
    // mValues.
    int columnIndex = cursor.getColumnIndex(prefix + "video_id");
    if (columnIndex >= 0)
      setVideoId(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "name");
    if (columnIndex >= 0)
      setName(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "name_normalized");
    if (columnIndex >= 0)
      setNameNormalized(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "tags");
    if (columnIndex >= 0)
      setTags(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "tags_normalized");
    if (columnIndex >= 0)
      setTagsNormalized(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "librettist");
    if (columnIndex >= 0)
      setLibrettist(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "librettist_normalized");
    if (columnIndex >= 0)
      setLibrettistNormalized(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "search_title");
    if (columnIndex >= 0)
      setSearchTitle(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "search_title_normalized");
    if (columnIndex >= 0)
      setSearchTitleNormalized(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "conductor");
    if (columnIndex >= 0)
      setConductor(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "conductor_normalized");
    if (columnIndex >= 0)
      setConductorNormalized(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "performance_year");
    if (columnIndex >= 0)
      setPerformanceYear(cursor.getInt(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "composer");
    if (columnIndex >= 0)
      setComposer(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "composer_normalized");
    if (columnIndex >= 0)
      setComposerNormalized(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "cast");
    if (columnIndex >= 0)
      setCast(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "cast_normalized");
    if (columnIndex >= 0)
      setCastNormalized(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "long_description");
    if (columnIndex >= 0)
      setLongDescription(cursor.getString(columnIndex));
    columnIndex = cursor.getColumnIndex(prefix + "long_description_normalized");
    if (columnIndex >= 0)
      setLongDescriptionNormalized(cursor.getString(columnIndex));
  }
  /**
   * Reads in exactly the order writeToParcel writes, with the year as the only int among the
   * strings; changing either method alone misaligns every field after the change.
   */
  public MetSearch(Parcel parcel) {
    mVideoId = parcel.readString();
    mName = parcel.readString();
    mNameNormalized = parcel.readString();
    mTags = parcel.readString();
    mTagsNormalized = parcel.readString();
    mLibrettist = parcel.readString();
    mLibrettistNormalized = parcel.readString();
    mSearchTitle = parcel.readString();
    mSearchTitleNormalized = parcel.readString();
    mConductor = parcel.readString();
    mConductorNormalized = parcel.readString();
    mPerformanceYear = parcel.readInt();
    mComposer = parcel.readString();
    mComposerNormalized = parcel.readString();
    mCast = parcel.readString();
    mCastNormalized = parcel.readString();
    mLongDescription = parcel.readString();
    mLongDescriptionNormalized = parcel.readString();
  }
  /**
   * Lets the platform rebuild instances and typed arrays from a Parcel, for example when passed in
   * an Intent or Bundle.
   */
  public static final Creator<MetSearch> CREATOR = new Creator<MetSearch>() {
    public MetSearch createFromParcel(Parcel parcel) {
      return new MetSearch(parcel);
    }
    public MetSearch[] newArray(int numberMetSearches) {
      return new MetSearch[numberMetSearches];
    }
  };
  @Override
  public int describeContents() {
    // Zero declares that no file descriptors are written into the parcel.
    return 0;
  }
  /**
   * Supports Android Parcel interface.
   * @param parcel The object this method should write to. 
   * @param flags Used to identify whether this MetSearch object is being 
   * written as a return value or method argument.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This sequence is the wire format read back by the Parcel constructor; mRowId is not
    // included.
    parcel.writeString(mVideoId);
    parcel.writeString(mName);
    parcel.writeString(mNameNormalized);
    parcel.writeString(mTags);
    parcel.writeString(mTagsNormalized);
    parcel.writeString(mLibrettist);
    parcel.writeString(mLibrettistNormalized);
    parcel.writeString(mSearchTitle);
    parcel.writeString(mSearchTitleNormalized);
    parcel.writeString(mConductor);
    parcel.writeString(mConductorNormalized);
    // Written as an int between the conductor and composer strings, matching the readInt at the
    // same position on the read side.
    parcel.writeInt(mPerformanceYear);
    parcel.writeString(mComposer);
    parcel.writeString(mComposerNormalized);
    parcel.writeString(mCast);
    parcel.writeString(mCastNormalized);
    parcel.writeString(mLongDescription);
    parcel.writeString(mLongDescriptionNormalized);
  }
  /**
   * Logs all fields at verbose level under the default tag "MetSearch".
   */
  public void dump() {
    dump("MetSearch");
  }
  /**
   * Logs each field except mRowId, one verbose line per field under the given tag.
   */
  public void dump(String tag) {
    Log.v(tag, "MetSearch.mVideoId: " + mVideoId);
    Log.v(tag, "MetSearch.mName: " + mName);
    Log.v(tag, "MetSearch.mNameNormalized: " + mNameNormalized);
    Log.v(tag, "MetSearch.mTags: " + mTags);
    Log.v(tag, "MetSearch.mTagsNormalized: " + mTagsNormalized);
    Log.v(tag, "MetSearch.mLibrettist: " + mLibrettist);
    Log.v(tag, "MetSearch.mLibrettistNormalized: " + mLibrettistNormalized);
    Log.v(tag, "MetSearch.mSearchTitle: " + mSearchTitle);
    Log.v(tag, "MetSearch.mSearchTitleNormalized: " + mSearchTitleNormalized);
    Log.v(tag, "MetSearch.mConductor: " + mConductor);
    Log.v(tag, "MetSearch.mConductorNormalized: " + mConductorNormalized);
    Log.v(tag, "MetSearch.mPerformanceYear: " + mPerformanceYear);
    Log.v(tag, "MetSearch.mComposer: " + mComposer);
    Log.v(tag, "MetSearch.mComposerNormalized: " + mComposerNormalized);
    Log.v(tag, "MetSearch.mCast: " + mCast);
    Log.v(tag, "MetSearch.mCastNormalized: " + mCastNormalized);
    Log.v(tag, "MetSearch.mLongDescription: " + mLongDescription);
    Log.v(tag, "MetSearch.mLongDescriptionNormalized: " + mLongDescriptionNormalized);
  }
  public String getCast() {
    return mCast;
  }
  public String getCastNormalized() {
    return mCastNormalized;
  }
  public String getComposer() {
    return mComposer;
  }
  public String getComposerNormalized() {
    return mComposerNormalized;
  }
  public String getConductor() {
    return mConductor;
  }
  public String getConductorNormalized() {
    return mConductorNormalized;
  }
  /**
   * Builds the map from the current fields only when nothing has been put yet, which is the state
   * after the Parcel or no-argument constructor; once any setter has run, the map holds only the
   * keys set so far and is returned as is.
   */
  public ContentValues getContentValues() {
    if (mValues.size() == 0) {
      // In this full build, _id is only included when positive, so an unparcelled instance (row id
      // 0) yields a map without _id; setRowId, by contrast, puts the id whatever its value.
      if (mRowId > 0)
        mValues.put("_id", mRowId);
      mValues.put("video_id", mVideoId);
      mValues.put("name", mName);
      mValues.put("name_normalized", mNameNormalized);
      mValues.put("tags", mTags);
      mValues.put("tags_normalized", mTagsNormalized);
      mValues.put("librettist", mLibrettist);
      mValues.put("librettist_normalized", mLibrettistNormalized);
      mValues.put("search_title", mSearchTitle);
      mValues.put("search_title_normalized", mSearchTitleNormalized);
      mValues.put("conductor", mConductor);
      mValues.put("conductor_normalized", mConductorNormalized);
      mValues.put("performance_year", mPerformanceYear);
      mValues.put("composer", mComposer);
      mValues.put("composer_normalized", mComposerNormalized);
      mValues.put("cast", mCast);
      mValues.put("cast_normalized", mCastNormalized);
      mValues.put("long_description", mLongDescription);
      mValues.put("long_description_normalized", mLongDescriptionNormalized);
    }
    // Returns the instance's own map, so later setter calls change a map the caller already holds.
    return mValues;
  }
  public String getLibrettist() {
    return mLibrettist;
  }
  public String getLibrettistNormalized() {
    return mLibrettistNormalized;
  }
  public String getLongDescription() {
    return mLongDescription;
  }
  public String getLongDescriptionNormalized() {
    return mLongDescriptionNormalized;
  }
  public String getName() {
    return mName;
  }
  public String getNameNormalized() {
    return mNameNormalized;
  }
  public int getPerformanceYear() {
    return mPerformanceYear;
  }
  /**
   * The primitive field is autoboxed into a Long, never null.
   */
  public Long getRowId() {
    return mRowId;
  }
  public String getSearchTitle() {
    return mSearchTitle;
  }
  public String getSearchTitleNormalized() {
    return mSearchTitleNormalized;
  }
  public String getTags() {
    return mTags;
  }
  public String getTagsNormalized() {
    return mTagsNormalized;
  }
  public String getVideoId() {
    return mVideoId;
  }
  /**
   * Each setter assigns the field and mirrors the value into mValues under its column name,
   * keeping the two in step after the map exists.
   */
  public void setCast(String cast) {
    mCast = cast;
    mValues.put("cast", mCast);
  }
  public void setCastNormalized(String castNormalized) {
    mCastNormalized = castNormalized;
    mValues.put("cast_normalized", mCastNormalized);
  }
  public void setComposer(String composer) {
    mComposer = composer;
    mValues.put("composer", mComposer);
  }
  public void setComposerNormalized(String composerNormalized) {
    mComposerNormalized = composerNormalized;
    mValues.put("composer_normalized", mComposerNormalized);
  }
  public void setConductor(String conductor) {
    mConductor = conductor;
    mValues.put("conductor", mConductor);
  }
  public void setConductorNormalized(String conductorNormalized) {
    mConductorNormalized = conductorNormalized;
    mValues.put("conductor_normalized", mConductorNormalized);
  }
  public void setLibrettist(String librettist) {
    mLibrettist = librettist;
    mValues.put("librettist", mLibrettist);
  }
  public void setLibrettistNormalized(String librettistNormalized) {
    mLibrettistNormalized = librettistNormalized;
    mValues.put("librettist_normalized", mLibrettistNormalized);
  }
  public void setLongDescription(String longDescription) {
    mLongDescription = longDescription;
    mValues.put("long_description", mLongDescription);
  }
  public void setLongDescriptionNormalized(String longDescriptionNormalized) {
    mLongDescriptionNormalized = longDescriptionNormalized;
    mValues.put("long_description_normalized", mLongDescriptionNormalized);
  }
  public void setName(String name) {
    mName = name;
    mValues.put("name", mName);
  }
  public void setNameNormalized(String nameNormalized) {
    mNameNormalized = nameNormalized;
    mValues.put("name_normalized", mNameNormalized);
  }
  public void setPerformanceYear(int performanceYear) {
    mPerformanceYear = performanceYear;
    mValues.put("performance_year", mPerformanceYear);
  }
  /**
   * Puts _id even for 0 or negative values, unlike the positive-only check in getContentValues.
   */
  public void setRowId(long rowId) {
    mRowId = rowId;
    mValues.put("_id", mRowId);
  }
  public void setSearchTitle(String searchTitle) {
    mSearchTitle = searchTitle;
    mValues.put("search_title", mSearchTitle);
  }
  public void setSearchTitleNormalized(String searchTitleNormalized) {
    mSearchTitleNormalized = searchTitleNormalized;
    mValues.put("search_title_normalized", mSearchTitleNormalized);
  }
  public void setTags(String tags) {
    mTags = tags;
    mValues.put("tags", mTags);
  }
  public void setTagsNormalized(String tagsNormalized) {
    mTagsNormalized = tagsNormalized;
    mValues.put("tags_normalized", mTagsNormalized);
  }
  public void setVideoId(String videoId) {
    mVideoId = videoId;
    mValues.put("video_id", mVideoId);
  }
  /**
   * Converts every row of the cursor into an instance using unprefixed column names.
   */
  public static List<MetSearch> listFromCursor(Cursor cursor) {
    List<MetSearch> metSearches = new ArrayList<MetSearch>();
    // A null cursor or one with no rows gives an empty list rather than null.
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        // The do-while body runs after moveToFirst succeeds, so the first row is taken before
        // moveToNext is tried; a single-row cursor yields one element.
        do {
          MetSearch metSearch = new MetSearch(cursor);
          metSearches.add(metSearch);
        } while (cursor.moveToNext());
      }
    }
    // The cursor is left past its last row and is not closed here; the caller still owns it.
    return metSearches;
  }
}
