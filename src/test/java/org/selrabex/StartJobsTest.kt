/*
 * Robolectric tests of start-up: how the splash screen routes by login state, what a logged-in
 * start stores, the maintenance screen a 503 response opens, and the Application's download
 * database and image-cache trimming. Tests launch the app with AppRun.launch, follow the next
 * started activity with AppRun.next, and set login state directly in LocalPreferences or through
 * Steps.signIn. Server states such as paid or maintenance are undone in finally blocks.
 */
package org.selrabex

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.brightcove.backer.bgs.offline.sdk.DatabaseQueryListener
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.findAllDownloadsByStates
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.selrabex.ui.activities.AuthActivity
import org.selrabex.ui.activities.MaintenanceActivity
import org.selrabex.ui.activities.SplashScreenActivity
import org.selrabex.ui.fragments.InfoFragment
import org.selrabex.ui.fragments.LoginLandingFragment
import org.selrabex.util.isUserLoggedIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobsTest {

    @get:Rule
    val appRun = AppRun.Fresh()

    @Test
    fun loggedOutSplashOpensAuthLandingAfterThreeSeconds() {
        val splash = AppRun.launch()
        assertTrue(splash is SplashScreenActivity)
        // Nothing may start within 2,900 ms, and the auth screen must start within 200 ms after
        // that, so the hand-off falls between 2.9 and 3.1 s.
        AppRun.idle(2900)
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity())
        val auth = AppRun.next(splash, 200) as AuthActivity
        AppRun.idle { auth.supportFragmentManager.fragments.any { it is LoginLandingFragment } }
        assertTrue(auth.supportFragmentManager.fragments.any { it is LoginLandingFragment })
        AppRun.screenshot(auth, "auth-landing")
    }

    @Test
    fun loggedInSplashStoresUserInfoAndEntitlementsThenOpensMain() {
        // Paid status is set before signing in, so the entitlements fetched at start-up mark the
        // user as subscribed.
        AppRun.server.setPaid(Steps.EMAIL, true)
        try {
            Steps.signIn()
            val main = Steps.main(AppRun.launch())
            assertEquals(Steps.EMAIL, LocalPreferences.getUserInfo()?.email)
            assertTrue(LocalPreferences.getUserSubscribed())
            // A subscribed user must not see the subscribe button.
            assertEquals(View.GONE, main.findViewById<View>(R.id.subscribe_button).visibility)
        } finally {
            AppRun.server.setPaid(Steps.EMAIL, false)
        }
    }

    @Test
    fun anyNonEmptyTokenCountsAsLoggedInAndAFailedUserInfoOpensAuthLanding() {
        // A token that looks expired still counts as logged in. The user-info request then fails
        // and routes to the auth landing with no user info stored.
        LocalPreferences.setAccessToken("tJwt=expired; path=/")
        LocalPreferences.setMiddlewareCookies(hashSetOf("tJwt=expired; path=/"))
        assertTrue(isUserLoggedIn())
        val auth = AppRun.next(AppRun.launch()) as AuthActivity
        AppRun.idle { auth.supportFragmentManager.fragments.any { it is LoginLandingFragment } }
        assertTrue(auth.supportFragmentManager.fragments.any { it is LoginLandingFragment })
        assertEquals(null, LocalPreferences.getUserInfo())
    }

    @Test
    fun maintenanceOpensOnA503WithTheServerMessageAndBackFinishesIt() {
        val main = Steps.mainAsGuest()
        // Maintenance starts after the main screen is open, so the next footer request receives
        // the 503.
        AppRun.server.setMaintenance("Back after the interval.")
        try {
            Steps.footer(main, 3)
            val maintenance = AppRun.next(main) as MaintenanceActivity
            // Opening maintenance finishes the main screen, and back finishes the maintenance
            // screen itself.
            assertTrue(main.isFinishing)
            assertEquals("Back after the interval.", maintenance.findViewById<TextView>(R.id.message).text.toString())
            AppRun.screenshot(maintenance, "maintenance")
            maintenance.onBackPressedDispatcher.onBackPressed()
            assertTrue(maintenance.isFinishing)
        } finally {
            AppRun.server.clearMaintenance()
        }
    }

    @Test
    fun logoutDuringMaintenanceKeepsTheSessionAndShowsTheDefaultText() {
        Steps.signIn()
        val main = Steps.main(AppRun.launch())
        main.findViewById<View>(R.id.info_icon).performClick()
        AppRun.idle { Steps.showing<InfoFragment>(main) }
        // With no server message, the screen must show the app's default maintenance text.
        AppRun.server.setMaintenance(null)
        try {
            main.findViewById<View>(R.id.logout_button).performClick()
            val maintenance = AppRun.next(main) as MaintenanceActivity
            assertEquals(maintenance.getString(R.string.default_maintenance_message),
                maintenance.findViewById<TextView>(R.id.message).text.toString())
            // Logout reached during maintenance does not clear the session.
            assertTrue(isUserLoggedIn())
        } finally {
            AppRun.server.clearMaintenance()
        }
    }

    @Test
    fun applicationSetsUpDownloadsAndPreferencesAndTrimsTheImageCache() {
        val app = RuntimeEnvironment.getApplication() as SelraBexApplication
        var downloads: List<OfflineDownloadInfo>? = null
        // A non-null answer to this query shows the download database was set up when the app
        // started.
        findAllDownloadsByStates(intArrayOf(4), object : DatabaseQueryListener<List<OfflineDownloadInfo>> {
            override fun onResult(result: List<OfflineDownloadInfo>?) { downloads = result }
        })
        assertTrue(AppRun.idle { downloads != null })
        assertFalse(isUserLoggedIn())

        val pool = Glide.get(app).bitmapPool as LruBitmapPool
        pool.put(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        assertTrue(pool.currentSize > 0)
        // A complete trim must empty Glide's bitmap pool, and onLowMemory must empty it again
        // after a new bitmap is added.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        assertEquals(0L, pool.currentSize)
        pool.put(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        app.onLowMemory()
        assertEquals(0L, pool.currentSize)
    }
}
