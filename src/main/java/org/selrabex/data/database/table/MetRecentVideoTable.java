/*
 * Defines a recent-video table of seconds_watched, video_reference_id and position_in_list, with
 * its name, projection, and create, insert, drop and row-key selection strings.
 */
package org.selrabex.data.database.table;

public interface MetRecentVideoTable {

    String TABLE_NAME = "metrecentvideo";

    String _ID = "_id";
    String SECONDS_WATCHED = "seconds_watched";
    String VIDEO_REFERENCE_ID = "video_reference_id";
    String POSITION_IN_LIST = "position_in_list";

    String[] ALL_COLUMNS =
            new String[]{
                    _ID, SECONDS_WATCHED, VIDEO_REFERENCE_ID, POSITION_IN_LIST
            };

    /**
     * video_reference_id is UNIQUE NOT NULL, so SQL_INSERT fails both when that value is NULL and
     * when a row with it already exists. position_in_list has no constraint, and the table does
     * not keep it in sequence.
     */
    String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " ( "
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + SECONDS_WATCHED + " NUMERIC, "
                    + VIDEO_REFERENCE_ID + " TEXT UNIQUE NOT NULL, "
                    + POSITION_IN_LIST + " INTEGER )";

    String SQL_INSERT =
            "INSERT INTO " + TABLE_NAME + " ( "
                    + SECONDS_WATCHED + ", "
                    + VIDEO_REFERENCE_ID + ", "
                    + POSITION_IN_LIST + " ) VALUES ( ?, ?, ? )";

    String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    String WHERE_ID_EQUALS =
            _ID + "=?";

}
