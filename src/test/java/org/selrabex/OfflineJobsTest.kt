package org.selrabex

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.backer.bgs.offline.sdk.DatabaseQueryListener
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.getOfflineDownloadInfo
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import org.selrabex.ui.fragments.VideoDetailFragment
import java.io.File
import com.brightcove.backer.bgs.offline.sdk.R as SdkR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineJobsTest {

    private val email = "listener@example.com"
    private val refId = "SB-GLASS-1977"

    @After
    fun resetPaid() {
        AppRun.server.setPaid(email, false)
    }

    @Test
    fun subscriberDownloadsPausesResumesAndCancelsFromTheDetailButton() {
        AppRun.server.setPaid(email, true)
        val main = logIn()
        val detail = openGlassDetail(main)
        val icon = main.findViewById<View>(R.id.status_icon)
        val progress = main.findViewById<ProgressBar>(R.id.download_progress)
        assertTrue(AppRun.idle { icon.isShown })
        assertEquals(SdkR.drawable.ic_download_available, detail.downloadViewModel!!.icon)

        icon.performClick()
        assertTrue(AppRun.idle { detail.downloadViewModel!!.icon == SdkR.drawable.ic_download_pause && progress.progress > 0 })
        assertTrue(progress.isShown)
        shot(main, "offline-detail-downloading")

        icon.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        AppRun.idle { dialog.isShowing }
        assertEquals(listOf("Pause Download", "Cancel Download"), actionTexts(dialog))
        shot(main, "offline-download-dialog", dialog)
        dialog.findViewById<View>(R.id.action_item_one).performClick()
        assertTrue(AppRun.idle { record()?.downloadState == 2 })
        assertFalse(dialog.isShowing)
        assertEquals(SdkR.drawable.ic_download_resume, detail.downloadViewModel!!.icon)
        val paused = progress.progress
        assertTrue(paused in 1..99)
        shot(main, "offline-detail-paused")

        icon.performClick()
        assertTrue(AppRun.idle { detail.downloadViewModel!!.icon == SdkR.drawable.ic_download_pause && progress.progress > paused })
        icon.performClick()
        val cancel = ShadowDialog.getLatestDialog()
        AppRun.idle { cancel.isShowing }
        cancel.findViewById<View>(R.id.action_item_two).performClick()
        assertTrue(AppRun.idle { detail.downloadViewModel!!.icon == SdkR.drawable.ic_download_available })
        assertNull(record())
        assertFalse(progress.isShown)
        assertEquals(emptyList<String>(), downloadedFiles())
    }

    @Test
    fun offlineListShowsDownloadsPlaysTheCopyAndRemovesIt() {
        AppRun.server.setPaid(email, true)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4_194_304, 2_621_440, 2_621_440)
        val main = logIn()
        openGlassDetail(main)
        main.findViewById<View>(R.id.status_icon).also { AppRun.idle { it.isShown } }.performClick()
        assertTrue(AppRun.idle { record()?.downloadState == 1 })

        footer(main, 4).performClick()
        assertTrue(AppRun.idle { rows(main).isNotEmpty() })
        val row = rows(main).single()
        assertEquals("The Glass Garden", row.title.text.toString())
        assertEquals("Mar. 12, 1977", row.date.text.toString())
        assertTrue(AppRun.idle { row.downloadingText.isShown && row.downloadingText.text.matches(Regex("Downloading \\(\\d+ KB\\)\\.\\.\\.")) })
        assertTrue(AppRun.idle { row.thumbnail.drawable != null })
        assertEquals(1600, offline(main).storageBar.max)
        assertEquals(600, offline(main).storageBar.secondaryProgress)
        shot(main, "offline-list")

        assertTrue(AppRun.idle { record()?.downloadState == 4 })
        assertTrue(AppRun.idle { !row.downloadingText.isShown && !row.downloadProgress.isShown })

        row.thumbnail.performClick()
        AppRun.idle { main.supportFragmentManager.fragments.any { it is VideoDetailFragment } }
        val player = main.findViewById<BrightcoveExoPlayerVideoView>(R.id.video_view)
        assertTrue(AppRun.idle { player.currentVideo != null })
        assertEquals(listOf(File(OfflineCatalog.getDownloadDirectory(main), "6000000000001.mp4").toURI().toString()),
            player.currentVideo.properties[Video.SOURCES])
        main.findViewById<View>(R.id.player_overlay_icon).performClick()
        assertTrue(AppRun.idle { player.isPlaying })
        shot(main, "offline-play")

        main.onBackPressed()
        AppRun.idle { main.supportFragmentManager.fragments.none { it is VideoDetailFragment } }
        rows(main).single().statusIcon.performClick()
        assertTrue(AppRun.idle { main.supportFragmentManager.fragments.any { it is RemoveOfflineItemDialog } })
        shot(main, "offline-remove-dialog")
        main.findViewById<View>(R.id.remove).performClick()
        assertTrue(AppRun.idle { rows(main).isEmpty() && record() == null })
        assertEquals(emptyList<String>(), downloadedFiles())
        assertTrue(offline(main).emptyDownloadsText.isShown)
    }

    @Test
    fun guestAndUnsubscribedUserSeeTheCallToActionAndCannotDownload() {
        val auth = AppRun.next(AppRun.launch(), 3000)!!
        auth.findViewById<View>(R.id.explore_button).performClick()
        val guest = AppRun.next(auth) as FragmentActivity
        AppRun.idle { textView(guest, "Performances") != null }
        footer(guest, 4).performClick()
        assertTrue(AppRun.idle { guest.supportFragmentManager.fragments.any { it is OfflineAccessFragment && it.view?.isShown == true } })
        assertTrue(offline(guest).loginButton.isShown)
        assertFalse(offline(guest).subscribeButton.isShown)
        shot(guest, "offline-cta-login")

        offline(guest).loginButton.performClick()
        val login = AppRun.next(guest)!!
        AppRun.idle { login.findViewById<View>(R.id.email) != null }
        login.findViewById<EditText>(R.id.email).setText(email)
        login.findViewById<EditText>(R.id.password).setText("aria2024")
        login.findViewById<View>(R.id.login).performClick()
        val main = AppRun.next(login) as FragmentActivity
        AppRun.idle { textView(main, "Performances") != null }
        footer(main, 4).performClick()
        assertTrue(AppRun.idle { main.supportFragmentManager.fragments.any { it is OfflineAccessFragment && it.view?.isShown == true } })
        assertTrue(offline(main).subscribeButton.isShown)
        assertFalse(offline(main).loginButton.isShown)
        shot(main, "offline-cta-subscribe")

        footer(main, 0).performClick()
        AppRun.idle { textView(main, "Performances") != null }
        openGlassDetail(main)
        assertFalse(main.findViewById<View>(R.id.status_icon).isShown)
        assertNull(record())
    }

    private fun record(): OfflineDownloadInfo? {
        var done = false
        var found: OfflineDownloadInfo? = null
        getOfflineDownloadInfo(refId, object : DatabaseQueryListener<OfflineDownloadInfo?> {
            override fun onResult(result: OfflineDownloadInfo?) {
                found = result
                done = true
            }
        })
        AppRun.idle { done }
        return found
    }

    private fun downloadedFiles() =
        OfflineCatalog.getDownloadDirectory(RuntimeEnvironment.getApplication()).list()?.toList() ?: emptyList()

    private fun actionTexts(dialog: Dialog) = listOf(R.id.action_item_one, R.id.action_item_two)
        .map { dialog.findViewById<TextView>(it).text.toString() }

    private fun logIn(): FragmentActivity {
        val auth = AppRun.next(AppRun.launch(), 3000)!!
        auth.findViewById<View>(R.id.login_button).performClick()
        AppRun.idle { auth.findViewById<View>(R.id.email) != null }
        auth.findViewById<EditText>(R.id.email).setText(email)
        auth.findViewById<EditText>(R.id.password).setText("aria2024")
        auth.findViewById<View>(R.id.login).performClick()
        val main = AppRun.next(auth) as FragmentActivity
        AppRun.idle { textView(main, "Performances") != null }
        return main
    }

    private fun footer(main: Activity, index: Int) = main.findViewById<LinearLayout>(R.id.footer_menu).getChildAt(index)

    private fun offline(main: FragmentActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<OfflineAccessFragment>().single().binding

    private fun rows(main: FragmentActivity): List<OfflineAccessItemBinding> {
        val list = offline(main).downloadsList
        return (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as OfflineAccessItemViewHolder).binding }
    }

    private fun openGlassDetail(main: FragmentActivity): VideoDetailFragment {
        val title = views(main.window.decorView).filterIsInstance<TextView>()
            .first { it.text.toString() == "The Glass Garden" && it.parents().any { p -> p is RecyclerView } }
        title.parents().first { it.hasOnClickListeners() }.performClick()
        AppRun.idle { main.supportFragmentManager.fragments.any { it is VideoDetailFragment && it.downloadViewModel != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<VideoDetailFragment>().first()
    }

    private fun textView(activity: Activity, text: String) =
        views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    private fun View.parents() = generateSequence(parent as? View) { it.parent as? View }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** Like AppRun.screenshot, without its 10 s idle (a running download would finish), and with a dialog's window over the screen. */
    private fun shot(activity: Activity, name: String, dialog: Dialog? = null) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        if (dialog != null) {
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            val lp = dialog.window!!.attributes
            val decor = dialog.window!!.decorView
            canvas.translate(lp.x.coerceAtMost(view.width - decor.width).toFloat(), lp.y.coerceAtMost(view.height - decor.height).toFloat())
            decor.draw(canvas)
        }
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
