package org.selrabex

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.selrabex.data.model.LoginRequest
import org.selrabex.event.ShowSubscribeEvent
import org.selrabex.network.MiddlewareCookieJar
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.activities.AuthActivity
import org.selrabex.ui.contentScreen.ContentScreenFragment
import org.selrabex.ui.fragments.InfoFragment
import org.selrabex.ui.fragments.LoginFragment
import org.selrabex.ui.fragments.LoginLandingFragment
import org.selrabex.ui.fragments.PasswordDialogFragment
import org.selrabex.ui.fragments.SubscribeDialogFragment
import org.selrabex.util.isUserLoggedIn
import org.selrabex.util.postEvent
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthJobsTest {

    @After
    fun forgetSubscribers() = Steps.forgetSubscribers()

    @Test
    fun landingExploresAsGuestAndLoginBackReturnsToLanding() {
        val auth = Steps.landing()
        auth.findViewById<View>(R.id.login_button).performClick()
        AppRun.idle { Steps.showing<LoginFragment>(auth) }
        assertTrue(Steps.showing<LoginFragment>(auth))
        auth.onBackPressed()
        AppRun.idle { Steps.showing<LoginLandingFragment>(auth) }
        assertTrue(Steps.showing<LoginLandingFragment>(auth))

        auth.findViewById<View>(R.id.explore_button).performClick()
        assertTrue(auth.isFinishing)
        val main = Steps.main(auth)
        assertFalse(isUserLoggedIn())
        AppRun.screenshot(main, "main")
    }

    @Test
    fun loginKeepsCookieStoresUserAndOpensMain() {
        AppRun.server.setPaid(Steps.EMAIL, true)
        try {
            val auth = Steps.loginScreen()
            Steps.type(auth, Steps.EMAIL, Steps.PASSWORD)
            AppRun.screenshot(auth, "login")
            auth.findViewById<View>(R.id.login).performClick()
            Steps.main(auth)
            assertTrue(LocalPreferences.getAccessToken()!!.startsWith("tJwt="))
            assertEquals(Steps.EMAIL, LocalPreferences.getUserInfo()?.email)
            assertEquals("SESSION-1001", LocalPreferences.getUserInfo()?.data?.sessionKey)
            assertTrue(LocalPreferences.getUserSubscribed())
        } finally {
            AppRun.server.setPaid(Steps.EMAIL, false)
        }
    }

    @Test
    fun wrongPasswordShowsOnePasswordDialogHoweverManyErrors() {
        val auth = Steps.loginScreen()
        Steps.type(auth, Steps.EMAIL, "wrong-password")
        repeat(3) { auth.findViewById<View>(R.id.login).performClick() }
        val end = System.currentTimeMillis() + 2000
        AppRun.idle { System.currentTimeMillis() > end }
        val dialogs = auth.supportFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>()
        assertEquals(1, dialogs.size)
        assertFalse(isUserLoggedIn())
        Steps.screenshot(auth, dialogs[0].dialog!!, "password-dialog")
        dialogs[0].dialog!!.findViewById<View>(R.id.password_dialog_ok).performClick()
        AppRun.idle()
        assertFalse(Steps.showing<PasswordDialogFragment>(auth))
        assertNull(Steps.startedActivity())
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
        Steps.screenshot(main, prompt.dialog!!, "subscribe-prompt")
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
        val auth = AppRun.next(main) as AuthActivity
        assertTrue(main.isFinishing)
        AppRun.idle { Steps.showing<LoginLandingFragment>(auth) }
        assertTrue(Steps.showing<LoginLandingFragment>(auth))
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
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "other=2; Path=/")!!))
        assertEquals(token, LocalPreferences.getAccessToken())
        assertEquals(listOf(token.substringBefore(';')), jar.loadForRequest(url).map { "${it.name}=${it.value}" })
        assertEquals(Steps.EMAIL, MiddlewareRestService.create().fetchUserInfo().toBlocking().first().email)
    }
}

/** Steps a user takes, shared by the start and auth job tests. */
internal object Steps {
    const val EMAIL = "listener@example.com"
    const val PASSWORD = "aria2024"

    inline fun <reified T : Fragment> showing(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.any { it is T && it.isAdded }

    /** The auth landing screen, reached from the launcher once the splash has waited. */
    fun landing(): AuthActivity {
        val auth = AppRun.next(AppRun.launch(), 3000) as AuthActivity
        AppRun.idle { showing<LoginLandingFragment>(auth) }
        return auth
    }

    /** The login screen, reached from the landing screen's "log in". */
    fun loginScreen(): AuthActivity {
        val auth = landing()
        auth.findViewById<View>(R.id.login_button).performClick()
        AppRun.idle { showing<LoginFragment>(auth) }
        return auth
    }

    fun type(auth: Activity, email: String, password: String) {
        auth.findViewById<EditText>(R.id.email).setText(email)
        auth.findViewById<EditText>(R.id.password).setText(password)
    }

    /** The main screen [from] opens, once its home screen is shown. */
    fun main(from: Activity): MainActivity {
        val main = AppRun.next(from) as MainActivity
        assertTrue(AppRun.idle { showing<ContentScreenFragment>(main) })
        return main
    }

    /** Logs in through the app's own middleware client, whose cookie jar keeps the session. */
    fun signIn(email: String = EMAIL, password: String = PASSWORD) {
        AppRun.server
        MiddlewareRestService.create().login(LoginRequest(email, password)).toBlocking().first()
    }

    fun startedActivity(): Intent? =
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Activities and view models stay registered when a test ends; later tests must not hear them. */
    fun forgetSubscribers() {
        val bus = EventBus.getDefault()
        val field = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (field.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
    }

    /** Draws the activity with [dialog]'s window over it, dimmed as the host shows a dialog. */
    fun screenshot(activity: Activity, dialog: Dialog, name: String): File {
        AppRun.idle()
        val back = activity.window.decorView
        val front = dialog.window!!.decorView
        val bitmap = Bitmap.createBitmap(back.width, back.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        back.draw(canvas)
        canvas.drawColor(0x99000000.toInt())
        canvas.translate((back.width - front.width) / 2f, (back.height - front.height) / 2f)
        front.draw(canvas)
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
