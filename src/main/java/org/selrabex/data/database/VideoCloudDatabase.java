/*
 * Opens the local SQLite file named by DATABASE_NAME at schema version DATABASE_VERSION through
 * its superclass, and on upgrade throws away all seven tables from the table package before
 * passing the database to onCreate.
 */
package org.selrabex.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.selrabex.data.database.table.BccCuepointTable;
import org.selrabex.data.database.table.BccPlaylistTable;
import org.selrabex.data.database.table.BccVideoTable;
import org.selrabex.data.database.table.BccVideosByPlaylistTable;
import org.selrabex.data.database.table.MetFavoriteTable;
import org.selrabex.data.database.table.MetRecentVideoTable;
import org.selrabex.data.database.table.MetSearchTable;

import d.e.a.a;

public class VideoCloudDatabase extends a {

    /**
     * Handed to the superclass constructor with the file name; nothing else in this class reads
     * it.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "videocloud_database.db";

    public VideoCloudDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * oldVersion and newVersion are ignored: every upgrade drops all seven tables, so rows stored
     * before it do not survive, and SQL_DROP uses IF EXISTS, so a table that was never created
     * raises no error.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL(BccVideoTable.SQL_DROP);
        db.execSQL(BccPlaylistTable.SQL_DROP);
        db.execSQL(BccVideosByPlaylistTable.SQL_DROP);
        db.execSQL(BccCuepointTable.SQL_DROP);
        db.execSQL(MetFavoriteTable.SQL_DROP);
        db.execSQL(MetRecentVideoTable.SQL_DROP);
        db.execSQL(MetSearchTable.SQL_DROP);

        // Runs only after every drop, so onCreate receives a database in which none of the seven
        // tables remain.
        onCreate(db);

    }

}
