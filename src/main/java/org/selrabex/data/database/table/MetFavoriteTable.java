/*
 * Defines a favorites table of favorite_date, id, video_reference_id and user_id, with its name,
 * projection, and create, insert, drop and row-key selection strings.
 */
package org.selrabex.data.database.table;

public interface MetFavoriteTable {

    String TABLE_NAME = "metfavorite";

    String _ID = "_id";
    String FAVORITE_DATE = "favorite_date";
    String ID = "id";
    String VIDEO_REFERENCE_ID = "video_reference_id";
    String USER_ID = "user_id";

    String[] ALL_COLUMNS =
            new String[]{
                    _ID, FAVORITE_DATE, ID, VIDEO_REFERENCE_ID, USER_ID
            };

    /**
     * Uniqueness is on the pair video_reference_id and user_id, not on id, so each user_id can
     * hold a given video_reference_id once while other users may hold it too; a repeated pair
     * makes SQL_INSERT fail. favorite_date is NUMERIC, so numeric text is stored as a number.
     */
    String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " ( "
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + FAVORITE_DATE + " NUMERIC, "
                    + ID + " TEXT, "
                    + VIDEO_REFERENCE_ID + " TEXT, "
                    + USER_ID + " TEXT, "
                    + "UNIQUE (" + VIDEO_REFERENCE_ID + ", " + USER_ID + ") )";

    String SQL_INSERT =
            "INSERT INTO " + TABLE_NAME + " ( "
                    + FAVORITE_DATE + ", "
                    + ID + ", "
                    + VIDEO_REFERENCE_ID + ", "
                    + USER_ID + " ) VALUES ( ?, ?, ?, ? )";

    String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    String WHERE_ID_EQUALS =
            _ID + "=?";

}
