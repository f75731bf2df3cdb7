/*
 * Holds the table name, column names and SQL text for a table of cue point rows that carry a
 * video_id column. Callers pass ALL_COLUMNS as a projection, run SQL_CREATE and SQL_DROP, bind
 * values into SQL_INSERT and select by WHERE_ID_EQUALS. Interface fields are implicitly public
 * static final.
 */
package org.selrabex.data.database.table;

public interface BccCuepointTable {

    String TABLE_NAME = "bcccuepoint";

    /**
     * _ID is the row key that SQLite assigns, while ID is a separate text identifier kept unique
     * by SQL_CREATE.
     */
    String _ID = "_id";
    String FORCE_STOP = "force_stop";
    String ID = "id";
    String NAME = "name";
    String TIME = "time";
    String TYPE = "type";
    String TYPE_ENUM = "type_enum";
    String VIDEO_ID = "video_id";
    String TITLE = "title";
    String ARTISTS = "artists";
    String FEATURED = "featured";
    String IS_FREE = "is_free";
    String ISRC = "isrc";
    String LENGTH = "length";
    String IS_FREE_PREVIEW = "is_free_preview";
    String CHAPTER_NUMBER = "chapter_number";

    /**
     * Same order as SQL_INSERT with _ID in front, so with this projection cursor index n holds the
     * value bound at insert index n: index 1 is force_stop and index 15 is chapter_number.
     */
    String[] ALL_COLUMNS =
            new String[]{
                    _ID, FORCE_STOP, ID, NAME, TIME, TYPE, TYPE_ENUM, VIDEO_ID, TITLE, ARTISTS,
                    FEATURED, IS_FREE, ISRC, LENGTH, IS_FREE_PREVIEW, CHAPTER_NUMBER
            };

    /**
     * NUMERIC affinity on time and length turns numeric-looking text into numbers, so "2.50" is
     * stored as the real 2.5. Because id is UNIQUE, a second row with the same id is rejected,
     * while SQLite still allows any number of NULL ids.
     */
    String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " ( "
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + FORCE_STOP + " INTEGER, "
                    + ID + " TEXT UNIQUE, "
                    + NAME + " TEXT, "
                    + TIME + " NUMERIC, "
                    + TYPE + " INTEGER, "
                    + TYPE_ENUM + " TEXT, "
                    + VIDEO_ID + " TEXT, "
                    + TITLE + " TEXT, "
                    + ARTISTS + " TEXT, "
                    + FEATURED + " INTEGER, "
                    + IS_FREE + " INTEGER, "
                    + ISRC + " TEXT, "
                    + LENGTH + " NUMERIC, "
                    + IS_FREE_PREVIEW + " INTEGER, "
                    + CHAPTER_NUMBER + " INTEGER )";

    /**
     * _id is left out so SQLite assigns it. This is a plain INSERT, so a duplicate id raises a
     * constraint error instead of replacing the row, and values bind in the listed order starting
     * at index 1.
     */
    String SQL_INSERT =
            "INSERT INTO " + TABLE_NAME + " ( "
                    + FORCE_STOP + ", "
                    + ID + ", "
                    + NAME + ", "
                    + TIME + ", "
                    + TYPE + ", "
                    + TYPE_ENUM + ", "
                    + VIDEO_ID + ", "
                    + TITLE + ", "
                    + ARTISTS + ", "
                    + FEATURED + ", "
                    + IS_FREE + ", "
                    + ISRC + ", "
                    + LENGTH + ", "
                    + IS_FREE_PREVIEW + ", "
                    + CHAPTER_NUMBER + " ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

    String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Matches the integer row key _id, not the text id column; the single argument is passed as a
     * string such as "7".
     */
    String WHERE_ID_EQUALS =
            _ID + "=?";

}
