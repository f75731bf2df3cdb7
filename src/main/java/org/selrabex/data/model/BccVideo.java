/*
 * Holds one video record in three forms: a JSON object mapped by Gson through the @SerializedName
 * keys, a database row read from a Cursor or written as ContentValues, and a Parcel for passing
 * between Android components. Most setters update both the field and the matching snake_case
 * column in mValues, and the Cursor constructor loads columns through those setters, so a
 * row-built object's mValues holds just the columns it read. getContentValues builds the columns
 * from the fields only while mValues is still empty, as it is after Gson sets fields directly or
 * after unparcelling. Creation and performance dates are kept as MM/dd/yyyy text in the fields and
 * as epoch milliseconds in the database, and cue points are stored as one JSON text column.
 */
package org.selrabex.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements Parcelable so instances can be carried in Intents and Bundles; CREATOR and the Parcel
 * constructor below are the reading half of writeToParcel.
 */
public class BccVideo implements Parcelable {
    /**
     * Both date fields use the same US-locale month/day/year pattern; text must match it for
     * convertStringToDate to give a Date, otherwise the date column is left out of mValues.
     */
    private static final String CREATION_DATE_TIME_FORMAT = "MM/dd/yyyy";
    private static final String PERFORMANCE_DATE_TIME_FORMAT = "MM/dd/yyyy";

    /**
     * Android looks up this static CREATOR by name when unparcelling; createFromParcel hands off
     * to the Parcel constructor, which reads fields in the exact order writeToParcel writes them.
     */
    public static final Parcelable.Creator<BccVideo> CREATOR = new Parcelable.Creator<BccVideo>() {
        @Override
        public BccVideo createFromParcel(Parcel parcel) {
            return new BccVideo(parcel);
        }

        @Override
        public BccVideo[] newArray(int size) {
            return new BccVideo[size];
        }
    };

    /**
     * Database row id under column _id. It has no JSON key and is not written to the Parcel, so it
     * stays 0 for objects built from JSON or unparcelled, and getContentValues then leaves _id
     * out.
     */
    private long mRowId;

    @SerializedName("id")
    private String mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("tags")
    private String mTags;

    /**
     * Unlike the creation and performance dates, this text is copied to published_date as is, with
     * no parsing.
     */
    @SerializedName("publishedDate")
    private String mPublishedDate;

    @SerializedName("length")
    private double mLength;

    @SerializedName("videoStillURL")
    private String mVideoStillUrl;

    @SerializedName("thumbnailURL")
    private String mThumbnailUrl;

    /**
     * Parsed by Gson as a JSON array; in the database the whole list becomes the single cue_points
     * text column holding its JSON.
     */
    @SerializedName("cuePoints")
    private List<BccCuepoint> mCuePoints;

    @SerializedName("linkURL")
    private String mLinkUrl;

    @SerializedName("referenceId")
    private String mReferenceId;

    @SerializedName("librettist")
    private String mLibrettist;

    @SerializedName("searchtitle")
    private String mSearchTitle;

    @SerializedName("conductor")
    private String mConductor;

    /**
     * Put into ContentValues as a Boolean and read back from the cursor as an int compared with 1,
     * so only a stored 1 comes back true.
     */
    @SerializedName("isnewplaylist")
    private boolean mIsNewPlaylist;

    @SerializedName("recentlyaddedoverride")
    private boolean mRecentlyAddedOverride;

    @SerializedName("metid")
    private String mMetId;

    /**
     * Kept as the raw MM/dd/yyyy text; only the database column holds the converted epoch
     * milliseconds.
     */
    @SerializedName("creationdate")
    private String mCreationDate;

    @SerializedName("ipadthumburl")
    private String mIpadThumbUrl;

    /**
     * Handled like mCreationDate: text here, milliseconds in the performance_date column.
     */
    @SerializedName("performancedate")
    private String mPerformanceDate;

    @SerializedName("performance_year")
    private int mPerformanceYear;

    @SerializedName("composer")
    private String mComposer;

    @SerializedName("cast")
    private String mCast;

    @SerializedName("cast_truncated")
    private String mCastTruncated;

    @SerializedName("synopsis")
    private String mSynopsis;

    @SerializedName("assettype")
    private String mAssetType;

    @SerializedName("buyonitunes")
    private String mBuyOnItunes;

    @SerializedName("beautybarimageurl")
    private String mBeautyBarImageUrl;

    @SerializedName("ipadfeaturetext")
    private String mIpadFeatureText;

    @SerializedName("ipadposterurl")
    private String mIpadPosterUrl;

    @SerializedName("livehd")
    private String mLiveHd;

    @SerializedName("merchandise")
    private String mMerchandise;

    @SerializedName("mobileaccess")
    private String mMobileAccess;

    @SerializedName("previewablechapters")
    private String mPreviewableChapters;

    @SerializedName("seeatmet")
    private String mSeeAtMet;

    @SerializedName("sponsorship")
    private String mSponsorship;

    @SerializedName("subtitlesenglish")
    private String mSubtitlesEnglish;

    @SerializedName("subtitlesenglishcc")
    private String mSubtitlesEnglishCc;

    @SerializedName("subtitlesfrench")
    private String mSubtitlesFrench;

    @SerializedName("subtitlesgerman")
    private String mSubtitlesGerman;

    @SerializedName("subtitlesitalian")
    private String mSubtitlesItalian;

    @SerializedName("subtitlesportuguese")
    private String mSubtitlesPortuguese;

    @SerializedName("subtitlesrussian")
    private String mSubtitlesRussian;

    @SerializedName("subtitlesspanish")
    private String mSubtitlesSpanish;

    @SerializedName("subtitlesswedish")
    private String mSubtitlesSwedish;

    @SerializedName("shortDescription")
    private String mShortDescription;

    @SerializedName("longDescription")
    private String mLongDescription;

    @SerializedName("long_description_first_sentence")
    private String mLongDescriptionFirstSentence;

    @SerializedName("seconds_watched")
    private double mSecondsWatched;

    @SerializedName("update_date")
    private double mUpdateDate;
    
    /**
     * Pending column values for insert or update, keyed by database column name. Setters add to it
     * as they run, and getContentValues hands out this same instance.
     */
    private ContentValues mValues = new ContentValues();

    /**
     * Leaves mValues empty, so a getContentValues call before any setter copies the fields into
     * columns; Gson's field filling does not touch mValues.
     */
    public BccVideo() {

    }

    /**
     * Uses a new US-locale SimpleDateFormat in the default time zone; the pattern has only month,
     * day and year, so the time of day is dropped from the text.
     */
    private String convertDateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Returns null when either argument is null or empty, or when parsing fails; callers test that
     * null to decide whether to write the date column.
     */
    private Date convertStringToDate(String dateTime, String pattern) {
        Date date = null;
        if (!TextUtils.isEmpty(dateTime) && !TextUtils.isEmpty(pattern)) {
            // A new instance per call because SimpleDateFormat keeps mutable parsing state and is
            // not meant to be shared across threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
            try {
                // Parsing is lenient by default, so out-of-range parts roll over instead of
                // failing: a month of 13 becomes January of the following year. parse(String) also
                // ignores text after a complete date.
                date = dateFormat.parse(dateTime);
            } catch (ParseException exception) {
                // The failure is only printed; date stays null and is returned as such.
                exception.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Reads every row starting from the first, building each with the unprefixed Cursor
     * constructor. A null cursor or one with no rows gives an empty list, never null. The cursor
     * ends after its last row and is not closed here, so the caller still owns it.
     */
    public static List<BccVideo> listFromCursor(Cursor cursor) {
        List<BccVideo> videos = new ArrayList<BccVideo>();
        // moveToFirst resets the position, so rows the caller has already moved past are still
        // included.
        if ((cursor != null) && (cursor.moveToFirst())) {
            // Builds the current row before advancing, so a one-row cursor yields one item and the
            // loop stops when moveToNext reports no further row.
            while (true) {
                videos.add(new BccVideo(cursor));
                if (!cursor.moveToNext()) {
                    break;
                }
            }
        }
        return videos;
    }

    /**
     * Logs every field at verbose level under the tag BccVideo.
     */
    public void dump() {
        dump("BccVideo");
    }

    public String getAssetType() {
        return mAssetType;
    }

    public String getBeautyBarImageUrl() {
        return mBeautyBarImageUrl;
    }

    public String getBuyOnItunes() {
        return mBuyOnItunes;
    }

    public String getCast() {
        return mCast;
    }

    public String getCastTruncated() {
        return mCastTruncated;
    }

    public String getComposer() {
        return mComposer;
    }

    public String getConductor() {
        return mConductor;
    }

    /**
     * Returns mValues itself, not a copy, so edits by the caller stay in this object. Example:
     * after only setName has run, the result holds just name; with no setter calls, the block
     * below copies the fields into snake_case columns.
     */
    public ContentValues getContentValues() {
        // All columns are filled only if no setter has stored a value yet.
        if (mValues.size() == 0) {
            Gson gson = new Gson();

            // A row id of 0, the default for objects not loaded from the database, is left out so
            // no _id column is written.
            if (mRowId > 0) {
                mValues.put("_id", mRowId);
            }
            // String columns are put even when the field is null, so the values carry a null for
            // that column rather than omitting it.
            mValues.put("id", mId);
            mValues.put("name", mName);
            mValues.put("tags", mTags);
            mValues.put("published_date", mPublishedDate);
            mValues.put("length", mLength);
            mValues.put("video_still_url", mVideoStillUrl);
            mValues.put("thumbnail_url", mThumbnailUrl);

            // The anonymous subclass keeps the generic list type, including its BccCuepoint
            // element type. setCuePoints(String) passes the same type to fromJson when loading
            // this column, so the two must stay in step.
            Type listType = new TypeToken<List<BccCuepoint>>() {
            }.getType();
            // A null mCuePoints is written as the JSON text null, which setCuePoints(String) turns
            // back into a null list.
            String cuePoints = gson.toJson(mCuePoints, listType);
            mValues.put("cue_points", cuePoints);

            mValues.put("link_url", mLinkUrl);
            mValues.put("reference_id", mReferenceId);
            mValues.put("librettist", mLibrettist);
            mValues.put("search_title", mSearchTitle);
            mValues.put("conductor", mConductor);
            mValues.put("is_new_playlist", mIsNewPlaylist);
            mValues.put("recently_added_override", mRecentlyAddedOverride);
            mValues.put("met_id", mMetId);

            // Empty or unparseable creation text gives null, and creation_date is then absent from
            // the values rather than written as null.
            Date creationDate = convertStringToDate(mCreationDate, CREATION_DATE_TIME_FORMAT);
            if (creationDate != null) {
                mValues.put("creation_date", creationDate.getTime());
            }

            mValues.put("ipad_thumb_url", mIpadThumbUrl);

            // Same rule for performance_date: written only when the text parses with the pattern.
            Date performanceDate = convertStringToDate(mPerformanceDate,
                    PERFORMANCE_DATE_TIME_FORMAT);
            if (performanceDate != null) {
                mValues.put("performance_date", performanceDate.getTime());
            }

            // Primitive columns such as performance_year, length, seconds_watched and update_date
            // are always written, 0 included, since a primitive has no unset state.
            mValues.put("performance_year", mPerformanceYear);
            mValues.put("composer", mComposer);
            mValues.put("cast", mCast);
            mValues.put("cast_truncated", mCastTruncated);
            mValues.put("synopsis", mSynopsis);
            mValues.put("asset_type", mAssetType);
            mValues.put("buy_on_itunes", mBuyOnItunes);
            mValues.put("beauty_bar_image_url", mBeautyBarImageUrl);
            mValues.put("ipad_feature_text", mIpadFeatureText);
            mValues.put("ipad_poster_url", mIpadPosterUrl);
            mValues.put("live_hd", mLiveHd);
            mValues.put("merchandise", mMerchandise);
            mValues.put("mobile_access", mMobileAccess);
            mValues.put("previewable_chapters", mPreviewableChapters);
            mValues.put("see_at_met", mSeeAtMet);
            mValues.put("sponsorship", mSponsorship);
            mValues.put("subtitles_english", mSubtitlesEnglish);
            mValues.put("subtitles_english_cc", mSubtitlesEnglishCc);
            mValues.put("subtitles_french", mSubtitlesFrench);
            mValues.put("subtitles_german", mSubtitlesGerman);
            mValues.put("subtitles_italian", mSubtitlesItalian);
            mValues.put("subtitles_portuguese", mSubtitlesPortuguese);
            mValues.put("subtitles_russian", mSubtitlesRussian);
            mValues.put("subtitles_spanish", mSubtitlesSpanish);
            mValues.put("subtitles_swedish", mSubtitlesSwedish);
            mValues.put("short_description", mShortDescription);
            mValues.put("long_description", mLongDescription);
            mValues.put("long_description_first_sentence", mLongDescriptionFirstSentence);
            mValues.put("seconds_watched", mSecondsWatched);
            mValues.put("update_date", mUpdateDate);
        }
        return mValues;
    }

    /**
     * Parses on every call and returns a new Date at midnight in the default time zone, or null
     * for empty or unparseable text.
     */
    public Date getCreationDate() {
        return convertStringToDate(mCreationDate, CREATION_DATE_TIME_FORMAT);
    }

    /**
     * Returns the held list itself; after unparcelling it is an ArrayList, while after Gson or
     * setCuePoints(String) it is whatever Gson built and may be null.
     */
    public List<BccCuepoint> getCuePoints() {
        return mCuePoints;
    }

    public String getId() {
        return mId;
    }

    public String getIpadFeatureText() {
        return mIpadFeatureText;
    }

    public String getIpadPosterUrl() {
        return mIpadPosterUrl;
    }

    public String getIpadThumbUrl() {
        return mIpadThumbUrl;
    }

    public boolean getIsNewPlaylist() {
        return mIsNewPlaylist;
    }

    public double getLength() {
        return mLength;
    }

    public String getLibrettist() {
        return mLibrettist;
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }

    public String getLiveHd() {
        return mLiveHd;
    }

    public String getLongDescription() {
        return mLongDescription;
    }

    public String getLongDescriptionFirstSentence() {
        return mLongDescriptionFirstSentence;
    }

    public String getMerchandise() {
        return mMerchandise;
    }

    public String getMetId() {
        return mMetId;
    }

    public String getMobileAccess() {
        return mMobileAccess;
    }

    public String getName() {
        return mName;
    }

    /**
     * Same parsing as getCreationDate, applied to the performance text.
     */
    public Date getPerformanceDate() {
        return convertStringToDate(mPerformanceDate, PERFORMANCE_DATE_TIME_FORMAT);
    }

    public int getPerformanceYear() {
        return mPerformanceYear;
    }

    public String getPreviewableChapters() {
        return mPreviewableChapters;
    }

    /**
     * Raw text, never parsed, unlike the two Date getters.
     */
    public String getPublishedDate() {
        return mPublishedDate;
    }

    public boolean getRecentlyAddedOverride() {
        return mRecentlyAddedOverride;
    }

    public String getReferenceId() {
        return mReferenceId;
    }

    /**
     * Boxed from the primitive, so it is never null; 0 means no row id was set.
     */
    public Long getRowId() {
        return mRowId;
    }

    public String getSearchTitle() {
        return mSearchTitle;
    }

    public double getSecondsWatched() {
        return mSecondsWatched;
    }

    public String getSeeAtMet() {
        return mSeeAtMet;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public String getSponsorship() {
        return mSponsorship;
    }

    public String getSubtitlesEnglish() {
        return mSubtitlesEnglish;
    }

    public String getSubtitlesEnglishCc() {
        return mSubtitlesEnglishCc;
    }

    public String getSubtitlesFrench() {
        return mSubtitlesFrench;
    }

    public String getSubtitlesGerman() {
        return mSubtitlesGerman;
    }

    public String getSubtitlesItalian() {
        return mSubtitlesItalian;
    }

    public String getSubtitlesPortuguese() {
        return mSubtitlesPortuguese;
    }

    public String getSubtitlesRussian() {
        return mSubtitlesRussian;
    }

    public String getSubtitlesSpanish() {
        return mSubtitlesSpanish;
    }

    public String getSubtitlesSwedish() {
        return mSubtitlesSwedish;
    }

    public String getSynopsis() {
        return mSynopsis;
    }

    public String getTags() {
        return mTags;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public double getUpdateDate() {
        return mUpdateDate;
    }

    public String getVideoStillUrl() {
        return mVideoStillUrl;
    }

    /**
     * The simple setters from here on store the field and then record the same value under its
     * column, so a later getContentValues returns it without the full fill.
     */
    public void setAssetType(String assetType) {
        mAssetType = assetType;
        mValues.put("asset_type", mAssetType);
    }

    public void setBeautyBarImageUrl(String beautyBarImageUrl) {
        mBeautyBarImageUrl = beautyBarImageUrl;
        mValues.put("beauty_bar_image_url", mBeautyBarImageUrl);
    }

    public void setBuyOnItunes(String buyOnItunes) {
        mBuyOnItunes = buyOnItunes;
        mValues.put("buy_on_itunes", mBuyOnItunes);
    }

    public void setCast(String cast) {
        mCast = cast;
        mValues.put("cast", mCast);
    }

    public void setCastTruncated(String castTruncated) {
        mCastTruncated = castTruncated;
        mValues.put("cast_truncated", mCastTruncated);
    }

    public void setComposer(String composer) {
        mComposer = composer;
        mValues.put("composer", mComposer);
    }

    public void setConductor(String conductor) {
        mConductor = conductor;
        mValues.put("conductor", mConductor);
    }

    /**
     * Goes through text so the field keeps its MM/dd/yyyy form; the time of day in creationDate is
     * lost on the way.
     */
    public void setCreationDate(Date creationDate) {
        setCreationDate(convertDateToString(creationDate, CREATION_DATE_TIME_FORMAT));
    }

    /**
     * Millisecond overload used by the Cursor constructor. A time of 14:30 on some day formats to
     * that day's text, which parses back to 00:00 of that day, so creation_date is recorded
     * without the 14:30.
     */
    public void setCreationDate(long dateTime) {
        setCreationDate(new Date(dateTime));
    }

    /**
     * The field always takes the text; when it does not parse, mValues keeps whatever
     * creation_date it held before, which may be none.
     */
    public void setCreationDate(String creationDate) {
        mCreationDate = creationDate;
        Date creationdate = convertStringToDate(mCreationDate,
                CREATION_DATE_TIME_FORMAT);
        if (creationdate != null) {
            mValues.put("creation_date", creationdate.getTime());
        }
    }

    /**
     * Keeps the list reference as given and stores in cue_points the toJson string for it at
     * the time of the call. Changes made to the list afterwards are not reflected in mValues.
     */
    public void setCuePoints(List<BccCuepoint> cuePoints) {
        mCuePoints = cuePoints;
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BccCuepoint>>() {
        }.getType();
        String json = gson.toJson(mCuePoints, listType);
        mValues.put("cue_points", json);
    }

    /**
     * Replaces mCuePoints with the list fromJson builds from the string, using the same Type as
     * the list overload.
     */
    public void setCuePoints(String cuePoints) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BccCuepoint>>() {
        }.getType();
        // Unlike the other setters this records nothing in mValues, so an object built from a
        // cursor carries no cue_points key. A null string leaves mCuePoints null.
        mCuePoints = gson.fromJson(cuePoints, listType);
    }

    public void setId(String id) {
        mId = id;
        mValues.put("id", id);
    }

    public void setIpadFeatureText(String ipadFeatureText) {
        mIpadFeatureText = ipadFeatureText;
        mValues.put("ipad_feature_text", mIpadFeatureText);
    }

    public void setIpadPosterUrl(String ipadPosterUrl) {
        mIpadPosterUrl = ipadPosterUrl;
        mValues.put("ipad_poster_url", mIpadPosterUrl);
    }

    public void setIpadThumbUrl(String ipadThumbUrl) {
        mIpadThumbUrl = ipadThumbUrl;
        mValues.put("ipad_thumb_url", mIpadThumbUrl);
    }

    /**
     * Stored as a Boolean; the Cursor constructor passes in the int test against 1.
     */
    public void setIsNewPlaylist(boolean newPlaylist) {
        mIsNewPlaylist = newPlaylist;
        mValues.put("is_new_playlist", mIsNewPlaylist);
    }

    public void setLength(double length) {
        mLength = length;
        mValues.put("length", mLength);
    }

    public void setLibrettist(String librettist) {
        mLibrettist = librettist;
        mValues.put("librettist", mLibrettist);
    }

    public void setLinkUrl(String linkUrl) {
        mLinkUrl = linkUrl;
        mValues.put("link_url", mLinkUrl);
    }

    public void setLiveHd(String liveHd) {
        mLiveHd = liveHd;
        mValues.put("live_hd", mLiveHd);
    }

    public void setLongDescription(String longDescription) {
        mLongDescription = longDescription;
        mValues.put("long_description", mLongDescription);
    }

    public void setLongDescriptionFirstSentence(String longDescriptionFirstSentence) {
        mLongDescriptionFirstSentence = longDescriptionFirstSentence;
        mValues.put("long_description_first_sentence", mLongDescriptionFirstSentence);
    }

    public void setMerchandise(String merchandise) {
        mMerchandise = merchandise;
        mValues.put("merchandise", mMerchandise);
    }

    public void setMetId(String metId) {
        mMetId = metId;
        mValues.put("met_id", mMetId);
    }

    public void setMobileAccess(String mobileAccess) {
        mMobileAccess = mobileAccess;
        mValues.put("mobile_access", mMobileAccess);
    }

    public void setName(String name) {
        mName = name;
        mValues.put("name", name);
    }

    /**
     * Same text round trip as setCreationDate(Date), so only the day survives.
     */
    public void setPerformanceDate(Date performanceDate) {
        setPerformanceDate(convertDateToString(performanceDate, PERFORMANCE_DATE_TIME_FORMAT));
    }

    public void setPerformanceDate(long dateTime) {
        setPerformanceDate(new Date(dateTime));
    }

    /**
     * Mirrors setCreationDate(String): the field always takes the text, but performance_date is
     * recorded only when it parses.
     */
    public void setPerformanceDate(String performanceDate) {
        mPerformanceDate = performanceDate;
        Date performancedate = convertStringToDate(mPerformanceDate,
                PERFORMANCE_DATE_TIME_FORMAT);
        if (performancedate != null) {
            mValues.put("performance_date", performancedate.getTime());
        }
    }

    public void setPerformanceYear(int performanceYear) {
        mPerformanceYear = performanceYear;
        mValues.put("performance_year", mPerformanceYear);
    }

    public void setPreviewableChapters(String previewableChapters) {
        mPreviewableChapters = previewableChapters;
        mValues.put("previewable_chapters", mPreviewableChapters);
    }

    public void setPublishedDate(String publishedDate) {
        mPublishedDate = publishedDate;
        mValues.put("published_date", mPublishedDate);
    }

    public void setRecentlyAddedOverride(boolean recentlyAddedoverride) {
        mRecentlyAddedOverride = recentlyAddedoverride;
        mValues.put("recently_added_override", mRecentlyAddedOverride);
    }

    public void setReferenceId(String referenceId) {
        mReferenceId = referenceId;
        mValues.put("reference_id", mReferenceId);
    }

    /**
     * Records _id even when rowId is 0, unlike getContentValues, which omits a zero id.
     */
    public void setRowId(long rowId) {
        mRowId = rowId;
        mValues.put("_id", mRowId);
    }

    public void setSearchTitle(String searchTitle) {
        mSearchTitle = searchTitle;
        mValues.put("search_title", mSearchTitle);
    }

    public void setSecondsWatched(double secondsWatched) {
        mSecondsWatched = secondsWatched;
        mValues.put("seconds_watched", mSecondsWatched);
    }

    public void setSeeAtMet(String seeAtMet) {
        mSeeAtMet = seeAtMet;
        mValues.put("see_at_met", mSeeAtMet);
    }

    public void setShortDescription(String shortDescription) {
        mShortDescription = shortDescription;
        mValues.put("short_description", mShortDescription);
    }

    public void setSponsorship(String sponsorship) {
        mSponsorship = sponsorship;
        mValues.put("sponsorship", mSponsorship);
    }

    public void setSubtitlesEnglish(String subtitlesEnglish) {
        mSubtitlesEnglish = subtitlesEnglish;
        mValues.put("subtitles_english", mSubtitlesEnglish);
    }

    public void setSubtitlesEnglishCc(String subtitlesEnglishCc) {
        mSubtitlesEnglishCc = subtitlesEnglishCc;
        mValues.put("subtitles_english_cc", mSubtitlesEnglishCc);
    }

    public void setSubtitlesFrench(String subtitlesFrench) {
        mSubtitlesFrench = subtitlesFrench;
        mValues.put("subtitles_french", mSubtitlesFrench);
    }

    public void setSubtitlesGerman(String subtitlesGerman) {
        mSubtitlesGerman = subtitlesGerman;
        mValues.put("subtitles_german", mSubtitlesGerman);
    }

    public void setSubtitlesItalian(String subtitlesItalian) {
        mSubtitlesItalian = subtitlesItalian;
        mValues.put("subtitles_italian", mSubtitlesItalian);
    }

    public void setSubtitlesPortuguese(String subtitlesPortuguese) {
        mSubtitlesPortuguese = subtitlesPortuguese;
        mValues.put("subtitles_portuguese", mSubtitlesPortuguese);
    }

    public void setSubtitlesRussian(String subtitlesRussian) {
        mSubtitlesRussian = subtitlesRussian;
        mValues.put("subtitles_russian", mSubtitlesRussian);
    }

    public void setSubtitlesSpanish(String subtitlesSpanish) {
        mSubtitlesSpanish = subtitlesSpanish;
        mValues.put("subtitles_spanish", mSubtitlesSpanish);
    }

    public void setSubtitlesSwedish(String subtitlesSwedish) {
        mSubtitlesSwedish = subtitlesSwedish;
        mValues.put("subtitles_swedish", mSubtitlesSwedish);
    }

    public void setSynopsis(String synopsis) {
        mSynopsis = synopsis;
        mValues.put("synopsis", mSynopsis);
    }

    public void setTags(String tags) {
        mTags = tags;
        mValues.put("tags", mTags);
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        mThumbnailUrl = thumbnailUrl;
        mValues.put("thumbnail_url", mThumbnailUrl);
    }

    public void setUpdateDate(double updateDate) {
        mUpdateDate = updateDate;
        mValues.put("update_date", mUpdateDate);
    }

    public void setVideoStillUrl(String videoStillUrl) {
        mVideoStillUrl = videoStillUrl;
        mValues.put("video_still_url", mVideoStillUrl);
    }

    /**
     * 0 because nothing written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: the Parcel constructor must read the same types in the
     * same order, so a new field has to go at the same position in both. mRowId and mValues are
     * not written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mId);
        parcel.writeString(mName);
        parcel.writeString(mTags);
        parcel.writeString(mPublishedDate);
        parcel.writeDouble(mLength);
        parcel.writeString(mVideoStillUrl);
        parcel.writeString(mThumbnailUrl);
        // writeList writes each element through Parcel.writeValue, so BccCuepoint items must be of
        // a type the Parcel can write.
        parcel.writeList(mCuePoints);
        parcel.writeString(mLinkUrl);
        parcel.writeString(mReferenceId);
        parcel.writeString(mLibrettist);
        parcel.writeString(mSearchTitle);
        parcel.writeString(mConductor);
        // Booleans travel as 1 or 0 ints; the constructor maps only 1 back to true.
        parcel.writeInt(mIsNewPlaylist ? 1 : 0);
        parcel.writeInt(mRecentlyAddedOverride ? 1 : 0);
        parcel.writeString(mMetId);
        parcel.writeString(mCreationDate);
        parcel.writeString(mIpadThumbUrl);
        parcel.writeString(mPerformanceDate);
        parcel.writeInt(mPerformanceYear);
        parcel.writeString(mComposer);
        parcel.writeString(mCast);
        parcel.writeString(mCastTruncated);
        parcel.writeString(mSynopsis);
        parcel.writeString(mAssetType);
        parcel.writeString(mBuyOnItunes);
        parcel.writeString(mBeautyBarImageUrl);
        parcel.writeString(mIpadFeatureText);
        parcel.writeString(mIpadPosterUrl);
        parcel.writeString(mLiveHd);
        parcel.writeString(mMerchandise);
        parcel.writeString(mMobileAccess);
        parcel.writeString(mPreviewableChapters);
        parcel.writeString(mSeeAtMet);
        parcel.writeString(mSponsorship);
        parcel.writeString(mSubtitlesEnglish);
        parcel.writeString(mSubtitlesEnglishCc);
        parcel.writeString(mSubtitlesFrench);
        parcel.writeString(mSubtitlesGerman);
        parcel.writeString(mSubtitlesItalian);
        parcel.writeString(mSubtitlesPortuguese);
        parcel.writeString(mSubtitlesRussian);
        parcel.writeString(mSubtitlesSpanish);
        parcel.writeString(mSubtitlesSwedish);
        parcel.writeString(mShortDescription);
        parcel.writeString(mLongDescription);
        parcel.writeString(mLongDescriptionFirstSentence);
        parcel.writeDouble(mSecondsWatched);
        parcel.writeDouble(mUpdateDate);
    }

    /**
     * Writes one verbose line per field under the given tag, in the same field order as the
     * Parcel; cue points get one line each with their index.
     */
    public void dump(String tag) {
        Log.v(tag, "BccVideo.mId: " + mId);
        Log.v(tag, "BccVideo.mName: " + mName);
        Log.v(tag, "BccVideo.mTags: " + mTags);
        Log.v(tag, "BccVideo.mPublishedDate: " + mPublishedDate);
        Log.v(tag, "BccVideo.mLength: " + mLength);
        Log.v(tag, "BccVideo.mVideoStillUrl: " + mVideoStillUrl);
        Log.v(tag, "BccVideo.mThumbnailUrl: " + mThumbnailUrl);
        // Separates a null list from an empty one so the log shows which case applies.
        if (mCuePoints == null) {
            Log.v(tag, "mCuePoints is null");
        } else if (mCuePoints.isEmpty()) {
            Log.v(tag, "mCuePoints is empty");
        } else {
            Log.v(tag, "BccVideo.mCuePoints items:");
            for (int i = 0; i < mCuePoints.size(); ++i) {
                // The item text comes from string concatenation, which uses BccCuepoint's
                // toString.
                Log.v(tag, "  mCuePoints[" + i + "]: " + mCuePoints.get(i));
            }
        }
        Log.v(tag, "BccVideo.mLinkUrl: " + mLinkUrl);
        Log.v(tag, "BccVideo.mReferenceId: " + mReferenceId);
        Log.v(tag, "BccVideo.mLibrettist: " + mLibrettist);
        Log.v(tag, "BccVideo.mSearchTitle: " + mSearchTitle);
        Log.v(tag, "BccVideo.mConductor: " + mConductor);
        Log.v(tag, "BccVideo.mIsNewPlaylist: " + mIsNewPlaylist);
        Log.v(tag, "BccVideo.mRecentlyAddedOverride: " + mRecentlyAddedOverride);
        Log.v(tag, "BccVideo.mMetId: " + mMetId);
        Log.v(tag, "BccVideo.mCreationDate: " + mCreationDate);
        Log.v(tag, "BccVideo.mIpadThumbUrl: " + mIpadThumbUrl);
        Log.v(tag, "BccVideo.mPerformanceDate: " + mPerformanceDate);
        Log.v(tag, "BccVideo.mPerformanceYear: " + mPerformanceYear);
        Log.v(tag, "BccVideo.mComposer: " + mComposer);
        Log.v(tag, "BccVideo.mCast: " + mCast);
        Log.v(tag, "BccVideo.mCastTruncated: " + mCastTruncated);
        Log.v(tag, "BccVideo.mSynopsis: " + mSynopsis);
        Log.v(tag, "BccVideo.mAssetType: " + mAssetType);
        Log.v(tag, "BccVideo.mBuyOnItunes: " + mBuyOnItunes);
        Log.v(tag, "BccVideo.mBeautyBarImageUrl: " + mBeautyBarImageUrl);
        Log.v(tag, "BccVideo.mIpadFeatureText: " + mIpadFeatureText);
        Log.v(tag, "BccVideo.mIpadPosterUrl: " + mIpadPosterUrl);
        Log.v(tag, "BccVideo.mLiveHd: " + mLiveHd);
        Log.v(tag, "BccVideo.mMerchandise: " + mMerchandise);
        Log.v(tag, "BccVideo.mMobileAccess: " + mMobileAccess);
        Log.v(tag, "BccVideo.mPreviewableChapters: " + mPreviewableChapters);
        Log.v(tag, "BccVideo.mSeeAtMet: " + mSeeAtMet);
        Log.v(tag, "BccVideo.mSponsorship: " + mSponsorship);
        Log.v(tag, "BccVideo.mSubtitlesEnglish: " + mSubtitlesEnglish);
        Log.v(tag, "BccVideo.mSubtitlesEnglishCc: " + mSubtitlesEnglishCc);
        Log.v(tag, "BccVideo.mSubtitlesFrench: " + mSubtitlesFrench);
        Log.v(tag, "BccVideo.mSubtitlesGerman: " + mSubtitlesGerman);
        Log.v(tag, "BccVideo.mSubtitlesItalian: " + mSubtitlesItalian);
        Log.v(tag, "BccVideo.mSubtitlesPortuguese: " + mSubtitlesPortuguese);
        Log.v(tag, "BccVideo.mSubtitlesRussian: " + mSubtitlesRussian);
        Log.v(tag, "BccVideo.mSubtitlesSpanish: " + mSubtitlesSpanish);
        Log.v(tag, "BccVideo.mSubtitlesSwedish: " + mSubtitlesSwedish);
        Log.v(tag, "BccVideo.mShortDescription: " + mShortDescription);
        Log.v(tag, "BccVideo.mLongDescription: " + mLongDescription);
        Log.v(tag, "BccVideo.mLongDescriptionFirstSentence: " + mLongDescriptionFirstSentence);
        Log.v(tag, "BccVideo.mSecondsWatched: " + mSecondsWatched);
        Log.v(tag, "BccVideo.mUpdateDate: " + mUpdateDate);
    }

    /**
     * Reads back what writeToParcel wrote, type for type in the same order. mRowId stays 0 and
     * mValues stays empty, so getContentValues on the result builds columns from these fields and
     * writes no _id.
     */
    public BccVideo(Parcel parcel) {
        mId = parcel.readString();
        mName = parcel.readString();
        mTags = parcel.readString();
        mPublishedDate = parcel.readString();
        mLength = parcel.readDouble();
        mVideoStillUrl = parcel.readString();
        mThumbnailUrl = parcel.readString();
        // Always a fresh ArrayList filled by readList, so mCuePoints is never null after
        // unparcelling.
        mCuePoints = new ArrayList<BccCuepoint>();
        // The BccCuepoint class loader lets readList recreate the items' own classes.
        parcel.readList(mCuePoints, BccCuepoint.class.getClassLoader());
        mLinkUrl = parcel.readString();
        mReferenceId = parcel.readString();
        mLibrettist = parcel.readString();
        mSearchTitle = parcel.readString();
        mConductor = parcel.readString();
        // Any int other than 1 reads as false.
        mIsNewPlaylist = parcel.readInt() == 1;
        mRecentlyAddedOverride = parcel.readInt() == 1;
        mMetId = parcel.readString();
        mCreationDate = parcel.readString();
        mIpadThumbUrl = parcel.readString();
        mPerformanceDate = parcel.readString();
        mPerformanceYear = parcel.readInt();
        mComposer = parcel.readString();
        mCast = parcel.readString();
        mCastTruncated = parcel.readString();
        mSynopsis = parcel.readString();
        mAssetType = parcel.readString();
        mBuyOnItunes = parcel.readString();
        mBeautyBarImageUrl = parcel.readString();
        mIpadFeatureText = parcel.readString();
        mIpadPosterUrl = parcel.readString();
        mLiveHd = parcel.readString();
        mMerchandise = parcel.readString();
        mMobileAccess = parcel.readString();
        mPreviewableChapters = parcel.readString();
        mSeeAtMet = parcel.readString();
        mSponsorship = parcel.readString();
        mSubtitlesEnglish = parcel.readString();
        mSubtitlesEnglishCc = parcel.readString();
        mSubtitlesFrench = parcel.readString();
        mSubtitlesGerman = parcel.readString();
        mSubtitlesItalian = parcel.readString();
        mSubtitlesPortuguese = parcel.readString();
        mSubtitlesRussian = parcel.readString();
        mSubtitlesSpanish = parcel.readString();
        mSubtitlesSwedish = parcel.readString();
        mShortDescription = parcel.readString();
        mLongDescription = parcel.readString();
        mLongDescriptionFirstSentence = parcel.readString();
        mSecondsWatched = parcel.readDouble();
        mUpdateDate = parcel.readDouble();
    }

    /**
     * Loads the row at the cursor's current position without moving it. With table true each
     * column name gets the bccvideo_ prefix, so name is looked up as bccvideo_name. Absent columns
     * are skipped, leaving the field at its default and the key out of mValues.
     */
    public BccVideo(Cursor cursor, boolean table) {
        String prefix = "";
        if (table) {
            prefix = "bccvideo_";
        } else {
            prefix = "";
        }
        // _id is read with no presence check, so the cursor must include it under the chosen
        // prefix; setRowId also makes mValues non-empty, which keeps getContentValues from copying
        // the remaining fields later.
        setRowId(cursor.getLong(cursor.getColumnIndex(prefix + "_id")));
        // getColumnIndex returns -1 for an absent column, which each >= 0 test below relies on.
        int columnIndex = cursor.getColumnIndex(prefix + "id");
        if (columnIndex >= 0) {
            setId(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "name");
        if (columnIndex >= 0) {
            setName(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "tags");
        if (columnIndex >= 0) {
            setTags(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "published_date");
        if (columnIndex >= 0) {
            setPublishedDate(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "length");
        if (columnIndex >= 0) {
            setLength(cursor.getDouble(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "video_still_url");
        if (columnIndex >= 0) {
            setVideoStillUrl(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "thumbnail_url");
        if (columnIndex >= 0) {
            setThumbnailUrl(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "cue_points");
        if (columnIndex >= 0) {
            // The stored JSON text is parsed back into the list; this path adds nothing to
            // mValues.
            setCuePoints(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "link_url");
        if (columnIndex >= 0) {
            setLinkUrl(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "reference_id");
        if (columnIndex >= 0) {
            setReferenceId(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "librettist");
        if (columnIndex >= 0) {
            setLibrettist(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "search_title");
        if (columnIndex >= 0) {
            setSearchTitle(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "conductor");
        if (columnIndex >= 0) {
            setConductor(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "is_new_playlist");
        if (columnIndex >= 0) {
            // The Boolean column comes back as an int; a stored 1 gives true and any other value
            // false.
            setIsNewPlaylist(cursor.getInt(columnIndex) == 1);
        }
        columnIndex = cursor.getColumnIndex(prefix + "recently_added_override");
        if (columnIndex >= 0) {
            setRecentlyAddedOverride(cursor.getInt(columnIndex) == 1);
        }
        columnIndex = cursor.getColumnIndex(prefix + "met_id");
        if (columnIndex >= 0) {
            setMetId(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "creation_date");
        // The isNull check keeps a NULL column from being read as 0 and turned into the day the
        // epoch starts.
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            // Goes through setCreationDate(long), which rebuilds mCreationDate as MM/dd/yyyy text
            // and records creation_date again at midnight of that day.
            setCreationDate(cursor.getLong(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "ipad_thumb_url");
        if (columnIndex >= 0) {
            setIpadThumbUrl(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "performance_date");
        // Same NULL guard and text round trip as creation_date.
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            setPerformanceDate(cursor.getLong(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "performance_year");
        if (columnIndex >= 0) {
            setPerformanceYear(cursor.getInt(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "composer");
        if (columnIndex >= 0) {
            setComposer(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "cast");
        if (columnIndex >= 0) {
            setCast(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "cast_truncated");
        if (columnIndex >= 0) {
            setCastTruncated(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "synopsis");
        if (columnIndex >= 0) {
            setSynopsis(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "asset_type");
        if (columnIndex >= 0) {
            setAssetType(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "buy_on_itunes");
        if (columnIndex >= 0) {
            setBuyOnItunes(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "beauty_bar_image_url");
        if (columnIndex >= 0) {
            setBeautyBarImageUrl(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "ipad_feature_text");
        if (columnIndex >= 0) {
            setIpadFeatureText(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "ipad_poster_url");
        if (columnIndex >= 0) {
            setIpadPosterUrl(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "live_hd");
        if (columnIndex >= 0) {
            setLiveHd(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "merchandise");
        if (columnIndex >= 0) {
            setMerchandise(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "mobile_access");
        if (columnIndex >= 0) {
            setMobileAccess(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "previewable_chapters");
        if (columnIndex >= 0) {
            setPreviewableChapters(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "see_at_met");
        if (columnIndex >= 0) {
            setSeeAtMet(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "sponsorship");
        if (columnIndex >= 0) {
            setSponsorship(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "subtitles_english");
        if (columnIndex >= 0) {
            setSubtitlesEnglish(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "subtitles_english_cc");
        if (columnIndex >= 0) {
            setSubtitlesEnglishCc(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "subtitles_french");
        if (columnIndex >= 0) {
            setSubtitlesFrench(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "subtitles_german");
        if (columnIndex >= 0) {
            setSubtitlesGerman(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "subtitles_italian");
        if (columnIndex >= 0) {
            setSubtitlesItalian(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "subtitles_portuguese");
        if (columnIndex >= 0) {
            setSubtitlesPortuguese(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "subtitles_russian");
        if (columnIndex >= 0) {
            setSubtitlesRussian(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "subtitles_spanish");
        if (columnIndex >= 0) {
            setSubtitlesSpanish(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "subtitles_swedish");
        if (columnIndex >= 0) {
            setSubtitlesSwedish(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "short_description");
        if (columnIndex >= 0) {
            setShortDescription(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "long_description");
        if (columnIndex >= 0) {
            setLongDescription(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "long_description_first_sentence");
        if (columnIndex >= 0) {
            setLongDescriptionFirstSentence(cursor.getString(columnIndex));
        }
        // Unlike the two date columns, numeric columns have no NULL check; whatever the cursor
        // returns for NULL is stored.
        columnIndex = cursor.getColumnIndex(prefix + "seconds_watched");
        if (columnIndex >= 0) {
            setSecondsWatched(cursor.getDouble(columnIndex));
        }
        columnIndex = cursor.getColumnIndex(prefix + "update_date");
        if (columnIndex >= 0) {
            setUpdateDate(cursor.getDouble(columnIndex));
        }
    }

    /**
     * Reads unprefixed column names; listFromCursor builds rows through this form.
     */
    public BccVideo(Cursor cursor) {
        this(cursor, false);
    }
}
