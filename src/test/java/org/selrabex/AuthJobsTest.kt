/*
 * Robolectric tests of signing in and out. Each test starts the launcher through AppRun, clicks
 * the screens' views and waits with AppRun.idle until a condition holds. It then checks the shown
 * fragments, the started activities and what LocalPreferences kept. Tests that change shared state
 * (the paid flag on AppRun.server, or the root logger's handlers) undo it in a finally block,
 * because the server and the logger outlive a single test.
 */
package org.selrabex

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.selrabex.event.ShowSubscribeEvent
import org.selrabex.network.MiddlewareCookieJar
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.activities.AuthActivity
import org.selrabex.ui.fragments.InfoFragment
import org.selrabex.ui.fragments.LoginFragment
import org.selrabex.ui.fragments.LoginLandingFragment
import org.selrabex.ui.fragments.PasswordDialogFragment
import org.selrabex.ui.fragments.SubscribeDialogFragment
import org.selrabex.util.isUserLoggedIn
import org.selrabex.util.postEvent
import java.io.ByteArrayOutputStream
import java.util.logging.Logger
import java.util.logging.SimpleFormatter
import java.util.logging.StreamHandler

/**
 * Native graphics make Robolectric draw real pixels, so the PNG files that AppRun.screenshot
 * writes show the actual screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthJobsTest {

    @get:Rule
    val appRun = AppRun.Fresh()

    @Test
    fun landingExploresAsGuestAndLoginBackReturnsToLanding() {
        val auth = Steps.landing()
        auth.findViewById<View>(R.id.login_button).performClick()
        // AppRun.idle gives up after 10 s and its result is dropped here, so the assertion below
        // is what reports a screen that never came.
        AppRun.idle { Steps.showing<LoginFragment>(auth) }
        assertTrue(Steps.showing<LoginFragment>(auth))
        auth.onBackPressed()
        AppRun.idle { Steps.showing<LoginLandingFragment>(auth) }
        assertTrue(Steps.showing<LoginLandingFragment>(auth))

        auth.findViewById<View>(R.id.explore_button).performClick()
        // This is checked before any idling, so the landing must already be finishing when the
        // click itself returns.
        assertTrue(auth.isFinishing)
        val main = Steps.main(auth)
        assertFalse(isUserLoggedIn())
        AppRun.screenshot(main, "main")
    }

    @Test
    fun loginKeepsCookieStoresUserAndOpensMain() {
        // Set before signing in, because the getUserSubscribed assertion below expects the account
        // to come back as paid.
        AppRun.server.setPaid(Steps.EMAIL, true)
        val log = ByteArrayOutputStream()
        // A handler on the root logger also receives records from every child logger that passes
        // them up, so the buffer holds what was logged during login.
        val logHandler = StreamHandler(log, SimpleFormatter()).also { Logger.getLogger("").addHandler(it) }
        try {
            val auth = Steps.loginScreen()
            Steps.type(auth, Steps.EMAIL, Steps.PASSWORD)
            AppRun.screenshot(auth, "login")
            auth.findViewById<View>(R.id.login).performClick()
            Steps.main(auth)
            assertTrue(LocalPreferences.getAccessToken()!!.startsWith("tJwt="))
            // StreamHandler buffers its output, so flush before reading. The token's value is cut
            // out of the cookie string: "tJwt=abc; Path=/" gives "abc".
            logHandler.flush()
            assertFalse(log.toString().contains(LocalPreferences.getAccessToken()!!.substringBefore(';').substringAfter('=')))
            assertEquals(Steps.EMAIL, LocalPreferences.getUserInfo()?.email)
            assertEquals("SESSION-1001", LocalPreferences.getUserInfo()?.data?.sessionKey)
            assertTrue(LocalPreferences.getUserSubscribed())
        } finally {
            // These are removed and reset even when an assertion fails, so later tests in this
            // sandbox neither write into this buffer nor meet a paid account.
            Logger.getLogger("").removeHandler(logHandler)
            AppRun.server.setPaid(Steps.EMAIL, false)
        }
    }

    @Test
    fun wrongPasswordShowsOnePasswordDialogHoweverManyErrors() {
        val auth = Steps.loginScreen()
        Steps.type(auth, Steps.EMAIL, "wrong-password")
        // All three logins are in flight before any answer lands, so up to three errors come back
        // for one screen.
        repeat(3) { auth.findViewById<View>(R.id.login).performClick() }
        val end = System.currentTimeMillis() + 2000
        // Waits a fixed 2 s of real time. Without a condition, idle could return after 300 ms of
        // quiet, before the later error answers arrive.
        AppRun.idle { System.currentTimeMillis() > end }
        val dialogs = auth.supportFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>()
        assertEquals(1, dialogs.size)
        assertFalse(isUserLoggedIn())
        AppRun.screenshot(auth, "password-dialog")
        // The dialog's views live in its own window, so the button is looked up through the
        // dialog, not through the activity.
        dialogs[0].dialog!!.findViewById<View>(R.id.password_dialog_ok).performClick()
        AppRun.idle()
        assertFalse(Steps.showing<PasswordDialogFragment>(auth))
        assertNull(shadowOf(auth.application).nextStartedActivity)
    }

    @Test
    fun forgotPasswordOpensBrowserAtGivenAddress() {
        val auth = Steps.loginScreen()
        auth.findViewById<View>(R.id.forgot_password).performClick()
        AppRun.idle()
        val browser = shadowOf(auth).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://www.company.example/account/forgot-password/"), browser.data)
    }

    @Test
    fun subscribePromptOpensFromAuthAndMainAndCloses() {
        val auth = Steps.landing()
        // Posted straight on the default bus, so the prompt can only show if the landing screen is
        // subscribed at that point.
        postEvent(ShowSubscribeEvent())
        AppRun.idle { Steps.showing<SubscribeDialogFragment>(auth) }
        AppRun.screenshot(auth, "subscribe-prompt-auth")
        auth.findViewById<View>(R.id.subscribe_dialog_close).performClick()
        AppRun.idle()
        assertFalse(Steps.showing<SubscribeDialogFragment>(auth))

        auth.findViewById<View>(R.id.explore_button).performClick()
        val main = Steps.main(auth)
        main.findViewById<View>(R.id.subscribe_button).performClick()
        AppRun.idle { Steps.showing<SubscribeDialogFragment>(main) }
        val prompt = main.supportFragmentManager.fragments.filterIsInstance<SubscribeDialogFragment>().single()
        AppRun.screenshot(main, "subscribe-prompt")
        prompt.dialog!!.findViewById<View>(R.id.subscribe_dialog_close).performClick()
        AppRun.idle()
        assertFalse(Steps.showing<SubscribeDialogFragment>(main))
    }

    @Test
    fun logoutFromInfoClearsSessionAndReturnsToLanding() {
        Steps.signIn()
        val main = Steps.main(AppRun.launch())
        main.findViewById<View>(R.id.info_icon).performClick()
        AppRun.idle { Steps.showing<InfoFragment>(main) }
        val info = main.supportFragmentManager.fragments.filterIsInstance<InfoFragment>().single().requireView()
        assertEquals(Steps.EMAIL, info.findViewById<TextView>(R.id.email).text.toString())
        info.findViewById<View>(R.id.logout_button).performClick()
        // AppRun.next waits for the started activity. It then pauses, stops and (since main is
        // finishing) destroys main, the way the host would.
        val auth = AppRun.next(main) as AuthActivity
        assertTrue(main.isFinishing)
        AppRun.idle { Steps.showing<LoginLandingFragment>(auth) }
        assertTrue(Steps.showing<LoginLandingFragment>(auth))
        // Logout has to clear all three: the stored user, the session cookies and the subscribed
        // flag.
        assertFalse(isUserLoggedIn())
        assertTrue(LocalPreferences.getMiddlewareCookies().isEmpty())
        assertFalse(LocalPreferences.getUserSubscribed())
    }

    @Test
    fun cookieJarKeepsOnlyTheJwtAndSendsItBack() {
        val jar = MiddlewareCookieJar()
        val url = AppRun.server.url.toHttpUrl()
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "other=1; Path=/")!!))
        assertFalse(isUserLoggedIn())

        Steps.signIn()
        val token = LocalPreferences.getAccessToken()!!
        assertTrue(token.startsWith("tJwt="))
        // With a session stored, another cookie must neither replace the token nor be sent back.
        // loadForRequest yields just the token's name=value pair.
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "other=2; Path=/")!!))
        assertEquals(token, LocalPreferences.getAccessToken())
        assertEquals(listOf(token.substringBefore(';')), jar.loadForRequest(url).map { "${it.name}=${it.value}" })
        // A real request through the app's client, carrying the jar's cookie, must return the
        // signed-in user's info. toBlocking().first() waits for that one answer.
        assertEquals(Steps.EMAIL, MiddlewareRestService.create().fetchUserInfo().toBlocking().first().email)
    }
}
