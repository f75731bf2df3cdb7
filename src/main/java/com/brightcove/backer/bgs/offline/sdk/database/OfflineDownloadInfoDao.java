/*
 * Room data access for stored offline download records: it inserts with replacement, deletes, and
 * reads rows filtered by account. Each read matches its account argument with LIKE, and single-row
 * reads stop at the first match.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

/**
 * Queries on the OfflineDownloadInfo table. Every account filter is a LIKE pattern, so "%" matches
 * any stored account.
 */
@Dao
public interface OfflineDownloadInfoDao {

    /**
     * REPLACE deletes any row that clashes on the primary key or a unique column, then inserts the
     * new one, so saving the same download twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(OfflineDownloadInfo... offlineDownloadInfo);

    /**
     * Room matches the row by primary key; if nothing matches, nothing is deleted.
     */
    @Delete
    void delete(OfflineDownloadInfo downloadInfo);

    /**
     * SQLite LIKE ignores ASCII case, and "_" in an argument matches any one character; results
     * come newest "created" first.
     */
    @Transaction
    @Query("SELECT * FROM OfflineDownloadInfo WHERE profile_id LIKE :profileId AND account_id LIKE :accountId ORDER BY created desc")
    List<OfflineDownloadInfo> findByProfileId(String profileId, String accountId);

    /**
     * Room returns null when no row matches; with no ORDER BY, which of several matches comes back
     * is not fixed.
     */
    @Transaction
    @Query("SELECT * FROM OfflineDownloadInfo WHERE contentId LIKE :contentId AND account_id LIKE :accountId LIMIT 1")
    OfflineDownloadInfo findByContentId(String contentId, String accountId);

    @Transaction
    @Query("SELECT * FROM OfflineDownloadInfo WHERE videoCloudAssetId LIKE :videoId AND account_id LIKE :accountId LIMIT 1")
    OfflineDownloadInfo findByVideoId(String videoId, String accountId);

    /**
     * The state is compared exactly; only the account uses LIKE.
     */
    @Transaction
    @Query("SELECT * FROM OfflineDownloadInfo WHERE downloadState == :state AND account_id LIKE :accountId ")
    List<OfflineDownloadInfo> findAllDownloadsByState(int state, String accountId);

    /**
     * Room expands the array into the IN list, so a row matches if its state equals any entry.
     */
    @Transaction
    @Query("SELECT * FROM OfflineDownloadInfo WHERE downloadState IN(:states) AND account_id LIKE :accountId")
    List<OfflineDownloadInfo> findAllDownloadsByStates(int[] states, String accountId);

    /**
     * Gives 0 when no row's account matches.
     */
    @Transaction
    @Query("SELECT Count(*) FROM OfflineDownloadInfo WHERE account_id LIKE :accountId")
    int getNumOfflineVideos(String accountId);
}
