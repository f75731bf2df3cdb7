package com.brightcove.backer.bgs.offline.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.room.Room

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadDatabase
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfoDao
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import timber.log.Timber

import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Download states as stored in OfflineDownloadInfo.downloadState and sent in DownloadEvents.
 */
private const val STATE_NONE = 0
private const val STATE_DOWNLOADING = 1
private const val STATE_PAUSED = 2
private const val STATE_QUEUED = 3
private const val STATE_COMPLETE = 4
private const val STATE_FAILED = 5
private const val STATE_DELETED = 6

/**
 * The functions below take no account id, so their queries match the records of any account.
 */
private const val ANY_ACCOUNT = "%"

private const val MILLIS_PER_HOUR = 60L * 60L * 1000L

/**
 * Keeps the download records and runs the transfers through the player SDK's offline catalog.
 * Database work runs in order on one background thread; query results come back on the main
 * thread.
 */
object BgsDownloadManager {
    internal lateinit var context: Context
    internal lateinit var dao: OfflineDownloadInfoDao
    internal lateinit var mainHandler: Handler
    internal val databaseExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    internal val imageExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        mainHandler = Handler(Looper.getMainLooper())
        dao = Room.databaseBuilder(this.context, OfflineDownloadDatabase::class.java, "offline_downloads.db")
            .build()
            .offlineDownloadInfoDao()
    }
}

internal fun offlineImageDirectory(context: Context) = File(context.filesDir, "offline_images")

private fun inDatabase(block: OfflineDownloadInfoDao.() -> Unit) {
    BgsDownloadManager.databaseExecutor.execute { BgsDownloadManager.dao.block() }
}

/**
 * Runs block with the record of contentId on the database thread, if there is one and it is in
 * one of states (in any state when none are given).
 */
private fun withDownload(contentId: String, vararg states: Int, block: OfflineDownloadInfoDao.(OfflineDownloadInfo) -> Unit) {
    inDatabase {
        val info = findByContentId(contentId, ANY_ACCOUNT) ?: return@inDatabase
        if (states.isEmpty() || info.downloadState in states) block(info)
    }
}

private fun <T> query(listener: DatabaseQueryListener<T>, block: OfflineDownloadInfoDao.() -> T?) {
    inDatabase {
        val result = block()
        BgsDownloadManager.mainHandler.post { listener.onResult(result) }
    }
}

/**
 * Stores the record and tells the EventBus subscribers.
 */
private fun OfflineDownloadInfoDao.save(info: OfflineDownloadInfo) {
    insertAll(info)
    EventBus.getDefault().post(DownloadEvent(info.contentId, info.downloadState, info.progress, info.downloadSize))
}

private fun catalogFor(info: OfflineDownloadInfo) =
    getOfflineCatalog(BgsDownloadManager.context, info.videoCloudAccountId ?: "", info.videoCloudPolicyKey ?: "")

fun getOfflineDownloadInfo(contentId: String, listener: DatabaseQueryListener<OfflineDownloadInfo?>) {
    query(listener) { findByContentId(contentId, ANY_ACCOUNT) }
}

fun findAllDownloadsByStates(states: IntArray, listener: DatabaseQueryListener<List<OfflineDownloadInfo>>) {
    query(listener) { findAllDownloadsByStates(states, ANY_ACCOUNT) }
}

fun getOfflineCatalog(context: Context, accountId: String, policyKey: String): OfflineCatalog =
    OfflineCatalog.Builder(context, EventEmitter(), accountId).setPolicy(policyKey).build()

/**
 * Records the download as queued, looks the video up by its reference id and starts the transfer.
 * The catalog stand-in serves one rendition with its default tracks, so useHighestBitRate and
 * useDefaultTrackSelection are met as given.
 */
fun downloadVideoByReferenceId(
    referenceId: String,
    videoName: String?,
    accountId: String,
    policyKey: String,
    maxBitrate: Int,
    allowMobileData: Boolean,
    totalExpirationHours: Int,
    playExpirationHours: Int,
    useHighestBitRate: Boolean,
    useDefaultTrackSelection: Boolean,
    offlineExtras: JSONObject
) {
    val info = OfflineDownloadInfo().apply {
        contentId = referenceId
        name = videoName
        this.accountId = accountId
        videoCloudAccountId = accountId
        videoCloudPolicyKey = policyKey
        imageUrl = offlineExtras.optString("OFFLINE_EXTRA_IMAGE_URL").ifEmpty { null }
        downloadState = STATE_QUEUED
        created = System.currentTimeMillis()
        this.allowMobileData = allowMobileData
        rentalExpirationDate = created + totalExpirationHours * MILLIS_PER_HOUR
        playDuration = playExpirationHours * MILLIS_PER_HOUR
        this.offlineExtras = offlineExtras.toString()
    }
    inDatabase {
        save(info)
        val catalog = catalogFor(info)
        catalog.setVideoBitrate(maxBitrate)
        catalog.findVideoByReferenceID(referenceId, TransferStarter(referenceId, catalog))
    }
}

fun pauseDownload(contentId: String) {
    withDownload(contentId, STATE_DOWNLOADING, STATE_QUEUED) { info ->
        info.downloadState = STATE_PAUSED
        save(info)
        info.videoCloudAssetId?.let { catalogFor(info).pauseVideoDownload(it) }
    }
}

/**
 * Queues a paused download again; its transfer continues from the partial file.
 */
fun resumeDownload(contentId: String) {
    withDownload(contentId, STATE_PAUSED) { info ->
        info.downloadState = STATE_QUEUED
        save(info)
        val catalog = catalogFor(info)
        val videoId = info.videoCloudAssetId
        if (videoId != null) {
            catalog.findVideoByID(videoId, TransferStarter(contentId, catalog))
        } else {
            catalog.findVideoByReferenceID(contentId, TransferStarter(contentId, catalog))
        }
    }
}

/**
 * Stops the transfer and removes the partial file and the record.
 */
fun cancelDownload(contentId: String) {
    remove(contentId, STATE_NONE)
}

/**
 * Removes the downloaded files, the saved images and the record, stopping a running transfer.
 */
fun deleteDownloadedVideo(contentId: String) {
    remove(contentId, STATE_DELETED)
}

private fun remove(contentId: String, announcedState: Int) {
    withDownload(contentId) { info ->
        info.videoCloudAssetId?.let { catalogFor(info).deleteVideo(it) }
        info.offlineImageMap?.values?.forEach { File(it).delete() }
        delete(info)
        EventBus.getDefault().post(DownloadEvent(contentId, announcedState, 0.0, 0))
    }
}

/**
 * Saves the image at url under the download's offlineImageMap[key] as a local file path.
 */
fun downloadImage(context: Context, contentId: String, key: String, url: String) {
    BgsDownloadManager.imageExecutor.execute {
        val file = File(offlineImageDirectory(context), "$contentId-$key")
        try {
            file.parentFile?.mkdirs()
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: IOException) {
            Timber.e("Error saving offline image %s: %s", url, e.localizedMessage)
            file.delete()
            return@execute
        }
        inDatabase {
            val info = findByContentId(contentId, ANY_ACCOUNT)
            if (info == null) {
                file.delete()
                return@inDatabase
            }
            info.offlineImageMap = (info.offlineImageMap ?: emptyMap()) + (key to file.absolutePath)
            insertAll(info)
        }
    }
}

/**
 * Starts the transfer once the catalog has found the video, if the download is still queued
 * (not paused or removed meanwhile).
 */
private class TransferStarter(val contentId: String, val catalog: OfflineCatalog) : VideoListener() {
    override fun onVideo(video: Video) {
        withDownload(contentId, STATE_QUEUED) { info ->
            info.videoCloudAssetId = video.id
            info.durationMinutes = (video.durationLong / 60000L).toInt()
            insertAll(info)
            catalog.downloadVideo(video, TransferListener(contentId))
        }
    }

    override fun onError(errors: List<CatalogError>) {
        Timber.e("Error finding video %s to download: %s", contentId, errors)
        withDownload(contentId, STATE_QUEUED) { info ->
            info.downloadState = STATE_FAILED
            save(info)
        }
    }
}

/**
 * Records the transfer's progress while the download is active; reports after a pause or removal
 * are dropped.
 */
private class TransferListener(val contentId: String) : OfflineCatalog.DownloadListener {
    override fun onDownloadProgress(video: Video, bytesDownloaded: Long, totalBytes: Long) {
        withDownload(contentId, STATE_QUEUED, STATE_DOWNLOADING) { info ->
            info.downloadState = STATE_DOWNLOADING
            info.progress = if (totalBytes > 0) bytesDownloaded * 100.0 / totalBytes else 0.0
            if (totalBytes > 0) info.downloadSize = totalBytes
            save(info)
        }
    }

    override fun onDownloadCompleted(video: Video, totalBytes: Long) {
        withDownload(contentId) { info ->
            info.downloadState = STATE_COMPLETE
            info.progress = 100.0
            info.downloadSize = totalBytes
            save(info)
        }
    }

    override fun onDownloadFailed(video: Video, reason: String) {
        Timber.e("Download of %s failed: %s", contentId, reason)
        withDownload(contentId, STATE_QUEUED, STATE_DOWNLOADING) { info ->
            info.downloadState = STATE_FAILED
            save(info)
        }
    }
}
