package org.selrabex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.selrabex.ui.activities.AuthActivity
import org.selrabex.ui.activities.SplashScreenActivity
import org.selrabex.ui.fragments.LoginLandingFragment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobsTest {

    @Test
    fun loggedOutSplashOpensAuthLandingAfterThreeSeconds() {
        val splash = AppRun.launch()
        assertTrue(splash is SplashScreenActivity)
        AppRun.idle(2900)
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity())
        val auth = AppRun.next(splash, 200) as AuthActivity
        AppRun.idle { auth.supportFragmentManager.fragments.any { it is LoginLandingFragment } }
        assertTrue(auth.supportFragmentManager.fragments.any { it is LoginLandingFragment })
        AppRun.screenshot(auth, "auth-landing")
    }
}
