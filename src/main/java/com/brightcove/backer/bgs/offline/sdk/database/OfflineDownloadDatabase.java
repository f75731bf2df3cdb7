/*
 * Declares the Room database that stores OfflineDownloadInfo rows at schema version 1.
 * StringMapConverter turns the image map into a column value. Its single DAO accessor is the way
 * in for every query.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * The download records. Room builds OfflineDownloadDatabase_Impl for it.
 */
@Database(entities = {OfflineDownloadInfo.class}, version = 1, exportSchema = false)
@TypeConverters(StringMapConverter.class)
public abstract class OfflineDownloadDatabase extends RoomDatabase {

    public abstract OfflineDownloadInfoDao offlineDownloadInfoDao();
}
