package org.selrabex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.selrabex.standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * Test support: runs the app in its host, Robolectric, against the local stand-in server, and
 * drives the main looper while the app's io threads answer.
 */
object AppRun {

    val server: StandInServer by lazy { StandInServer.start().also { it.pointAppAtMe() } }

    /** Runs the main looper (and [millis] of its clock) until [done] holds or real time runs out. */
    fun idle(millis: Long = 0, done: () -> Boolean = { false }): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis))
        val end = System.currentTimeMillis() + 10_000
        do {
            looper.idle()
            if (done()) return true
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        return done()
    }

    /** Starts the manifest's launcher activity as the host does. */
    fun launch(): Activity {
        server
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return start(intent)
    }

    /** Creates, starts and shows the activity an intent names. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity that [from] started last, once it has started one, created and shown. */
    fun next(from: Activity, millis: Long = 0): Activity? {
        var intent: Intent? = null
        idle(millis) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent?.let { start(it) }
    }

    /** Draws the activity's window into target/screens/[name].png, for a person to look at. */
    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        idle()
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
