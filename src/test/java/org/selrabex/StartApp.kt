package org.selrabex

import android.widget.EditText
import android.widget.LinearLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * README's start: runs the app in its host from the manifest's launcher against the stand-in
 * server, as a user goes (log in, then each footer screen), and writes a PNG of each screen
 * reached under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val splash = AppRun.launch()
        AppRun.screenshot(splash, "start-1-splash")
        val auth = AppRun.next(splash, 3000)!!
        AppRun.screenshot(auth, "start-2-landing")
        auth.findViewById<android.view.View>(R.id.login_button).performClick()
        AppRun.idle()
        auth.findViewById<EditText>(R.id.email).setText("listener@example.com")
        auth.findViewById<EditText>(R.id.password).setText("aria2024")
        AppRun.screenshot(auth, "start-3-login")
        auth.findViewById<android.view.View>(R.id.login).performClick()
        val main = AppRun.next(auth)!!
        AppRun.idle(1000)
        AppRun.screenshot(main, "start-4-home")
        val footer = main.findViewById<LinearLayout>(R.id.footer_menu)
        for (i in 1 until footer.childCount) {
            footer.getChildAt(i).performClick()
            AppRun.idle(1000)
            AppRun.screenshot(main, "start-${5 + i}-footer-$i")
        }
    }
}
