/*
 * Describes the main video table as string constants: the table name, the names of its fifty
 * columns, a projection listing them all, and the CREATE, INSERT and DROP statements built from
 * those names, plus a selection on the row key. SQL_CREATE fixes each column's storage type,
 * SQL_INSERT fixes the order in which values are bound, and ALL_COLUMNS fixes the order in which
 * they are read back. All three share one column order. VideoCloudDatabase runs SQL_DROP from here
 * on upgrade.
 */
package org.selrabex.data.database.table;

public interface BccVideoTable {

    /**
     * SQL_CREATE, SQL_INSERT and SQL_DROP are all built from this name, so a change here changes
     * every statement. An existing database file keeps its old table until that table is dropped
     * and recreated.
     */
    String TABLE_NAME = "bccvideo";

    /**
     * _ID is the INTEGER PRIMARY KEY AUTOINCREMENT row key: SQLite fills it on insert and, because
     * of AUTOINCREMENT, never reuses the value of a deleted row.
     */
    String _ID = "_id";
    /**
     * ID is TEXT UNIQUE, so at most one row can hold any given non-null id value.
     */
    String ID = "id";
    String NAME = "name";
    String TAGS = "tags";
    /**
     * published_date is declared TEXT, unlike creation_date, performance_date and update_date,
     * which are NUMERIC. A date string bound here always stays text, while the same string bound
     * to a NUMERIC column stays text only if it does not look like a number.
     */
    String PUBLISHED_DATE = "published_date";
    /**
     * length is NUMERIC, so a value bound as the text "90" is stored as the integer 90.
     */
    String LENGTH = "length";
    String VIDEO_STILL_URL = "video_still_url";
    String THUMBNAIL_URL = "thumbnail_url";
    /**
     * cue_points is a single TEXT column, so whatever is bound is held as one string, apart from
     * the rows of the bcccuepoint table.
     */
    String CUE_POINTS = "cue_points";
    String LINK_URL = "link_url";
    String REFERENCE_ID = "reference_id";
    String LIBRETTIST = "librettist";
    String SEARCH_TITLE = "search_title";
    String CONDUCTOR = "conductor";
    /**
     * is_new_playlist and recently_added_override are INTEGER columns, so text such as "1" bound
     * to them is stored as the integer 1.
     */
    String IS_NEW_PLAYLIST = "is_new_playlist";
    String RECENTLY_ADDED_OVERRIDE = "recently_added_override";
    String MET_ID = "met_id";
    String CREATION_DATE = "creation_date";
    String IPAD_THUMB_URL = "ipad_thumb_url";
    String PERFORMANCE_DATE = "performance_date";
    /**
     * performance_year is INTEGER while performance_date is NUMERIC; both are stored
     * independently, and nothing in these definitions keeps them consistent.
     */
    String PERFORMANCE_YEAR = "performance_year";
    String COMPOSER = "composer";
    String CAST = "cast";
    /**
     * cast and cast_truncated are separate TEXT columns, each bound as its own value in
     * SQL_INSERT.
     */
    String CAST_TRUNCATED = "cast_truncated";
    String SYNOPSIS = "synopsis";
    String ASSET_TYPE = "asset_type";
    String BUY_ON_ITUNES = "buy_on_itunes";
    String BEAUTY_BAR_IMAGE_URL = "beauty_bar_image_url";
    String IPAD_FEATURE_TEXT = "ipad_feature_text";
    String IPAD_POSTER_URL = "ipad_poster_url";
    /**
     * Each column from live_hd through subtitles_swedish is declared TEXT, so values keep the
     * exact text form they were bound in: "1" and "true" stay distinct and compare as text in
     * queries.
     */
    String LIVE_HD = "live_hd";
    String MERCHANDISE = "merchandise";
    String MOBILE_ACCESS = "mobile_access";
    String PREVIEWABLE_CHAPTERS = "previewable_chapters";
    String SEE_AT_MET = "see_at_met";
    String SPONSORSHIP = "sponsorship";
    String SUBTITLES_ENGLISH = "subtitles_english";
    String SUBTITLES_ENGLISH_CC = "subtitles_english_cc";
    String SUBTITLES_FRENCH = "subtitles_french";
    String SUBTITLES_GERMAN = "subtitles_german";
    String SUBTITLES_ITALIAN = "subtitles_italian";
    String SUBTITLES_PORTUGUESE = "subtitles_portuguese";
    String SUBTITLES_RUSSIAN = "subtitles_russian";
    String SUBTITLES_SPANISH = "subtitles_spanish";
    String SUBTITLES_SWEDISH = "subtitles_swedish";
    /**
     * short_description, long_description and long_description_first_sentence are three
     * independent TEXT columns, and none is derived from another by the table.
     */
    String SHORT_DESCRIPTION = "short_description";
    String LONG_DESCRIPTION = "long_description";
    String LONG_DESCRIPTION_FIRST_SENTENCE = "long_description_first_sentence";
    /**
     * seconds_watched is NUMERIC here. A column of the same name also exists in metrecentvideo,
     * and nothing in these definitions ties the two together.
     */
    String SECONDS_WATCHED = "seconds_watched";
    /**
     * update_date is last both in ALL_COLUMNS, at index 49, and in SQL_INSERT, at bind index 49.
     */
    String UPDATE_DATE = "update_date";

    /**
     * Fifty names in the same order as SQL_INSERT with _ID prepended, so with this projection
     * cursor index n equals bind index n: index 1 is id, index 20 is performance_year and index 49
     * is update_date. A new column has to go in the same place in this array, in SQL_CREATE and in
     * SQL_INSERT to keep these indexes aligned.
     */
    String[] ALL_COLUMNS =
            new String[]{
                    _ID, ID, NAME, TAGS, PUBLISHED_DATE, LENGTH, VIDEO_STILL_URL,
                    THUMBNAIL_URL, CUE_POINTS, LINK_URL, REFERENCE_ID, LIBRETTIST, SEARCH_TITLE,
                    CONDUCTOR, IS_NEW_PLAYLIST, RECENTLY_ADDED_OVERRIDE, MET_ID, CREATION_DATE,
                    IPAD_THUMB_URL, PERFORMANCE_DATE, PERFORMANCE_YEAR, COMPOSER, CAST, CAST_TRUNCATED,
                    SYNOPSIS, ASSET_TYPE, BUY_ON_ITUNES, BEAUTY_BAR_IMAGE_URL, IPAD_FEATURE_TEXT,
                    IPAD_POSTER_URL, LIVE_HD, MERCHANDISE, MOBILE_ACCESS, PREVIEWABLE_CHAPTERS,
                    SEE_AT_MET, SPONSORSHIP, SUBTITLES_ENGLISH, SUBTITLES_ENGLISH_CC, SUBTITLES_FRENCH,
                    SUBTITLES_GERMAN, SUBTITLES_ITALIAN, SUBTITLES_PORTUGUESE, SUBTITLES_RUSSIAN,
                    SUBTITLES_SPANISH, SUBTITLES_SWEDISH, SHORT_DESCRIPTION, LONG_DESCRIPTION,
                    LONG_DESCRIPTION_FIRST_SENTENCE, SECONDS_WATCHED, UPDATE_DATE
            };

    /**
     * Apart from the key, only id carries a constraint, so every other column accepts NULL and
     * duplicates. Affinity decides storage: TEXT columns keep numbers bound as text as strings,
     * while NUMERIC and INTEGER columns turn numeric-looking text into numbers.
     */
    String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " ( "
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + ID + " TEXT UNIQUE, "
                    + NAME + " TEXT, "
                    + TAGS + " TEXT, "
                    + PUBLISHED_DATE + " TEXT, "
                    + LENGTH + " NUMERIC, "
                    + VIDEO_STILL_URL + " TEXT, "
                    + THUMBNAIL_URL + " TEXT, "
                    + CUE_POINTS + " TEXT, "
                    + LINK_URL + " TEXT, "
                    + REFERENCE_ID + " TEXT, "
                    + LIBRETTIST + " TEXT, "
                    + SEARCH_TITLE + " TEXT, "
                    + CONDUCTOR + " TEXT, "
                    + IS_NEW_PLAYLIST + " INTEGER, "
                    + RECENTLY_ADDED_OVERRIDE + " INTEGER, "
                    + MET_ID + " TEXT, "
                    + CREATION_DATE + " NUMERIC, "
                    + IPAD_THUMB_URL + " TEXT, "
                    + PERFORMANCE_DATE + " NUMERIC, "
                    + PERFORMANCE_YEAR + " INTEGER, "
                    + COMPOSER + " TEXT, "
                    + CAST + " TEXT, "
                    + CAST_TRUNCATED + " TEXT, "
                    + SYNOPSIS + " TEXT, "
                    + ASSET_TYPE + " TEXT, "
                    + BUY_ON_ITUNES + " TEXT, "
                    + BEAUTY_BAR_IMAGE_URL + " TEXT, "
                    + IPAD_FEATURE_TEXT + " TEXT, "
                    + IPAD_POSTER_URL + " TEXT, "
                    + LIVE_HD + " TEXT, "
                    + MERCHANDISE + " TEXT, "
                    + MOBILE_ACCESS + " TEXT, "
                    + PREVIEWABLE_CHAPTERS + " TEXT, "
                    + SEE_AT_MET + " TEXT, "
                    + SPONSORSHIP + " TEXT, "
                    + SUBTITLES_ENGLISH + " TEXT, "
                    + SUBTITLES_ENGLISH_CC + " TEXT, "
                    + SUBTITLES_FRENCH + " TEXT, "
                    + SUBTITLES_GERMAN + " TEXT, "
                    + SUBTITLES_ITALIAN + " TEXT, "
                    + SUBTITLES_PORTUGUESE + " TEXT, "
                    + SUBTITLES_RUSSIAN + " TEXT, "
                    + SUBTITLES_SPANISH + " TEXT, "
                    + SUBTITLES_SWEDISH + " TEXT, "
                    + SHORT_DESCRIPTION + " TEXT, "
                    + LONG_DESCRIPTION + " TEXT, "
                    + LONG_DESCRIPTION_FIRST_SENTENCE + " TEXT, "
                    + SECONDS_WATCHED + " NUMERIC, "
                    + UPDATE_DATE + " NUMERIC )";

    /**
     * Lists the 49 columns after _id and exactly 49 placeholders, bound from index 1 in the listed
     * order. This is a plain INSERT, so a row whose id already exists fails with a constraint
     * error rather than overwriting the stored row.
     */
    String SQL_INSERT =
            "INSERT INTO " + TABLE_NAME + " ( " +
                    ID + ", " +
                    NAME + ", " +
                    TAGS + ", " +
                    PUBLISHED_DATE + ", " +
                    LENGTH + ", " +
                    VIDEO_STILL_URL + ", " +
                    THUMBNAIL_URL + ", " +
                    CUE_POINTS + ", " +
                    LINK_URL + ", " +
                    REFERENCE_ID + ", " +
                    LIBRETTIST + ", " +
                    SEARCH_TITLE + ", " +
                    CONDUCTOR + ", " +
                    IS_NEW_PLAYLIST + ", " +
                    RECENTLY_ADDED_OVERRIDE + ", " +
                    MET_ID + ", " +
                    CREATION_DATE + ", " +
                    IPAD_THUMB_URL + ", " +
                    PERFORMANCE_DATE + ", " +
                    PERFORMANCE_YEAR + ", " +
                    COMPOSER + ", " +
                    CAST + ", " +
                    CAST_TRUNCATED + ", " +
                    SYNOPSIS + ", " +
                    ASSET_TYPE + ", " +
                    BUY_ON_ITUNES + ", " +
                    BEAUTY_BAR_IMAGE_URL + ", " +
                    IPAD_FEATURE_TEXT + ", " +
                    IPAD_POSTER_URL + ", " +
                    LIVE_HD + ", " +
                    MERCHANDISE + ", " +
                    MOBILE_ACCESS + ", " +
                    PREVIEWABLE_CHAPTERS + ", " +
                    SEE_AT_MET + ", " +
                    SPONSORSHIP + ", " +
                    SUBTITLES_ENGLISH + ", " +
                    SUBTITLES_ENGLISH_CC + ", " +
                    SUBTITLES_FRENCH + ", " +
                    SUBTITLES_GERMAN + ", " +
                    SUBTITLES_ITALIAN + ", " +
                    SUBTITLES_PORTUGUESE + ", " +
                    SUBTITLES_RUSSIAN + ", " +
                    SUBTITLES_SPANISH + ", " +
                    SUBTITLES_SWEDISH + ", " +
                    SHORT_DESCRIPTION + ", " +
                    LONG_DESCRIPTION + ", " +
                    LONG_DESCRIPTION_FIRST_SENTENCE + ", " +
                    SECONDS_WATCHED + ", " +
                    UPDATE_DATE + " ) VALUES ( " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "? )";

    /**
     * IF EXISTS lets this run without error on a database where the table was never created.
     */
    String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Selects one row by the generated _id key rather than by the text id column.
     */
    String WHERE_ID_EQUALS =
            _ID + "=?";

}
