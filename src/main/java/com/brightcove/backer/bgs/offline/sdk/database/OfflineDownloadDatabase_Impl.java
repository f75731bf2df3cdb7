/*
 * Creates, migrates and checks the SQLite schema behind OfflineDownloadDatabase. createOpenHelper
 * wraps a RoomOpenHelper delegate. On first open it creates the OfflineDownloadInfo table and
 * room_master_table, on a destructive migration it drops the table, and on open it compares the
 * live table with the expected 26 columns. createInvalidationTracker watches that one table.
 * clearAllTables empties it in a transaction, and offlineDownloadInfoDao lazily creates one DAO
 * that every caller shares.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDownloadDatabase_Impl extends OfflineDownloadDatabase {
  // Volatile so that a DAO set inside the synchronized block is seen by the unlocked first check
  // in offlineDownloadInfoDao.
  private volatile OfflineDownloadInfoDao _offlineDownloadInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 1 given to the delegate must equal the @Database version. The same hash string
    // is passed in both hash slots, so RoomOpenHelper can compare it with the one stored in
    // room_master_table when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and NOT NULL flags must agree with onValidateSchema below. Primitive
        // fields become NOT NULL, object fields nullable, and contentId is the primary key.
        // Editing one of the two without the other makes validation fail on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDownloadInfo` (`contentId` TEXT NOT NULL, `videoCloudAssetId` TEXT, `profile_id` TEXT, `account_id` TEXT, `name` TEXT, `videoCloudAccountId` TEXT, `videoCloudPolicyKey` TEXT, `imageUrl` TEXT, `isMovie` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `created` INTEGER NOT NULL, `rating` TEXT, `durationMinutes` INTEGER NOT NULL, `numMinutesRemaining` INTEGER NOT NULL, `description` TEXT, `downloadId` TEXT, `downloadSize` INTEGER NOT NULL, `seasonNumber` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `rentalExpirationDate` INTEGER NOT NULL, `playDuration` INTEGER NOT NULL, `progress` REAL NOT NULL, `isDeleted` INTEGER NOT NULL, `allowMobileData` INTEGER NOT NULL, `offlineExtras` TEXT, `offlineImageMap` TEXT, PRIMARY KEY(`contentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema hash that RoomOpenHelper reads back on later opens to detect a changed
        // schema; INSERT OR REPLACE keeps a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b802a6d49eee85d1e02bd3c107eae5e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for a destructive migration: the table and every record are dropped, and then each
        // registered callback is told.
        _db.execSQL("DROP TABLE IF EXISTS `OfflineDownloadInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is checked for null before each loop because no callbacks may have been
        // registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database on the RoomDatabase and starts change tracking on it before the
        // callbacks see it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers ahead of a migration. This schema defines no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 26 matches the column count. The 1 on contentId is its primary-key
        // position, and 0 means a column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsOfflineDownloadInfo = new HashMap<String, TableInfo.Column>(26);
        _columnsOfflineDownloadInfo.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("videoCloudAssetId", new TableInfo.Column("videoCloudAssetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("videoCloudAccountId", new TableInfo.Column("videoCloudAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("videoCloudPolicyKey", new TableInfo.Column("videoCloudPolicyKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("isMovie", new TableInfo.Column("isMovie", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("durationMinutes", new TableInfo.Column("durationMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("numMinutesRemaining", new TableInfo.Column("numMinutesRemaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("downloadId", new TableInfo.Column("downloadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("downloadSize", new TableInfo.Column("downloadSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("rentalExpirationDate", new TableInfo.Column("rentalExpirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("playDuration", new TableInfo.Column("playDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("allowMobileData", new TableInfo.Column("allowMobileData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("offlineExtras", new TableInfo.Column("offlineExtras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDownloadInfo.put("offlineImageMap", new TableInfo.Column("offlineImageMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineDownloadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineDownloadInfo = new HashSet<TableInfo.Index>(0);
        // No foreign keys or indices are expected, so an extra index on the live table would also
        // fail the comparison.
        final TableInfo _infoOfflineDownloadInfo = new TableInfo("OfflineDownloadInfo", _columnsOfflineDownloadInfo, _foreignKeysOfflineDownloadInfo, _indicesOfflineDownloadInfo);
        // Reads the columns, keys and indices of the table as it exists in the opened file.
        final TableInfo _existingOfflineDownloadInfo = TableInfo.read(_db, "OfflineDownloadInfo");
        // On a mismatch, the result carries both the expected and the found shapes, and Room
        // reports this as an error when opening.
        if (! _infoOfflineDownloadInfo.equals(_existingOfflineDownloadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineDownloadInfo(com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo).\n"
                  + " Expected:\n" + _infoOfflineDownloadInfo + "\n"
                  + " Found:\n" + _existingOfflineDownloadInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7b802a6d49eee85d1e02bd3c107eae5e", "7b802a6d49eee85d1e02bd3c107eae5e");
    // The helper opens the file named in the configuration, with the callback above driving
    // creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so OfflineDownloadInfo is the only table tracked for
    // invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineDownloadInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and the VACUUM below run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; otherwise endTransaction
      // rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OfflineDownloadInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file. VACUUM then shrinks it, but
      // only outside a transaction, since VACUUM cannot run inside one and an outer caller's
      // transaction may still be open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OfflineDownloadInfoDao offlineDownloadInfoDao() {
    // Double-checked lazy creation. The unlocked check avoids locking once the DAO exists, and the
    // second check under the lock stops two threads from each creating one.
    if (_offlineDownloadInfoDao != null) {
      return _offlineDownloadInfoDao;
    } else {
      synchronized(this) {
        if(_offlineDownloadInfoDao == null) {
          _offlineDownloadInfoDao = new OfflineDownloadInfoDao_Impl(this);
        }
        return _offlineDownloadInfoDao;
      }
    }
  }
}
