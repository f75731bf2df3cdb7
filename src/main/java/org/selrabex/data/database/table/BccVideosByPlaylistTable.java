/*
 * Defines a link table that pairs playlist_id with video_id and a position_in_playlist, along with
 * its name, projection, and create, insert, drop and row-key selection strings.
 */
package org.selrabex.data.database.table;

public interface BccVideosByPlaylistTable {

    String TABLE_NAME = "bccvideosbyplaylist";

    String _ID = "_id";
    String PLAYLIST_ID = "playlist_id";
    String VIDEO_ID = "video_id";
    String POSITION_IN_PLAYLIST = "position_in_playlist";

    String[] ALL_COLUMNS =
            new String[]{
                    _ID, PLAYLIST_ID, VIDEO_ID, POSITION_IN_PLAYLIST
            };

    /**
     * UNIQUE(playlist_id, video_id) lets one video sit in many playlists but only once in each:
     * ("p1","v1") followed by ("p2","v1") succeeds, while a second ("p1","v1") fails. Positions
     * are unconstrained, so two rows may share one.
     */
    String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " ( "
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + PLAYLIST_ID + " TEXT, "
                    + VIDEO_ID + " TEXT, "
                    + POSITION_IN_PLAYLIST + " INTEGER, "
                    + "UNIQUE (" + PLAYLIST_ID + ", " + VIDEO_ID + ") )";

    /**
     * Values bind as playlist_id, video_id, position_in_playlist, which is ALL_COLUMNS without
     * _id.
     */
    String SQL_INSERT =
            "INSERT INTO " + TABLE_NAME + " ( "
                    + PLAYLIST_ID + ", "
                    + VIDEO_ID + ", "
                    + POSITION_IN_PLAYLIST + " ) VALUES ( ?, ?, ? )";

    String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    String WHERE_ID_EQUALS =
            _ID + "=?";

}
