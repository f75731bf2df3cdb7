/*
 * Defines the name, columns and SQL statements for a playlist table that stores videos and
 * thumbnail_url as text beside a unique text id.
 */
package org.selrabex.data.database.table;

public interface BccPlaylistTable {

    String TABLE_NAME = "bccplaylist";

    String _ID = "_id";
    String ID = "id";
    String REFERENCE_ID = "reference_id";
    String NAME = "name";
    String VIDEOS = "videos";
    String THUMBNAIL_URL = "thumbnail_url";
    String PLAYLIST_TYPE = "playlist_type";

    /**
     * With _ID first, index n of this projection lines up with bind index n of SQL_INSERT: 1 is id
     * and 6 is playlist_type.
     */
    String[] ALL_COLUMNS =
            new String[]{
                    _ID, ID, REFERENCE_ID, NAME, VIDEOS, THUMBNAIL_URL,
                    PLAYLIST_TYPE
            };

    String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " ( "
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + ID + " TEXT UNIQUE, "
                    + REFERENCE_ID + " TEXT, "
                    + NAME + " TEXT, "
                    + VIDEOS + " TEXT, "
                    + THUMBNAIL_URL + " TEXT, "
                    + PLAYLIST_TYPE + " TEXT )";

    /**
     * Omits _id so SQLite assigns it, and a repeated id fails the UNIQUE constraint rather than
     * updating the row.
     */
    String SQL_INSERT =
            "INSERT INTO " + TABLE_NAME + " ( "
                    + ID + ", "
                    + REFERENCE_ID + ", "
                    + NAME + ", "
                    + VIDEOS + ", "
                    + THUMBNAIL_URL + ", "
                    + PLAYLIST_TYPE + " ) VALUES ( ?, ?, ?, ?, ?, ? )";

    String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Selects by the generated _id key, not by the id column.
     */
    String WHERE_ID_EQUALS =
            _ID + "=?";

}
