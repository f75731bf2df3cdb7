/*
 * Checks the offline SDK's rules directly, without the UI: download, pause, resume, cancel and
 * remove through its top-level functions, the Room DAO on an in-memory database, and the storage
 * figures and size formatting. Each SDK test starts a download of one reference id, then polls the
 * stored record with AppRun.idle until its downloadState reaches the expected number, while
 * Recorder collects every DownloadEvent state from the EventBus in the order posted. Recorder is
 * registered before each test and unregistered after, so its list only holds events from the
 * current test. Downloaded files are compared byte for byte with what the server serves for the
 * same video id.
 */
package org.selrabex

import android.os.Environment
import android.view.View
import androidx.room.Room
import com.brightcove.backer.bgs.offline.sdk.BaseDownloadViewModel
import com.brightcove.backer.bgs.offline.sdk.DatabaseQueryListener
import com.brightcove.backer.bgs.offline.sdk.DownloadEvent
import com.brightcove.backer.bgs.offline.sdk.cancelDownload
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadDatabase
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.downloadImage
import com.brightcove.backer.bgs.offline.sdk.downloadVideoByReferenceId
import com.brightcove.backer.bgs.offline.sdk.findAllDownloadsByStates
import com.brightcove.backer.bgs.offline.sdk.pauseDownload
import com.brightcove.backer.bgs.offline.sdk.resumeDownload
import com.brightcove.backer.bgs.offline.sdk.utils.DeviceSpaceUtils
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.model.Video
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.selrabex.downloads.DownloadActionDialogViewModel
import org.selrabex.downloads.OfflineAccessViewModel
import java.io.File
import java.io.RandomAccessFile
import java.net.URL
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class OfflineSdkRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val refId = "SB-GLASS-1977"
    /**
     * The asset id that refId's download resolves to; the media URL and the offline file are named
     * after it.
     */
    private val videoId = "6000000000001"
    private val recorder = Recorder()

    @get:Rule
    val appRun = AppRun.Fresh()

    /**
     * Keeps each posted downloadState in arrival order; the list is synchronized because events
     * may be posted from threads other than the test's.
     */
    class Recorder {
        val states: MutableList<Int> = Collections.synchronizedList(mutableListOf())

        @Subscribe
        fun on(event: DownloadEvent) {
            states += event.downloadState
        }
    }

    @Before
    fun listen() {
        AppRun.server
        EventBus.getDefault().register(recorder)
    }

    @After
    fun stopListening() {
        EventBus.getDefault().unregister(recorder)
    }

    @Test
    fun downloadGoesQueuedDownloadingCompleteAndKeepsAPlayableCopy() {
        download()
        assertTrue(AppRun.idle { record()?.downloadState == 4 })
        val info = record()!!
        val media = URL(AppRun.server.url + "catalog/media/$videoId.mp4").readBytes()
        assertEquals(videoId, info.videoCloudAssetId)
        assertEquals(media.size.toLong(), info.downloadSize)
        assertEquals(100.0, info.progress, 0.0)
        assertEquals(20, info.durationMinutes)
        // Expiry lies 720 hours after creation: the 720 passed in download() times 3_600_000 ms
        // per hour.
        assertEquals(720 * 3_600_000L, info.rentalExpirationDate - info.created)
        // The JSON extra given in download() comes back through offlineExtrasObject.
        assertEquals(true, info.offlineExtrasObject.get("OFFLINE_EXTRA_IS_HD"))
        // Events begin at 3, end at 4, and pass through 1 on the way.
        assertEquals(3, recorder.states.first())
        assertEquals(4, recorder.states.last())
        assertTrue(recorder.states.contains(1))
        val copy = catalog().findOfflineVideoById(videoId)!!
        // The copy's first source is a file URL whose bytes must equal the server's media.
        assertArrayEquals(media, File(URL((copy.properties[Video.SOURCES] as List<*>)[0] as String).toURI()).readBytes())
        assertEquals(3, copy.cuePoints.size)

        // Pause and resume on a finished download change nothing: the state stays 4 and the copy
        // stays in the catalog.
        pauseDownload(refId)
        resumeDownload(refId)
        assertEquals(4, record()!!.downloadState)
        assertNotNull(catalog().findOfflineVideoById(videoId))
    }

    @Test
    fun pauseStopsTheTransferAndResumeFinishesTheSameFile() {
        download()
        assertTrue(AppRun.idle { record()?.downloadState == 1 })
        pauseDownload(refId)
        assertTrue(AppRun.idle { record()?.downloadState == 2 })
        val part = File(OfflineCatalog.getDownloadDirectory(app), "$videoId.mp4.part")
        // Length of the .part file at the pause; after 500 ms it must be unchanged, so no bytes
        // are written while paused.
        val paused = part.length()
        Thread.sleep(500)
        assertEquals(2, record()!!.downloadState)
        assertEquals(paused, part.length())
        assertTrue(paused > 0)

        resumeDownload(refId)
        assertTrue(AppRun.idle { record()?.downloadState == 4 })
        val media = URL(AppRun.server.url + "catalog/media/$videoId.mp4").readBytes()
        assertArrayEquals(media, File(OfflineCatalog.getDownloadDirectory(app), "$videoId.mp4").readBytes())
        // Collapsed runs show 3 then 1 before the pause and again 3 then 1 after resume, ending at
        // 4.
        assertEquals(listOf(3, 1, 2, 3, 1, 4), recorder.states.distinctConsecutive())
    }

    @Test
    fun cancelAndRemoveDeleteTheRecordAndEveryFile() {
        download()
        assertTrue(AppRun.idle { record()?.downloadState == 1 })
        // Cancel during state 1 deletes the record; the 300 ms wait then checks that nothing from
        // the stopped transfer writes it back.
        cancelDownload(refId)
        assertTrue(AppRun.idle { record() == null })
        Thread.sleep(300)
        assertNull(record())
        assertEquals(0, recorder.states.last())
        assertEquals(emptyList<String>(), OfflineCatalog.getDownloadDirectory(app).list()!!.toList())

        download()
        // The image is saved under the extra key and its file path lands in offlineImageMap.
        downloadImage(app, refId, "OFFLINE_EXTRA_IMAGE_URL", AppRun.server.url + "images/perf-glass-1977.png")
        assertTrue(AppRun.idle { record()?.let { it.downloadState == 4 && it.offlineImageMap != null } == true })
        val image = File(record()!!.offlineImageMap!!["OFFLINE_EXTRA_IMAGE_URL"]!!)
        assertTrue(image.length() > 0)
        var dismissed = false
        // A dialog built for state 4 offers one remove action; clicking it removes the download
        // and calls the dismiss listener.
        val dialog = DownloadActionDialogViewModel(4, refId, object : DownloadActionDialogViewModel.DismissListener() {
            override fun onDismiss() {
                dismissed = true
            }
        })
        assertEquals("Remove Download", dialog.getActionOneText(app))
        assertEquals(View.GONE, dialog.getActionTwoVisibility())
        dialog.onActionOneClick()
        assertTrue(dismissed)
        assertTrue(AppRun.idle { record() == null })
        // Removal ends with state 6 and deletes the image, the video file and the catalog entry.
        assertEquals(6, recorder.states.last())
        assertFalse(image.exists())
        assertEquals(emptyList<String>(), OfflineCatalog.getDownloadDirectory(app).list()!!.toList())
        assertNull(catalog().findOfflineVideoById(videoId))
    }

    @Test
    fun unknownVideoFailsAndStaysOffTheOfflineList() {
        // An unknown reference id ends in state 5.
        downloadVideoByReferenceId("SB-NO-SUCH", "Gone", "ACC", "POL", Int.MAX_VALUE, false, 720, 48,
            useHighestBitRate = true, useDefaultTrackSelection = true, JSONObject())
        assertTrue(AppRun.idle { record("SB-NO-SUCH")?.downloadState == 5 })
        var listed: List<OfflineDownloadInfo>? = null
        // The answer arrives through the listener, hence the wait on listed; the failed record in
        // state 5 must not be among states 1 to 4.
        findAllDownloadsByStates(intArrayOf(1, 2, 3, 4), object : DatabaseQueryListener<List<OfflineDownloadInfo>> {
            override fun onResult(result: List<OfflineDownloadInfo>?) {
                listed = result
            }
        })
        assertTrue(AppRun.idle { listed != null })
        assertEquals(emptyList<OfflineDownloadInfo>(), listed)
    }

    @Test
    fun daoQueriesRunOnTheRealDatabase() {
        // allowMainThreadQueries lets the DAO be called straight from the test thread.
        val db = Room.inMemoryDatabaseBuilder(app, OfflineDownloadDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.offlineDownloadInfoDao()
        // Every column gets a non-default value so the round trip checks each mapping; a
        // downloadSize beyond Int range checks it is kept as a long.
        val full = info("A", "acc-1", 4, 10).apply {
            videoCloudAssetId = "V-A"; profileId = "p1"; name = "Alpha"; videoCloudAccountId = "vca"
            videoCloudPolicyKey = "pk"; imageUrl = "http://i"; isMovie = true; rating = "PG"; durationMinutes = 7
            numMinutesRemaining = 3; description = "d"; downloadId = "dl"; downloadSize = 5_000_000_000L
            seasonNumber = 2; episodeNumber = 9; rentalExpirationDate = 99L; playDuration = 88L; progress = 42.5
            isDeleted = true; allowMobileData = true; offlineExtras = "{\"k\":1}"; offlineImageMap = mapOf("x" to "/y")
        }
        dao.insertAll(full, info("B", "acc-1", 1, 30).apply { profileId = "p1" }, info("C", "acc-2", 5, 20).apply { profileId = "p1" })
        // The second argument acts as an SQL LIKE pattern on the account: "%" matches any, "acc-%"
        // matches acc-1, and "acc-2" misses A.
        val back = dao.findByContentId("A", "%")!!
        assertEquals(listOf("V-A", "p1", "acc-1", "Alpha", "vca", "pk", "http://i", "PG", "d", "dl", "{\"k\":1}"),
            listOf(back.videoCloudAssetId, back.profileId, back.accountId, back.name, back.videoCloudAccountId,
                back.videoCloudPolicyKey, back.imageUrl, back.rating, back.description, back.downloadId, back.offlineExtras))
        assertEquals(listOf<Any>(true, 4, 10L, 7, 3, 5_000_000_000L, 2, 9, 99L, 88L, 42.5, true, true, mapOf("x" to "/y")),
            listOf<Any?>(back.isMovie, back.downloadState, back.created, back.durationMinutes, back.numMinutesRemaining,
                back.downloadSize, back.seasonNumber, back.episodeNumber, back.rentalExpirationDate, back.playDuration,
                back.progress, back.isDeleted, back.allowMobileData, back.offlineImageMap))

        assertNull(dao.findByContentId("A", "acc-2"))
        assertEquals("A", dao.findByVideoId("V-A", "acc-%")!!.contentId)
        // Results come newest first by created: B (30), C (20), A (10).
        assertEquals(listOf("B", "C", "A"), dao.findByProfileId("p1", "%").map { it.contentId })
        assertEquals(listOf("B"), dao.findAllDownloadsByState(1, "acc-1").map { it.contentId })
        // C in state 5 falls outside 1 to 4, so only A and B match; sorted because this query's
        // order is not asserted.
        assertEquals(listOf("A", "B"), dao.findAllDownloadsByStates(intArrayOf(1, 2, 3, 4), "%").map { it.contentId }.sorted())
        assertEquals(listOf("A"), dao.findAllDownloadsByStates(intArrayOf(4, 5), "acc-1").map { it.contentId })
        // acc-1 holds A and B, so 2.
        assertEquals(2, dao.getNumOfflineVideos("acc-1"))

        // Inserting B again replaces the row: its state becomes 2, its image map is gone, and the
        // total stays at 3.
        dao.insertAll(info("B", "acc-1", 2, 30))
        assertEquals(2, dao.findByContentId("B", "%")!!.downloadState)
        assertNull(dao.findByContentId("B", "%")!!.offlineImageMap)
        assertEquals(3, dao.getNumOfflineVideos("%"))
        // The delete matches on contentId: account, state and created differ from the stored row,
        // yet A is removed.
        dao.delete(info("A", null, 0, 0))
        assertNull(dao.findByContentId("A", "%"))
        assertEquals(2, dao.getNumOfflineVideos("%"))
        db.close()
    }

    @Test
    fun storageFiguresShareOneUnit() {
        // The assertions read these block counts as 16 in all and 6 used, since the 1_572_864 used
        // blocks are 6/16 of 4_194_304.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4_194_304, 2_621_440, 2_621_440)
        val videos = OfflineCatalog.getDownloadDirectory(app).apply { mkdirs() }
        // 2L shl 30 is 2 GiB for the video and 1L shl 29 is 0.5 GiB for the image, so downloaded
        // content totals 2.5.
        RandomAccessFile(File(videos, "$videoId.mp4"), "rw").use { it.setLength(2L shl 30) }
        val images = File(app.filesDir, "offline_images").apply { mkdirs() }
        RandomAccessFile(File(images, "$refId-OFFLINE_EXTRA_IMAGE_URL"), "rw").use { it.setLength(1L shl 29) }

        assertEquals(16f, DeviceSpaceUtils.getInternalStorageSpace(), 0f)
        assertEquals(6f, DeviceSpaceUtils.getInternalUsedSpace(), 0f)
        assertEquals(2.5f, DeviceSpaceUtils.getTotalDownloadedContentSize(app), 0f)
        val screen = OfflineAccessViewModel(downloadsSize = DeviceSpaceUtils.getTotalDownloadedContentSize(app))
        // Screen figures are hundredths of the same unit: 16 gives 1600, 6 gives 600, and 6 minus
        // 2.5 gives 350.
        assertEquals(listOf(1600, 600, 350), listOf(screen.getTotalSpace(), screen.getDownloadSpace(), screen.getUsedSpace()))

        // Below 1024 bytes stay in B; KB is whole (1536 gives 1, 295_000 / 1024 gives 288), while
        // MB and GB keep one decimal (1_572_864 is 1.5 MB).
        assertEquals(listOf("0 B", "1023 B", "1 KB", "288 KB", "1.5 MB", "2.0 GB"),
            listOf(0L, 1023L, 1536L, 295_000L, 1_572_864L, 2L shl 30).map { DeviceSpaceUtils.formatFileSize(it) })
        // For an id with no record the size stays empty until an event arrives; the event's 12.7
        // progress is kept as 12 and its 295_000 bytes show as (288 KB).
        val button = BaseDownloadViewModel("nothing-stored", "x")
        assertEquals("", button.downloadSize)
        button.onDownloadEvent(DownloadEvent("nothing-stored", 1, 12.7, 295_000))
        assertEquals(listOf("(288 KB)", 12), listOf(button.downloadSize, button.downloadProgress))
        button.onStop()
    }

    /**
     * Sets only id, account, state and created; other columns keep the defaults of
     * OfflineDownloadInfo.
     */
    private fun info(id: String, account: String?, state: Int, created: Long) = OfflineDownloadInfo().apply {
        contentId = id
        accountId = account
        downloadState = state
        this.created = created
    }

    /**
     * Same arguments every call; the 720 and the JSON extra are what the first test reads back
     * from the record.
     */
    private fun download() {
        downloadVideoByReferenceId(refId, "The Glass Garden", "ACC", "POL", Int.MAX_VALUE, false, 720, 48,
            useHighestBitRate = true, useDefaultTrackSelection = true, JSONObject().put("OFFLINE_EXTRA_IS_HD", true))
    }

    /**
     * Built for account ACC and policy POL, matching download(), so findOfflineVideoById sees its
     * copies.
     */
    private fun catalog() = OfflineCatalog.Builder(app, null, "ACC").setPolicy("POL").build()

    private fun record(id: String = refId) = Steps.downloadRecord(id)

    /**
     * Drops each value equal to the one before it, e.g. [3,3,1,1,2,1] gives [3,1,2,1].
     */
    private fun List<Int>.distinctConsecutive() = filterIndexed { i, s -> i == 0 || this[i - 1] != s }
}
