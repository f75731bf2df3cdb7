package org.selrabex

import android.view.View
import org.junit.Rule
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

    @get:Rule
    val appRun = AppRun.Fresh()

    @Test
    fun start() {
        val splash = AppRun.launch()
        AppRun.screenshot(splash, "start-1-splash")
        val auth = Steps.landing(splash)
        AppRun.screenshot(auth, "start-2-landing")
        Steps.loginScreen(auth)
        Steps.type(auth, Steps.EMAIL, Steps.PASSWORD)
        AppRun.screenshot(auth, "start-3-login")
        auth.findViewById<View>(R.id.login).performClick()
        val main = Steps.main(auth)
        AppRun.screenshot(main, "start-4-home")
        for (i in 1 until main.footerMenuLayout.childCount) {
            Steps.footer(main, i)
            AppRun.idle(1000)
            AppRun.screenshot(main, "start-${5 + i}-footer-$i")
        }
    }
}
