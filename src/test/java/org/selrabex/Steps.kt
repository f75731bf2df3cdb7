package org.selrabex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.backer.bgs.offline.sdk.DatabaseQueryListener
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.getOfflineDownloadInfo
import org.junit.Assert.assertTrue
import org.selrabex.data.model.LoginRequest
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.activities.AuthActivity
import org.selrabex.ui.contentScreen.ContentScreenFragment
import org.selrabex.ui.fragments.LoginFragment
import org.selrabex.ui.fragments.LoginLandingFragment

/** Steps a user takes through the app from its launcher, and finding what they see, shared by the tests. */
internal object Steps {
    const val EMAIL = "listener@example.com"
    const val PASSWORD = "aria2024"

    inline fun <reified T : Fragment> showing(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.any { it is T && it.isAdded }

    /** The auth landing screen, reached from the launcher's [splash] once it has waited. */
    fun landing(splash: Activity = AppRun.launch()): AuthActivity {
        val auth = AppRun.next(splash, 3000) as AuthActivity
        AppRun.idle { showing<LoginLandingFragment>(auth) }
        return auth
    }

    /** The login screen, reached from the landing screen's "log in". */
    fun loginScreen(auth: AuthActivity = landing()): AuthActivity {
        auth.findViewById<View>(R.id.login_button).performClick()
        AppRun.idle { showing<LoginFragment>(auth) }
        return auth
    }

    fun type(auth: Activity, email: String, password: String) {
        auth.findViewById<EditText>(R.id.email).setText(email)
        auth.findViewById<EditText>(R.id.password).setText(password)
    }

    /** Types the credentials into the login screen [auth] shows and taps "log in": the main screen it opens. */
    fun logIn(auth: Activity, email: String = EMAIL, password: String = PASSWORD): MainActivity {
        type(auth, email, password)
        auth.findViewById<View>(R.id.login).performClick()
        return main(auth)
    }

    /** Launcher → auth landing → log in with the form → main screen, home shown. */
    fun mainLoggedIn(email: String = EMAIL, password: String = PASSWORD): MainActivity =
        logIn(loginScreen(), email, password)

    /** Launcher → auth landing → "Explore" → main screen, home shown. */
    fun mainAsGuest(): MainActivity {
        val auth = landing()
        auth.findViewById<View>(R.id.explore_button).performClick()
        return main(auth)
    }

    /** The main screen [from] opens, once its home screen is shown. */
    fun main(from: Activity): MainActivity = home(AppRun.next(from) as MainActivity)

    /** Waits until [main] shows the home screen's components. */
    fun home(main: MainActivity): MainActivity {
        assertTrue(AppRun.idle { (top(main) as? ContentScreenFragment)?.let { it.view != null && it.container.childCount > 0 } == true })
        return main
    }

    /** The screen the main activity shows in its fragment container. */
    fun top(main: FragmentActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** Taps the footer item at [index] (0 home, 1 performances, 2 search, 3 favourites, 4 offline). */
    fun footer(main: Activity, index: Int) = tap(footerItems(main)[index])

    /** Taps the footer item labelled [label]. */
    fun footer(main: Activity, label: String) =
        tap(footerItems(main).first { it.findViewById<TextView>(R.id.label).text.toString() == label })

    private fun footerItems(main: Activity): List<View> {
        return main.findViewById<ViewGroup>(R.id.footer_menu).children.toList()
    }

    private fun tap(view: View) {
        view.performClick()
        AppRun.advance()
    }

    /** Logs in through the app's own middleware client, whose cookie jar keeps the session. */
    fun signIn(email: String = EMAIL, password: String = PASSWORD) {
        AppRun.server
        MiddlewareRestService.create().login(LoginRequest(email, password)).toBlocking().first()
    }

    fun views(root: View): List<View> = root.allViews.toList()

    fun texts(root: View): List<String> = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The list of the home component whose header is [header]. */
    fun carousel(main: Activity, header: String): RecyclerView? =
        views(main.window.decorView).firstOrNull { it.id == R.id.header && (it as TextView).text == header }
            ?.let { (it.parent as ViewGroup).findViewById(R.id.recycler_view) }

    /** The card of a home carousel whose title is [title] (and date, when given). */
    fun card(main: Activity, header: String, title: String, date: String? = null): View {
        val list = carousel(main, header)!!
        return list.children.first { card -> texts(card).contains(title) && (date == null || texts(card).contains(date)) }
    }

    /** The offline download record kept for [referenceId], or null. */
    fun downloadRecord(referenceId: String): OfflineDownloadInfo? {
        var done = false
        var found: OfflineDownloadInfo? = null
        getOfflineDownloadInfo(referenceId, object : DatabaseQueryListener<OfflineDownloadInfo?> {
            override fun onResult(result: OfflineDownloadInfo?) {
                found = result
                done = true
            }
        })
        AppRun.idle { done }
        return found
    }
}
