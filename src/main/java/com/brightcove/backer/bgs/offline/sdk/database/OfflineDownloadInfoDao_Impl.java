/*
 * Persists and queries OfflineDownloadInfo entities in a Room SQLite table, mapping each of its 26
 * columns to a getter on write and a setter on read. The constructor builds two reusable adapters:
 * one binds a whole entity into an INSERT OR REPLACE, the other binds only contentId into a
 * DELETE. Each DAO method runs Room's suspending-transaction guard and then works inside its own
 * transaction on the shared RoomDatabase, committing only if the body returns normally. Reads bind
 * arguments into a pooled query, resolve column indexes by name, copy rows into new entities, and
 * free cursor and query in finally blocks.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements the OfflineDownloadInfo DAO directly on a RoomDatabase. Its only fields are the
 * database and two adapters, all final and set once in the constructor, so consistency between
 * calls comes from the transaction each method opens and closes for itself.
 */
@SuppressWarnings("unchecked")
public final class OfflineDownloadInfoDao_Impl implements OfflineDownloadInfoDao {
  /**
   * Database every method runs against. It is also handed to both adapters, so their statements
   * execute inside the transactions that insertAll and delete open on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insertAll call. Its SQL text and its bind method must agree on column order,
   * because the 26 placeholders are filled by position, 1 through 26.
   */
  private final EntityInsertionAdapter<OfflineDownloadInfo> __insertionAdapterOfOfflineDownloadInfo;

  /**
   * Reused by delete. Although the adapter type can also update, the query it is given only
   * deletes, and the row is identified by contentId alone.
   */
  private final EntityDeletionOrUpdateAdapter<OfflineDownloadInfo> __deletionAdapterOfOfflineDownloadInfo;

  /**
   * Builds both adapters around the given database. Room takes the statement text from createQuery
   * and then calls bind once for each entity it writes.
   */
  public OfflineDownloadInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter. Room asks createQuery for the statement text, then calls bind
    // for each entity to fill the 26 placeholders before executing the statement.
    this.__insertionAdapterOfOfflineDownloadInfo = new EntityInsertionAdapter<OfflineDownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with an existing one on a primary-key or
        // unique constraint deletes that row and takes its place, so inserting an entity again
        // overwrites it instead of failing. The column list fixes the index each bind call below
        // must use; for example, videoCloudPolicyKey is the seventh column and is bound at index
        // 7.
        return "INSERT OR REPLACE INTO `OfflineDownloadInfo` (`contentId`,`videoCloudAssetId`,`profile_id`,`account_id`,`name`,`videoCloudAccountId`,`videoCloudPolicyKey`,`imageUrl`,`isMovie`,`downloadState`,`created`,`rating`,`durationMinutes`,`numMinutesRemaining`,`description`,`downloadId`,`downloadSize`,`seasonNumber`,`episodeNumber`,`rentalExpirationDate`,`playDuration`,`progress`,`isDeleted`,`allowMobileData`,`offlineExtras`,`offlineImageMap`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement by position. Nullable string fields bind SQL NULL
      // when absent. Primitives are bound directly, booleans as 1 or 0, progress as a double, and
      // the image map through StringMapConverter.
      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineDownloadInfo value) {
        // Each string field is null-checked first because the Android SQLite bindings reject a
        // null passed to bindString. A missing contentId is therefore written as SQL NULL.
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
        // videoCloudAssetId at position 2 is the column findByVideoId searches. A row stored with
        // NULL here cannot be reached through that lookup, because LIKE never matches NULL.
        if (value.getVideoCloudAssetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoCloudAssetId());
        }
        // profile_id is the column findByProfileId filters on. A row written with a NULL
        // profile_id never appears in that list.
        if (value.getProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileId());
        }
        // Every reader filters on account_id. A row written with NULL here is found by none of
        // them and is not counted, although delete can still remove it by contentId.
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getVideoCloudAccountId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoCloudAccountId());
        }
        if (value.getVideoCloudPolicyKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoCloudPolicyKey());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The readers turn any nonzero
        // value back into true.
        _tmp = value.isMovie() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // The int state is widened to a long for bindLong. findAllDownloadsByState and
        // findAllDownloadsByStates compare against this same integer code.
        stmt.bindLong(10, value.getDownloadState());
        // created is stored as a long and is the sort key for findByProfileId, which lists larger
        // values first.
        stmt.bindLong(11, value.getCreated());
        if (value.getRating() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRating());
        }
        stmt.bindLong(13, value.getDurationMinutes());
        stmt.bindLong(14, value.getNumMinutesRemaining());
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDownloadId());
        }
        // downloadSize, like created, rentalExpirationDate and playDuration, is a long on the
        // entity. It is bound with bindLong, so the full 64-bit value is stored.
        stmt.bindLong(17, value.getDownloadSize());
        // Season and episode numbers are ints widened to long. Readers get them back with getInt,
        // which holds any value that was written from an int.
        stmt.bindLong(18, value.getSeasonNumber());
        stmt.bindLong(19, value.getEpisodeNumber());
        stmt.bindLong(20, value.getRentalExpirationDate());
        stmt.bindLong(21, value.getPlayDuration());
        // progress is the only floating-point column. It is bound as a double and read back with
        // getDouble.
        stmt.bindDouble(22, value.getProgress());
        final int _tmp_1;
        // isDeleted and allowMobileData use the same 1/0 encoding as isMovie, at positions 23 and
        // 24.
        _tmp_1 = value.getIsDeleted() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getAllowMobileData() ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        // offlineExtras is stored as an opaque string. This layer neither parses nor checks it.
        if (value.getOfflineExtras() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOfflineExtras());
        }
        // StringMapConverter turns the Map<String,String> into a single string before binding. If
        // the converter returns null, column 26 gets SQL NULL. The readers reverse the step with
        // StringMapConverter.fromString.
        final String _tmp_3 = StringMapConverter.fromStringMap(value.getOfflineImageMap());
        if (_tmp_3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_3);
        }
      }
    };
    // Deletion adapter. Room binds one entity at a time, executes the DELETE and reports how many
    // rows it removed.
    this.__deletionAdapterOfOfflineDownloadInfo = new EntityDeletionOrUpdateAdapter<OfflineDownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // Only contentId identifies the row to remove, and every other field of the passed entity
        // is ignored. A stale or partly filled entity therefore still deletes the row whose
        // contentId matches exactly; this uses =, not LIKE.
        return "DELETE FROM `OfflineDownloadInfo` WHERE `contentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineDownloadInfo value) {
        // With a null contentId the WHERE clause becomes contentId = NULL. That is never true in
        // SQL, so nothing is deleted.
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
      }
    };
  }

  /**
   * Writes all given entities in one transaction. If any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back every row of the batch. An empty argument list
   * commits an empty transaction and changes nothing.
   */
  @Override
  public void insertAll(final OfflineDownloadInfo... offlineDownloadInfo) {
    // Room's guard: it throws IllegalStateException when called from a coroutine context that
    // inherited a suspending transaction but is not running inside that transaction, instead of
    // blocking on the database.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert, so the whole batch commits or rolls back
    // together.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per array element, in array order. If
      // two elements collide on a unique constraint, the later one replaces the earlier.
      __insertionAdapterOfOfflineDownloadInfo.insert(offlineDownloadInfo);
      // Marks the transaction for commit. This line is reached only if every insert returned
      // normally.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction is always closed. It commits if it was
      // marked successful above, and rolls back otherwise, including while an exception is
      // propagating.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose contentId equals the entity's, inside its own transaction, so the delete
   * either fully applies or is rolled back if it throws.
   */
  @Override
  public void delete(final OfflineDownloadInfo downloadInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that count is discarded here. Deleting an
      // entity whose row does not exist is silent.
      __deletionAdapterOfOfflineDownloadInfo.handle(downloadInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists every download whose profile_id and account_id match the given values, newest created
   * first. Both arguments go through LIKE, so ASCII letters match regardless of case and any % or
   * _ in an argument acts as a wildcard. A null argument binds NULL, LIKE NULL is never true, and
   * the result is an empty list.
   */
  @Override
  public List<OfflineDownloadInfo> findByProfileId(final String profileId, final String accountId) {
    // ORDER BY created desc returns rows with created values 300, 100 and 200 as 300, 200, 100.
    // Rows with equal created values have no defined order among themselves.
    final String _sql = "SELECT * FROM OfflineDownloadInfo WHERE profile_id LIKE ? AND account_id LIKE ? ORDER BY created desc";
    // Takes a pooled query object sized for exactly two arguments. It must be released after use,
    // which the inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound by position: profileId fills the first ? and accountId the second.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction so that every row read through the cursor comes from one
    // consistent database state while the cursor is being walked.
    __db.beginTransaction();
    try {
      // Runs the query without copying the cursor and without a cancellation signal. The cursor is
      // closed in the inner finally.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop, so each row is read by
        // index. getColumnIndexOrThrow throws if the result lacks any of the 26 names, so a
        // renamed column fails here instead of reading the wrong data.
        final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
        final int _cursorIndexOfVideoCloudAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAssetId");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVideoCloudAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAccountId");
        final int _cursorIndexOfVideoCloudPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudPolicyKey");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfIsMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "isMovie");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
        final int _cursorIndexOfNumMinutesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "numMinutesRemaining");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
        final int _cursorIndexOfRentalExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rentalExpirationDate");
        final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfAllowMobileData = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMobileData");
        final int _cursorIndexOfOfflineExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineExtras");
        final int _cursorIndexOfOfflineImageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineImageMap");
        // The list is presized to the row count the cursor reports. An empty result gives an empty
        // list, never null.
        final List<OfflineDownloadInfo> _result = new ArrayList<OfflineDownloadInfo>(_cursor.getCount());
        // The cursor starts before the first row, so the first moveToNext lands on row one and the
        // loop ends after the last row.
        while (_cursor.moveToNext()) {
          final OfflineDownloadInfo _item;
          // A fresh entity is created for each row, and its fields are filled through setters in
          // column order.
          _item = new OfflineDownloadInfo();
          final String _tmpContentId;
          // SQL NULL in a text column becomes a Java null on the entity, not an empty string.
          if (_cursor.isNull(_cursorIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          }
          _item.setContentId(_tmpContentId);
          final String _tmpVideoCloudAssetId;
          if (_cursor.isNull(_cursorIndexOfVideoCloudAssetId)) {
            _tmpVideoCloudAssetId = null;
          } else {
            _tmpVideoCloudAssetId = _cursor.getString(_cursorIndexOfVideoCloudAssetId);
          }
          _item.setVideoCloudAssetId(_tmpVideoCloudAssetId);
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          _item.setProfileId(_tmpProfileId);
          final String _tmpAccountId;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          }
          _item.setAccountId(_tmpAccountId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpVideoCloudAccountId;
          if (_cursor.isNull(_cursorIndexOfVideoCloudAccountId)) {
            _tmpVideoCloudAccountId = null;
          } else {
            _tmpVideoCloudAccountId = _cursor.getString(_cursorIndexOfVideoCloudAccountId);
          }
          _item.setVideoCloudAccountId(_tmpVideoCloudAccountId);
          final String _tmpVideoCloudPolicyKey;
          if (_cursor.isNull(_cursorIndexOfVideoCloudPolicyKey)) {
            _tmpVideoCloudPolicyKey = null;
          } else {
            _tmpVideoCloudPolicyKey = _cursor.getString(_cursorIndexOfVideoCloudPolicyKey);
          }
          _item.setVideoCloudPolicyKey(_tmpVideoCloudPolicyKey);
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          _item.setImageUrl(_tmpImageUrl);
          final boolean _tmpIsMovie;
          final int _tmp;
          // isMovie is read as an int, and any nonzero value means true: 1 and 2 both give true,
          // and 0 gives false.
          _tmp = _cursor.getInt(_cursorIndexOfIsMovie);
          _tmpIsMovie = _tmp != 0;
          _item.setMovie(_tmpIsMovie);
          final int _tmpDownloadState;
          // downloadState and the other numeric columns are read straight into primitives without
          // a null check.
          _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
          _item.setDownloadState(_tmpDownloadState);
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _item.setCreated(_tmpCreated);
          final String _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
          }
          _item.setRating(_tmpRating);
          final int _tmpDurationMinutes;
          _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          _item.setDurationMinutes(_tmpDurationMinutes);
          final int _tmpNumMinutesRemaining;
          _tmpNumMinutesRemaining = _cursor.getInt(_cursorIndexOfNumMinutesRemaining);
          _item.setNumMinutesRemaining(_tmpNumMinutesRemaining);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _item.setDescription(_tmpDescription);
          final String _tmpDownloadId;
          if (_cursor.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
          }
          _item.setDownloadId(_tmpDownloadId);
          final long _tmpDownloadSize;
          _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
          _item.setDownloadSize(_tmpDownloadSize);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _item.setSeasonNumber(_tmpSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _item.setEpisodeNumber(_tmpEpisodeNumber);
          final long _tmpRentalExpirationDate;
          _tmpRentalExpirationDate = _cursor.getLong(_cursorIndexOfRentalExpirationDate);
          _item.setRentalExpirationDate(_tmpRentalExpirationDate);
          final long _tmpPlayDuration;
          _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
          _item.setPlayDuration(_tmpPlayDuration);
          final double _tmpProgress;
          _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          _item.setProgress(_tmpProgress);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          _item.setIsDeleted(_tmpIsDeleted);
          final boolean _tmpAllowMobileData;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMobileData);
          _tmpAllowMobileData = _tmp_2 != 0;
          _item.setAllowMobileData(_tmpAllowMobileData);
          final String _tmpOfflineExtras;
          if (_cursor.isNull(_cursorIndexOfOfflineExtras)) {
            _tmpOfflineExtras = null;
          } else {
            _tmpOfflineExtras = _cursor.getString(_cursorIndexOfOfflineExtras);
          }
          _item.setOfflineExtras(_tmpOfflineExtras);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfOfflineImageMap)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfOfflineImageMap);
          }
          final Map<String, String> _tmpOfflineImageMap;
          // The stored string, or null for SQL NULL, is passed to StringMapConverter.fromString,
          // and whatever map it returns is set on the entity unchanged.
          _tmpOfflineImageMap = StringMapConverter.fromString(_tmp_3);
          _item.setOfflineImageMap(_tmpOfflineImageMap);
          _result.add(_item);
        }
        // Commits the read transaction. This line is reached only after the cursor has been fully
        // walked and every row mapped.
        __db.setTransactionSuccessful();
        // The return value is fixed before the finally blocks run, so closing the cursor and
        // releasing the query do not touch the list.
        return _result;
      } finally {
        // The cursor and the query are freed even when mapping throws. The query goes back to
        // Room's pool and must not be used afterwards.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction ends in the outer finally, so the cursor is closed before the transaction
      // ends.
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose contentId and account_id match as LIKE patterns, or null when none
   * match. The query has no ORDER BY, so if several rows match, for example contentIds that differ
   * only in ASCII case, which one comes back is not defined.
   */
  @Override
  public OfflineDownloadInfo findByContentId(final String contentId, final String accountId) {
    // LIMIT 1 stops SQLite after one row, so only moveToFirst is needed below.
    final String _sql = "SELECT * FROM OfflineDownloadInfo WHERE contentId LIKE ? AND account_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // These are the same 26 name lookups as in the other readers. When a column is added or
        // renamed, every reader and the insert binding must change together.
        final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
        final int _cursorIndexOfVideoCloudAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAssetId");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVideoCloudAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAccountId");
        final int _cursorIndexOfVideoCloudPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudPolicyKey");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfIsMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "isMovie");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
        final int _cursorIndexOfNumMinutesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "numMinutesRemaining");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
        final int _cursorIndexOfRentalExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rentalExpirationDate");
        final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfAllowMobileData = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMobileData");
        final int _cursorIndexOfOfflineExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineExtras");
        final int _cursorIndexOfOfflineImageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineImageMap");
        final OfflineDownloadInfo _result;
        // moveToFirst returns false on an empty result, which is the not-found case.
        if (_cursor.moveToFirst()) {
          _result = new OfflineDownloadInfo();
          final String _tmpContentId;
          if (_cursor.isNull(_cursorIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          }
          _result.setContentId(_tmpContentId);
          final String _tmpVideoCloudAssetId;
          if (_cursor.isNull(_cursorIndexOfVideoCloudAssetId)) {
            _tmpVideoCloudAssetId = null;
          } else {
            _tmpVideoCloudAssetId = _cursor.getString(_cursorIndexOfVideoCloudAssetId);
          }
          _result.setVideoCloudAssetId(_tmpVideoCloudAssetId);
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          _result.setProfileId(_tmpProfileId);
          final String _tmpAccountId;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          }
          _result.setAccountId(_tmpAccountId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpVideoCloudAccountId;
          if (_cursor.isNull(_cursorIndexOfVideoCloudAccountId)) {
            _tmpVideoCloudAccountId = null;
          } else {
            _tmpVideoCloudAccountId = _cursor.getString(_cursorIndexOfVideoCloudAccountId);
          }
          _result.setVideoCloudAccountId(_tmpVideoCloudAccountId);
          final String _tmpVideoCloudPolicyKey;
          if (_cursor.isNull(_cursorIndexOfVideoCloudPolicyKey)) {
            _tmpVideoCloudPolicyKey = null;
          } else {
            _tmpVideoCloudPolicyKey = _cursor.getString(_cursorIndexOfVideoCloudPolicyKey);
          }
          _result.setVideoCloudPolicyKey(_tmpVideoCloudPolicyKey);
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          _result.setImageUrl(_tmpImageUrl);
          final boolean _tmpIsMovie;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMovie);
          _tmpIsMovie = _tmp != 0;
          _result.setMovie(_tmpIsMovie);
          final int _tmpDownloadState;
          _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
          _result.setDownloadState(_tmpDownloadState);
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _result.setCreated(_tmpCreated);
          final String _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
          }
          _result.setRating(_tmpRating);
          final int _tmpDurationMinutes;
          _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          _result.setDurationMinutes(_tmpDurationMinutes);
          final int _tmpNumMinutesRemaining;
          _tmpNumMinutesRemaining = _cursor.getInt(_cursorIndexOfNumMinutesRemaining);
          _result.setNumMinutesRemaining(_tmpNumMinutesRemaining);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
          final String _tmpDownloadId;
          if (_cursor.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
          }
          _result.setDownloadId(_tmpDownloadId);
          final long _tmpDownloadSize;
          _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
          _result.setDownloadSize(_tmpDownloadSize);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _result.setSeasonNumber(_tmpSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _result.setEpisodeNumber(_tmpEpisodeNumber);
          final long _tmpRentalExpirationDate;
          _tmpRentalExpirationDate = _cursor.getLong(_cursorIndexOfRentalExpirationDate);
          _result.setRentalExpirationDate(_tmpRentalExpirationDate);
          final long _tmpPlayDuration;
          _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
          _result.setPlayDuration(_tmpPlayDuration);
          final double _tmpProgress;
          _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          _result.setProgress(_tmpProgress);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          _result.setIsDeleted(_tmpIsDeleted);
          final boolean _tmpAllowMobileData;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMobileData);
          _tmpAllowMobileData = _tmp_2 != 0;
          _result.setAllowMobileData(_tmpAllowMobileData);
          final String _tmpOfflineExtras;
          if (_cursor.isNull(_cursorIndexOfOfflineExtras)) {
            _tmpOfflineExtras = null;
          } else {
            _tmpOfflineExtras = _cursor.getString(_cursorIndexOfOfflineExtras);
          }
          _result.setOfflineExtras(_tmpOfflineExtras);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfOfflineImageMap)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfOfflineImageMap);
          }
          final Map<String, String> _tmpOfflineImageMap;
          _tmpOfflineImageMap = StringMapConverter.fromString(_tmp_3);
          _result.setOfflineImageMap(_tmpOfflineImageMap);
        } else {
          // When nothing matches, the method returns null instead of throwing, so callers must
          // check for null.
          _result = null;
        }
        // The transaction is committed on both the found and the not-found paths; an empty read is
        // still a successful transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Works like findByContentId but matches on videoCloudAssetId instead of contentId. It returns
   * null when nothing matches; a null videoId or accountId also yields null, because LIKE NULL
   * matches nothing.
   */
  @Override
  public OfflineDownloadInfo findByVideoId(final String videoId, final String accountId) {
    // Only the first column in the WHERE clause differs from findByContentId's query; the row
    // mapping below is the same.
    final String _sql = "SELECT * FROM OfflineDownloadInfo WHERE videoCloudAssetId LIKE ? AND account_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // All 26 columns are resolved even though only one row is read, because every field of the
        // returned entity is filled.
        final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
        final int _cursorIndexOfVideoCloudAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAssetId");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVideoCloudAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAccountId");
        final int _cursorIndexOfVideoCloudPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudPolicyKey");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfIsMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "isMovie");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
        final int _cursorIndexOfNumMinutesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "numMinutesRemaining");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
        final int _cursorIndexOfRentalExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rentalExpirationDate");
        final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfAllowMobileData = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMobileData");
        final int _cursorIndexOfOfflineExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineExtras");
        final int _cursorIndexOfOfflineImageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineImageMap");
        final OfflineDownloadInfo _result;
        // A single row is mapped into _result, and the cursor is not advanced any further.
        if (_cursor.moveToFirst()) {
          _result = new OfflineDownloadInfo();
          final String _tmpContentId;
          if (_cursor.isNull(_cursorIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          }
          _result.setContentId(_tmpContentId);
          final String _tmpVideoCloudAssetId;
          if (_cursor.isNull(_cursorIndexOfVideoCloudAssetId)) {
            _tmpVideoCloudAssetId = null;
          } else {
            _tmpVideoCloudAssetId = _cursor.getString(_cursorIndexOfVideoCloudAssetId);
          }
          _result.setVideoCloudAssetId(_tmpVideoCloudAssetId);
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          _result.setProfileId(_tmpProfileId);
          final String _tmpAccountId;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          }
          _result.setAccountId(_tmpAccountId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpVideoCloudAccountId;
          if (_cursor.isNull(_cursorIndexOfVideoCloudAccountId)) {
            _tmpVideoCloudAccountId = null;
          } else {
            _tmpVideoCloudAccountId = _cursor.getString(_cursorIndexOfVideoCloudAccountId);
          }
          _result.setVideoCloudAccountId(_tmpVideoCloudAccountId);
          final String _tmpVideoCloudPolicyKey;
          if (_cursor.isNull(_cursorIndexOfVideoCloudPolicyKey)) {
            _tmpVideoCloudPolicyKey = null;
          } else {
            _tmpVideoCloudPolicyKey = _cursor.getString(_cursorIndexOfVideoCloudPolicyKey);
          }
          _result.setVideoCloudPolicyKey(_tmpVideoCloudPolicyKey);
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          _result.setImageUrl(_tmpImageUrl);
          final boolean _tmpIsMovie;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMovie);
          _tmpIsMovie = _tmp != 0;
          _result.setMovie(_tmpIsMovie);
          final int _tmpDownloadState;
          _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
          _result.setDownloadState(_tmpDownloadState);
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _result.setCreated(_tmpCreated);
          final String _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
          }
          _result.setRating(_tmpRating);
          final int _tmpDurationMinutes;
          _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          _result.setDurationMinutes(_tmpDurationMinutes);
          final int _tmpNumMinutesRemaining;
          _tmpNumMinutesRemaining = _cursor.getInt(_cursorIndexOfNumMinutesRemaining);
          _result.setNumMinutesRemaining(_tmpNumMinutesRemaining);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
          final String _tmpDownloadId;
          if (_cursor.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
          }
          _result.setDownloadId(_tmpDownloadId);
          final long _tmpDownloadSize;
          _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
          _result.setDownloadSize(_tmpDownloadSize);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _result.setSeasonNumber(_tmpSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _result.setEpisodeNumber(_tmpEpisodeNumber);
          final long _tmpRentalExpirationDate;
          _tmpRentalExpirationDate = _cursor.getLong(_cursorIndexOfRentalExpirationDate);
          _result.setRentalExpirationDate(_tmpRentalExpirationDate);
          final long _tmpPlayDuration;
          _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
          _result.setPlayDuration(_tmpPlayDuration);
          final double _tmpProgress;
          _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          _result.setProgress(_tmpProgress);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          _result.setIsDeleted(_tmpIsDeleted);
          final boolean _tmpAllowMobileData;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMobileData);
          _tmpAllowMobileData = _tmp_2 != 0;
          _result.setAllowMobileData(_tmpAllowMobileData);
          final String _tmpOfflineExtras;
          if (_cursor.isNull(_cursorIndexOfOfflineExtras)) {
            _tmpOfflineExtras = null;
          } else {
            _tmpOfflineExtras = _cursor.getString(_cursorIndexOfOfflineExtras);
          }
          _result.setOfflineExtras(_tmpOfflineExtras);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfOfflineImageMap)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfOfflineImageMap);
          }
          final Map<String, String> _tmpOfflineImageMap;
          _tmpOfflineImageMap = StringMapConverter.fromString(_tmp_3);
          _result.setOfflineImageMap(_tmpOfflineImageMap);
        } else {
          // Null means that no row under the account has this videoCloudAssetId.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists every row whose integer downloadState equals state and whose account_id matches
   * accountId as a LIKE pattern. The query has no ORDER BY, so rows come back in whatever order
   * SQLite produces.
   */
  @Override
  public List<OfflineDownloadInfo> findAllDownloadsByState(final int state,
      final String accountId) {
    // == is SQLite's equality operator, the same as =. The state comparison is exact, while
    // account_id still goes through LIKE.
    final String _sql = "SELECT * FROM OfflineDownloadInfo WHERE downloadState == ? AND account_id LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // state is bound as a long with no null branch, since an int cannot be null.
    _statement.bindLong(_argIndex, state);
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
        final int _cursorIndexOfVideoCloudAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAssetId");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVideoCloudAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAccountId");
        final int _cursorIndexOfVideoCloudPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudPolicyKey");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfIsMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "isMovie");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
        final int _cursorIndexOfNumMinutesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "numMinutesRemaining");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
        final int _cursorIndexOfRentalExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rentalExpirationDate");
        final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfAllowMobileData = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMobileData");
        final int _cursorIndexOfOfflineExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineExtras");
        final int _cursorIndexOfOfflineImageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineImageMap");
        // The list is empty, never null, when no row has the requested state.
        final List<OfflineDownloadInfo> _result = new ArrayList<OfflineDownloadInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final OfflineDownloadInfo _item;
          _item = new OfflineDownloadInfo();
          final String _tmpContentId;
          if (_cursor.isNull(_cursorIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          }
          _item.setContentId(_tmpContentId);
          final String _tmpVideoCloudAssetId;
          if (_cursor.isNull(_cursorIndexOfVideoCloudAssetId)) {
            _tmpVideoCloudAssetId = null;
          } else {
            _tmpVideoCloudAssetId = _cursor.getString(_cursorIndexOfVideoCloudAssetId);
          }
          _item.setVideoCloudAssetId(_tmpVideoCloudAssetId);
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          _item.setProfileId(_tmpProfileId);
          final String _tmpAccountId;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          }
          _item.setAccountId(_tmpAccountId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpVideoCloudAccountId;
          if (_cursor.isNull(_cursorIndexOfVideoCloudAccountId)) {
            _tmpVideoCloudAccountId = null;
          } else {
            _tmpVideoCloudAccountId = _cursor.getString(_cursorIndexOfVideoCloudAccountId);
          }
          _item.setVideoCloudAccountId(_tmpVideoCloudAccountId);
          final String _tmpVideoCloudPolicyKey;
          if (_cursor.isNull(_cursorIndexOfVideoCloudPolicyKey)) {
            _tmpVideoCloudPolicyKey = null;
          } else {
            _tmpVideoCloudPolicyKey = _cursor.getString(_cursorIndexOfVideoCloudPolicyKey);
          }
          _item.setVideoCloudPolicyKey(_tmpVideoCloudPolicyKey);
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          _item.setImageUrl(_tmpImageUrl);
          final boolean _tmpIsMovie;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMovie);
          _tmpIsMovie = _tmp != 0;
          _item.setMovie(_tmpIsMovie);
          final int _tmpDownloadState;
          _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
          _item.setDownloadState(_tmpDownloadState);
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _item.setCreated(_tmpCreated);
          final String _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
          }
          _item.setRating(_tmpRating);
          final int _tmpDurationMinutes;
          _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          _item.setDurationMinutes(_tmpDurationMinutes);
          final int _tmpNumMinutesRemaining;
          _tmpNumMinutesRemaining = _cursor.getInt(_cursorIndexOfNumMinutesRemaining);
          _item.setNumMinutesRemaining(_tmpNumMinutesRemaining);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _item.setDescription(_tmpDescription);
          final String _tmpDownloadId;
          if (_cursor.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
          }
          _item.setDownloadId(_tmpDownloadId);
          final long _tmpDownloadSize;
          _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
          _item.setDownloadSize(_tmpDownloadSize);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _item.setSeasonNumber(_tmpSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _item.setEpisodeNumber(_tmpEpisodeNumber);
          final long _tmpRentalExpirationDate;
          _tmpRentalExpirationDate = _cursor.getLong(_cursorIndexOfRentalExpirationDate);
          _item.setRentalExpirationDate(_tmpRentalExpirationDate);
          final long _tmpPlayDuration;
          _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
          _item.setPlayDuration(_tmpPlayDuration);
          final double _tmpProgress;
          _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          _item.setProgress(_tmpProgress);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          _item.setIsDeleted(_tmpIsDeleted);
          final boolean _tmpAllowMobileData;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMobileData);
          _tmpAllowMobileData = _tmp_2 != 0;
          _item.setAllowMobileData(_tmpAllowMobileData);
          final String _tmpOfflineExtras;
          if (_cursor.isNull(_cursorIndexOfOfflineExtras)) {
            _tmpOfflineExtras = null;
          } else {
            _tmpOfflineExtras = _cursor.getString(_cursorIndexOfOfflineExtras);
          }
          _item.setOfflineExtras(_tmpOfflineExtras);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfOfflineImageMap)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfOfflineImageMap);
          }
          final Map<String, String> _tmpOfflineImageMap;
          _tmpOfflineImageMap = StringMapConverter.fromString(_tmp_3);
          _item.setOfflineImageMap(_tmpOfflineImageMap);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Works like findAllDownloadsByState but accepts several states, building an IN list with one
   * placeholder per array element. A null array throws NullPointerException at states.length
   * before any query runs. Duplicate states only repeat a value in the list; they do not duplicate
   * rows.
   */
  @Override
  public List<OfflineDownloadInfo> findAllDownloadsByStates(final int[] states,
      final String accountId) {
    // The SQL is built on each call because the number of placeholders depends on states.length,
    // so it cannot be a fixed string like the other queries.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OfflineDownloadInfo WHERE downloadState IN(");
    // An empty array gives zero placeholders and the text IN(). SQLite accepts that and matches no
    // row, so the result is an empty list.
    final int _inputSize = states.length;
    // Appends one ? per state, separated by commas. For states {1, 3} the text becomes ...IN(?,?)
    // AND account_id LIKE ?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND account_id LIKE ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The argument count is one per state plus one for accountId, so states {1, 3} give 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // States are bound in array order to positions 1 through states.length. For {1, 3}, 1 goes to
    // position 1 and 3 to position 2.
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // accountId always takes the last position, 1 + states.length, which is 3 for two states. The
    // index is set explicitly here instead of relying on where the loop left the counter.
    _argIndex = 1 + _inputSize;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
        final int _cursorIndexOfVideoCloudAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAssetId");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVideoCloudAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudAccountId");
        final int _cursorIndexOfVideoCloudPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCloudPolicyKey");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfIsMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "isMovie");
        final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
        final int _cursorIndexOfNumMinutesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "numMinutesRemaining");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
        final int _cursorIndexOfRentalExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rentalExpirationDate");
        final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfAllowMobileData = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMobileData");
        final int _cursorIndexOfOfflineExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineExtras");
        final int _cursorIndexOfOfflineImageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineImageMap");
        // The list is presized from the cursor's row count and stays empty when no row has any of
        // the states.
        final List<OfflineDownloadInfo> _result = new ArrayList<OfflineDownloadInfo>(_cursor.getCount());
        // Each matched row becomes a new entity, appended in cursor order.
        while (_cursor.moveToNext()) {
          final OfflineDownloadInfo _item_1;
          _item_1 = new OfflineDownloadInfo();
          final String _tmpContentId;
          if (_cursor.isNull(_cursorIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          }
          _item_1.setContentId(_tmpContentId);
          final String _tmpVideoCloudAssetId;
          if (_cursor.isNull(_cursorIndexOfVideoCloudAssetId)) {
            _tmpVideoCloudAssetId = null;
          } else {
            _tmpVideoCloudAssetId = _cursor.getString(_cursorIndexOfVideoCloudAssetId);
          }
          _item_1.setVideoCloudAssetId(_tmpVideoCloudAssetId);
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          _item_1.setProfileId(_tmpProfileId);
          final String _tmpAccountId;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          }
          _item_1.setAccountId(_tmpAccountId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final String _tmpVideoCloudAccountId;
          if (_cursor.isNull(_cursorIndexOfVideoCloudAccountId)) {
            _tmpVideoCloudAccountId = null;
          } else {
            _tmpVideoCloudAccountId = _cursor.getString(_cursorIndexOfVideoCloudAccountId);
          }
          _item_1.setVideoCloudAccountId(_tmpVideoCloudAccountId);
          final String _tmpVideoCloudPolicyKey;
          if (_cursor.isNull(_cursorIndexOfVideoCloudPolicyKey)) {
            _tmpVideoCloudPolicyKey = null;
          } else {
            _tmpVideoCloudPolicyKey = _cursor.getString(_cursorIndexOfVideoCloudPolicyKey);
          }
          _item_1.setVideoCloudPolicyKey(_tmpVideoCloudPolicyKey);
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          _item_1.setImageUrl(_tmpImageUrl);
          final boolean _tmpIsMovie;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMovie);
          _tmpIsMovie = _tmp != 0;
          _item_1.setMovie(_tmpIsMovie);
          final int _tmpDownloadState;
          _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
          _item_1.setDownloadState(_tmpDownloadState);
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _item_1.setCreated(_tmpCreated);
          final String _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
          }
          _item_1.setRating(_tmpRating);
          final int _tmpDurationMinutes;
          _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          _item_1.setDurationMinutes(_tmpDurationMinutes);
          final int _tmpNumMinutesRemaining;
          _tmpNumMinutesRemaining = _cursor.getInt(_cursorIndexOfNumMinutesRemaining);
          _item_1.setNumMinutesRemaining(_tmpNumMinutesRemaining);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _item_1.setDescription(_tmpDescription);
          final String _tmpDownloadId;
          if (_cursor.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
          }
          _item_1.setDownloadId(_tmpDownloadId);
          final long _tmpDownloadSize;
          _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
          _item_1.setDownloadSize(_tmpDownloadSize);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _item_1.setSeasonNumber(_tmpSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _item_1.setEpisodeNumber(_tmpEpisodeNumber);
          final long _tmpRentalExpirationDate;
          _tmpRentalExpirationDate = _cursor.getLong(_cursorIndexOfRentalExpirationDate);
          _item_1.setRentalExpirationDate(_tmpRentalExpirationDate);
          final long _tmpPlayDuration;
          _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
          _item_1.setPlayDuration(_tmpPlayDuration);
          final double _tmpProgress;
          _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          _item_1.setProgress(_tmpProgress);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          _item_1.setIsDeleted(_tmpIsDeleted);
          final boolean _tmpAllowMobileData;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMobileData);
          _tmpAllowMobileData = _tmp_2 != 0;
          _item_1.setAllowMobileData(_tmpAllowMobileData);
          final String _tmpOfflineExtras;
          if (_cursor.isNull(_cursorIndexOfOfflineExtras)) {
            _tmpOfflineExtras = null;
          } else {
            _tmpOfflineExtras = _cursor.getString(_cursorIndexOfOfflineExtras);
          }
          _item_1.setOfflineExtras(_tmpOfflineExtras);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfOfflineImageMap)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfOfflineImageMap);
          }
          final Map<String, String> _tmpOfflineImageMap;
          _tmpOfflineImageMap = StringMapConverter.fromString(_tmp_3);
          _item_1.setOfflineImageMap(_tmpOfflineImageMap);
          _result.add(_item_1);
        }
        // Commits and returns. Rows come back in SQLite's order, not grouped or sorted by state.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts the rows whose account_id matches accountId as a LIKE pattern. A null accountId matches
   * nothing and returns 0.
   */
  @Override
  public int getNumOfflineVideos(final String accountId) {
    // Count(*) returns a single row with a single column, so the result is read by position 0
    // instead of by name.
    final String _sql = "SELECT Count(*) FROM OfflineDownloadInfo WHERE account_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Cursor handling is the same as in the readers: no copy, no cancellation signal, and the
      // cursor is closed in finally.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // An aggregate without GROUP BY yields one row even for an empty table, so the 0 fallback
        // is reached only if no row comes back at all.
        if (_cursor.moveToFirst()) {
          // Reads the count as an int, matching the method's return type.
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        // The count query is committed as a successful read transaction, like the other reads.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists the converter instances Room must be given when the database is built. The list is empty
   * because StringMapConverter is called through static methods here and needs no instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
