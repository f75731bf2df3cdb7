/*
 * Defines a full-text search table built with SQLite's fts4 module. It holds a video_id and a
 * performance_year, and for each other text field both the original text and a separate
 * *_normalized copy. SQL_INSERT binds every normalized value itself, so callers have to supply
 * them, since nothing here derives them. Rows are addressed by the docid that fts4 assigns rather
 * than by a declared key.
 */
package org.selrabex.data.database.table;

public interface MetSearchTable {

    String TABLE_NAME = "metsearch";

    /**
     * _id here is an ordinary fts4 column, not a row key, and SQL_INSERT does not set it, so rows
     * added through that statement hold NULL in it.
     */
    String _ID = "_id";
    String VIDEO_ID = "video_id";
    String NAME = "name";
    /**
     * Every text field except video_id is paired with a *_normalized column, and SQL_INSERT binds
     * that column as its own value right after the original.
     */
    String NAME_NORMALIZED = "name_normalized";
    String TAGS = "tags";
    String TAGS_NORMALIZED = "tags_normalized";
    String LIBRETTIST = "librettist";
    String LIBRETTIST_NORMALIZED = "librettist_normalized";
    String SEARCH_TITLE = "search_title";
    String SEARCH_TITLE_NORMALIZED = "search_title_normalized";
    String CONDUCTOR = "conductor";
    String CONDUCTOR_NORMALIZED = "conductor_normalized";
    /**
     * performance_year has no normalized copy, and under fts4 its INTEGER declaration has no
     * effect, so the value is stored exactly as bound.
     */
    String PERFORMANCE_YEAR = "performance_year";
    String COMPOSER = "composer";
    String COMPOSER_NORMALIZED = "composer_normalized";
    String CAST = "cast";
    String CAST_NORMALIZED = "cast_normalized";
    String LONG_DESCRIPTION = "long_description";
    String LONG_DESCRIPTION_NORMALIZED = "long_description_normalized";

    /**
     * Includes _id, which fts4 treats as a normal column, so for rows inserted with SQL_INSERT
     * this projection reads NULL at index 0. The docid is not part of the list.
     */
    String[] ALL_COLUMNS =
            new String[]{
                    _ID, VIDEO_ID, NAME, NAME_NORMALIZED, TAGS, TAGS_NORMALIZED, LIBRETTIST,
                    LIBRETTIST_NORMALIZED, SEARCH_TITLE, SEARCH_TITLE_NORMALIZED,
                    CONDUCTOR, CONDUCTOR_NORMALIZED, PERFORMANCE_YEAR, COMPOSER, COMPOSER_NORMALIZED,
                    CAST, CAST_NORMALIZED, LONG_DESCRIPTION, LONG_DESCRIPTION_NORMALIZED
            };

    /**
     * fts4 parses but ignores the types and constraints after each column name. PRIMARY KEY
     * AUTOINCREMENT therefore does not make _id a key, INTEGER does not convert performance_year,
     * and video_id has no uniqueness. All columns are full-text indexed for MATCH queries.
     */
    String SQL_CREATE =
            "CREATE VIRTUAL TABLE " + TABLE_NAME + " USING fts4("
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + VIDEO_ID + " TEXT, "
                    + NAME + " TEXT, "
                    + NAME_NORMALIZED + " TEXT, "
                    + TAGS + " TEXT, "
                    + TAGS_NORMALIZED + " TEXT, "
                    + LIBRETTIST + " TEXT, "
                    + LIBRETTIST_NORMALIZED + " TEXT, "
                    + SEARCH_TITLE + " TEXT, "
                    + SEARCH_TITLE_NORMALIZED + " TEXT, "
                    + CONDUCTOR + " TEXT, "
                    + CONDUCTOR_NORMALIZED + " TEXT, "
                    + PERFORMANCE_YEAR + " INTEGER, "
                    + COMPOSER + " TEXT, "
                    + COMPOSER_NORMALIZED + " TEXT, "
                    + CAST + " TEXT, "
                    + CAST_NORMALIZED + " TEXT, "
                    + LONG_DESCRIPTION + " TEXT, "
                    + LONG_DESCRIPTION_NORMALIZED + " TEXT);";

    /**
     * Binds video_id first, then each original and normalized pair in order, with performance_year
     * placed between conductor_normalized and composer. _id is left out, and fts4 assigns the
     * docid.
     */
    String SQL_INSERT =
            "INSERT INTO " + TABLE_NAME + " ( "
                    + VIDEO_ID + ", "
                    + NAME + ", "
                    + NAME_NORMALIZED + ", "
                    + TAGS + ", "
                    + TAGS_NORMALIZED + ", "
                    + LIBRETTIST + ", "
                    + LIBRETTIST_NORMALIZED + ", "
                    + SEARCH_TITLE + ", "
                    + SEARCH_TITLE_NORMALIZED + ", "
                    + CONDUCTOR + ", "
                    + CONDUCTOR_NORMALIZED + ", "
                    + PERFORMANCE_YEAR + ", "
                    + COMPOSER + ", "
                    + COMPOSER_NORMALIZED + ", "
                    + CAST + ", "
                    + CAST_NORMALIZED + ", "
                    + LONG_DESCRIPTION + ", "
                    + LONG_DESCRIPTION_NORMALIZED + " ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

    /**
     * Dropping an fts4 table also removes the shadow tables in which fts4 keeps its index.
     */
    String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Uses docid, fts4's alias for the rowid, because the declared _id column is not a key here;
     * the single argument is the docid value as a string.
     */
    String WHERE_ID_EQUALS =
            "docid=?";

}
