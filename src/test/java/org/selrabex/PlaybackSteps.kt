package org.selrabex

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.selrabex.data.model.MWEvent
import org.selrabex.data.model.MWEventData
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.activities.AuthActivity
import org.selrabex.ui.fragments.LoginFragment
import org.selrabex.ui.fragments.VideoDetailFragment
import org.selrabex.ui.views.SimuliveLiveView

/** Steps the playback tests share: reaching the main screen as a user does, and finding its views. */
object PlaybackSteps {

    /**
     * Forgets what earlier tests in this JVM left in static state: the default event bus still holds
     * their activities and views, and the live view's play flag lives in its companion.
     */
    fun freshStatics() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        SimuliveLiveView.initPlayback = false
    }

    /** Moves the main looper's clock on by [millis] and runs what falls due, without waiting for io answers. */
    fun advance(millis: Long = 0) {
        AppRun.idle(millis) { true }
    }

    /** Launcher → auth landing → "Explore" → main screen, home loaded. */
    fun mainAsGuest(): ActivityController<MainActivity> {
        val auth = AppRun.next(AppRun.launch(), 3100) as AuthActivity
        AppRun.idle { auth.findViewById<View>(R.id.explore_button) != null }
        auth.findViewById<View>(R.id.explore_button).performClick()
        return startMain(auth)
    }

    /** Launcher → auth landing → log in with the form → main screen, home loaded. */
    fun mainLoggedIn(email: String, password: String): ActivityController<MainActivity> {
        val auth = AppRun.next(AppRun.launch(), 3100) as AuthActivity
        AppRun.idle { auth.findViewById<View>(R.id.login_button) != null }
        auth.findViewById<View>(R.id.login_button).performClick()
        AppRun.idle { auth.supportFragmentManager.fragments.any { it is LoginFragment && it.view != null } }
        auth.findViewById<EditText>(R.id.email).setText(email)
        auth.findViewById<EditText>(R.id.password).setText(password)
        auth.findViewById<View>(R.id.login).performClick()
        return startMain(auth)
    }

    private fun startMain(auth: AuthActivity): ActivityController<MainActivity> {
        var intent: android.content.Intent? = null
        AppRun.idle { shadowOf(auth).nextStartedActivity?.also { intent = it } != null }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent!!).setup()
        AppRun.idle { carousel(controller.get(), "Performances") != null }
        return controller
    }

    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    fun texts(root: View): List<String> = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    fun carousel(main: MainActivity, header: String): RecyclerView? =
        views(main.window.decorView).firstOrNull { it.id == R.id.header && (it as TextView).text == header }
            ?.let { (it.parent as ViewGroup).findViewById(R.id.recycler_view) }

    /** The card of a home carousel whose title is [title] (and date, when given). */
    fun card(main: MainActivity, header: String, title: String, date: String? = null): View {
        val list = carousel(main, header)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { card -> texts(card).contains(title) && (date == null || texts(card).contains(date)) }
    }

    /** Taps the home card and waits until the detail screen has its video. */
    fun openDetail(main: MainActivity, header: String, title: String, date: String? = null): VideoDetailFragment {
        card(main, header, title, date).performClick()
        AppRun.idle { detail(main)?.currentVideo != null }
        return detail(main)!!
    }

    fun detail(main: MainActivity): VideoDetailFragment? =
        main.supportFragmentManager.fragments.filterIsInstance<VideoDetailFragment>().lastOrNull()

    /** Removes the resume positions the current user (or the guest) has on the server. */
    fun forgetPositions(vararg ids: String) {
        Thread.sleep(1000)
        ids.forEach {
            MiddlewareRestService.create().postMiddlewareEvent(MWEvent("delete-video-position", MWEventData(it, 0)))
                .toBlocking().subscribe({}, {})
        }
    }

    val app get() = RuntimeEnvironment.getApplication()
}
