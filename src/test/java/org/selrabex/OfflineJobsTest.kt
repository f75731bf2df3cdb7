/*
 * Drives the app end to end under Robolectric to check offline downloads from the user's side: the
 * detail screen's download button, the offline list tab, and the call to action for guests and
 * unpaid users. Each test sets the server's paid flag for the account, signs in through Steps,
 * opens one performance with openGlassDetail, then clicks real views and waits with AppRun.idle
 * until the record, icon or list reaches the expected state. Download state is read from the SDK
 * record through record(), and disk contents through downloadedFiles(), so the UI and storage are
 * checked together. The paid flag is cleared after every test, so a test that needs a subscriber
 * must set it first.
 */
package org.selrabex

import android.app.Dialog
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.selrabex.databinding.OfflineAccessItemBinding
import org.selrabex.downloads.OfflineAccessFragment
import org.selrabex.downloads.OfflineAccessItemViewHolder
import org.selrabex.downloads.RemoveOfflineItemDialog
import org.selrabex.ui.activities.AuthActivity
import org.selrabex.ui.fragments.LoginFragment
import org.selrabex.ui.fragments.VideoDetailFragment
import java.io.File
import com.brightcove.backer.bgs.offline.sdk.R as SdkR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineJobsTest {

    /**
     * Account whose paid flag the server toggles; the guest test also logs in with it by hand.
     */
    private val email = "listener@example.com"
    /**
     * record() looks up the download under this id, so it must be the reference id of the video
     * that openGlassDetail opens.
     */
    private val refId = "SB-GLASS-1977"

    @get:Rule
    val appRun = AppRun.Fresh()

    /**
     * The server is reached through AppRun rather than through the per-test rule, so its paid flag
     * is reset here; otherwise a subscriber from one test would carry into the guest test, which
     * expects the subscribe button.
     */
    @After
    fun resetPaid() {
        AppRun.server.setPaid(email, false)
    }

    @Test
    fun subscriberDownloadsPausesResumesAndCancelsFromTheDetailButton() {
        AppRun.server.setPaid(email, true)
        val main = Steps.mainLoggedIn()
        val detail = openGlassDetail(main)
        val icon = main.findViewById<View>(R.id.status_icon)
        val progress = main.findViewById<ProgressBar>(R.id.download_progress)
        assertTrue(AppRun.idle { icon.isShown })
        assertEquals(SdkR.drawable.ic_download_available, detail.downloadViewModel!!.icon)

        // The first click starts the download; the wait needs both the pause icon and some
        // progress, so it passes only once bytes are arriving.
        icon.performClick()
        assertTrue(AppRun.idle { detail.downloadViewModel!!.icon == SdkR.drawable.ic_download_pause && progress.progress > 0 })
        assertTrue(progress.isShown)
        AppRun.screenshot(main, "offline-detail-downloading", settle = false)

        // While downloading, a click opens a two-action dialog instead of acting at once; action
        // one pauses and action two cancels, as the later steps use.
        icon.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        AppRun.idle { dialog.isShowing }
        assertEquals(listOf("Pause Download", "Cancel Download"), actionTexts(dialog))
        AppRun.screenshot(main, "offline-download-dialog", settle = false)
        dialog.findViewById<View>(R.id.action_item_one).performClick()
        // Waiting on the record's state 2 rather than on the icon makes sure the SDK itself has
        // paused, not just the view.
        assertTrue(AppRun.idle { record()?.downloadState == 2 })
        assertFalse(dialog.isShowing)
        assertEquals(SdkR.drawable.ic_download_resume, detail.downloadViewModel!!.icon)
        val paused = progress.progress
        // Progress strictly between 0 and 100 shows the pause landed mid-transfer, which the
        // resume check below depends on.
        assertTrue(paused in 1..99)
        AppRun.screenshot(main, "offline-detail-paused")

        // While paused, a click resumes directly without a dialog; progress must then pass the
        // paused value.
        icon.performClick()
        assertTrue(AppRun.idle { detail.downloadViewModel!!.icon == SdkR.drawable.ic_download_pause && progress.progress > paused })
        icon.performClick()
        val cancel = ShadowDialog.getLatestDialog()
        AppRun.idle { cancel.isShowing }
        // Cancelling must drop the record and delete every file, not just reset the icon.
        cancel.findViewById<View>(R.id.action_item_two).performClick()
        assertTrue(AppRun.idle { detail.downloadViewModel!!.icon == SdkR.drawable.ic_download_available })
        assertNull(record())
        assertFalse(progress.isShown)
        assertEquals(emptyList<String>(), downloadedFiles())
    }

    @Test
    fun offlineListShowsDownloadsPlaysTheCopyAndRemovesIt() {
        AppRun.server.setPaid(email, true)
        // Same figures as the storage test in OfflineSdkRulesTest, which the storage bar reads as
        // a total of 1600 with 600 used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4_194_304, 2_621_440, 2_621_440)
        val main = Steps.mainLoggedIn()
        openGlassDetail(main)
        main.findViewById<View>(R.id.status_icon).also { AppRun.idle { it.isShown } }.performClick()
        // State 1 is reached before switching tabs, so the list is first seen while the download
        // is still running.
        assertTrue(AppRun.idle { record()?.downloadState == 1 })

        // Footer tab 4 brings up OfflineAccessFragment, as the guest test checks.
        Steps.footer(main, 4)
        assertTrue(AppRun.idle { rows(main).isNotEmpty() })
        val row = rows(main).single()
        assertEquals("The Glass Garden", row.title.text.toString())
        assertEquals("Mar. 12, 1977", row.date.text.toString())
        // The size is shown in whole KB and grows as bytes arrive, so only the shape of the text
        // is matched.
        assertTrue(AppRun.idle { row.downloadingText.isShown && row.downloadingText.text.matches(Regex("Downloading \\(\\d+ KB\\)\\.\\.\\.")) })
        assertTrue(AppRun.idle { row.thumbnail.drawable != null })
        assertEquals(1600, offline(main).storageBar.max)
        assertEquals(600, offline(main).storageBar.secondaryProgress)
        AppRun.screenshot(main, "offline-list", settle = false)

        // Waiting for state 4 before the rebind and playback checks, so the file is complete and
        // the row has its final layout.
        assertTrue(AppRun.idle { record()?.downloadState == 4 })
        assertTrue(AppRun.idle { !row.downloadingText.isShown && !row.downloadProgress.isShown })
        // A row rebound in place leaves only its new view model on the event bus.
        val before = row.viewModel!!
        // A non-null payload makes the adapter rebind position 0 in place.
        offline(main).downloadsList.adapter!!.notifyItemChanged(0, "changed")
        assertTrue(AppRun.idle { rows(main).single().viewModel !== before })
        assertFalse(EventBus.getDefault().isRegistered(before))
        assertTrue(EventBus.getDefault().isRegistered(rows(main).single().viewModel))

        // The player's source must be the file URI inside the download directory, so playback uses
        // the stored copy rather than the network.
        row.thumbnail.performClick()
        AppRun.idle { main.supportFragmentManager.fragments.any { it is VideoDetailFragment } }
        val player = main.findViewById<BrightcoveExoPlayerVideoView>(R.id.video_view)
        assertTrue(AppRun.idle { player.currentVideo != null })
        assertEquals(listOf(File(OfflineCatalog.getDownloadDirectory(main), "6000000000001.mp4").toURI().toString()),
            player.currentVideo.properties[Video.SOURCES])
        main.findViewById<View>(R.id.player_overlay_icon).performClick()
        assertTrue(AppRun.idle { player.isPlaying })
        AppRun.screenshot(main, "offline-play")

        main.onBackPressed()
        AppRun.idle { main.supportFragmentManager.fragments.none { it is VideoDetailFragment } }
        // Rows are read again because the earlier binding was replaced by the rebind above.
        rows(main).single().statusIcon.performClick()
        assertTrue(AppRun.idle { main.supportFragmentManager.fragments.any { it is RemoveOfflineItemDialog } })
        AppRun.screenshot(main, "offline-remove-dialog")
        // Confirming removal empties the list, the record and the download directory, and the
        // empty text takes the list's place.
        main.findViewById<View>(R.id.remove).performClick()
        assertTrue(AppRun.idle { rows(main).isEmpty() && record() == null })
        assertEquals(emptyList<String>(), downloadedFiles())
        assertTrue(offline(main).emptyDownloadsText.isShown)
    }

    @Test
    fun guestAndUnsubscribedUserSeeTheCallToActionAndCannotDownload() {
        // A guest sees only the login button; after logging in with no paid flag, the same tab
        // shows only the subscribe button.
        val guest = Steps.mainAsGuest()
        Steps.footer(guest, 4)
        assertTrue(AppRun.idle { guest.supportFragmentManager.fragments.any { it is OfflineAccessFragment && it.view?.isShown == true } })
        assertTrue(offline(guest).loginButton.isShown)
        assertFalse(offline(guest).subscribeButton.isShown)
        AppRun.screenshot(guest, "offline-cta-login")

        offline(guest).loginButton.performClick()
        val login = AppRun.next(guest) as AuthActivity
        AppRun.idle { Steps.showing<LoginFragment>(login) }
        val main = Steps.logIn(login, email)
        Steps.footer(main, 4)
        assertTrue(AppRun.idle { main.supportFragmentManager.fragments.any { it is OfflineAccessFragment && it.view?.isShown == true } })
        assertTrue(offline(main).subscribeButton.isShown)
        assertFalse(offline(main).loginButton.isShown)
        AppRun.screenshot(main, "offline-cta-subscribe")

        // Back on home, an unpaid user's detail screen hides the download button and no record
        // exists, so no download can start.
        Steps.footer(main, 0)
        Steps.home(main)
        openGlassDetail(main)
        assertFalse(main.findViewById<View>(R.id.status_icon).isShown)
        assertNull(record())
    }

    private fun record() = Steps.downloadRecord(refId)

    /**
     * list() returns null when the directory does not exist, which counts as no files.
     */
    private fun downloadedFiles() =
        OfflineCatalog.getDownloadDirectory(RuntimeEnvironment.getApplication()).list()?.toList() ?: emptyList()

    private fun actionTexts(dialog: Dialog) = listOf(R.id.action_item_one, R.id.action_item_two)
        .map { dialog.findViewById<TextView>(it).text.toString() }

    /**
     * single() fails the test unless exactly one OfflineAccessFragment is attached.
     */
    private fun offline(main: FragmentActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<OfflineAccessFragment>().single().binding

    /**
     * Only rows currently attached to the RecyclerView are returned, and each holder is cast to
     * OfflineAccessItemViewHolder.
     */
    private fun rows(main: FragmentActivity): List<OfflineAccessItemBinding> {
        val list = offline(main).downloadsList
        return list.children.map { (list.getChildViewHolder(it) as OfflineAccessItemViewHolder).binding }.toList()
    }

    /**
     * Waits for downloadViewModel because callers dereference it with !! straight after.
     */
    private fun openGlassDetail(main: MainActivity): VideoDetailFragment =
        PlaybackSteps.openDetail(main, "Performances", "The Glass Garden", "Mar. 12, 1977")
            .also { detail -> AppRun.idle { detail.downloadViewModel != null } }
}
