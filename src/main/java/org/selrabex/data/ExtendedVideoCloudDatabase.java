/*
 * Database helper whose upgrade adds an update_date NUMERIC column to the bccvideo table. It then
 * fills that column in every existing row with the last update time from AppConfig. Only an
 * upgrade that starts at version 1 changes anything here; an upgrade from any other old version
 * runs no SQL.
 */
package org.selrabex.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import timber.log.Timber;

import org.selrabex.data.database.VideoCloudDatabase;
import org.selrabex.AppConfig;

/**
 * The {@link android.database.sqlite.SQLiteOpenHelper} subclass that provides an upgrade path
 * for changes needed for this app.
 */
public class ExtendedVideoCloudDatabase extends VideoCloudDatabase {
    public ExtendedVideoCloudDatabase(Context context) {
        super(context);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.d("Database being upgraded from %d to %d", oldVersion, newVersion);

        Timber.d("Last update time: %d", AppConfig.getInstance().getLastUpdateTime());

        // For example, an upgrade from 1 to 3 runs this block, while an upgrade from 2 to 3 skips
        // it.
        if (oldVersion == 1 && newVersion >= 2) {
            StringBuilder sb = new StringBuilder();
            sb.append("ALTER TABLE ");
            sb.append("bccvideo");
            sb.append(" ADD COLUMN ");
            sb.append("update_date");
            sb.append(" NUMERIC");

            Timber.d("Updating table %s with SQL: '%s'",
                    "bccvideo", sb.toString());

            // The column has to exist before the UPDATE below can set it.
            db.execSQL(sb.toString());

            long updateValue = AppConfig.getInstance().getLastUpdateTime();
            Timber.d("Setting %s field to %d", "update_date", AppConfig.getInstance().getLastUpdateTime());

            sb = new StringBuilder();
            sb.append("UPDATE ");
            sb.append("bccvideo");
            sb.append(" SET ");
            sb.append("update_date");
            sb.append(" = ");
            // The value is appended as a numeric literal, and the statement has no WHERE clause,
            // so every row gets the same timestamp.
            sb.append(updateValue);

            db.execSQL(sb.toString());
        }
    }
}
