package org.selrabex

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.selrabex.standin.StandInServer
import org.selrabex.ui.views.SimuliveLiveView
import java.io.File
import java.time.Duration

/**
 * Test support: runs the app in its host, Robolectric, against the local stand-in server, and
 * drives the main looper while the app's io threads answer.
 */
object AppRun {

    private val started = lazy { StandInServer.start().also { it.pointAppAtMe() } }
    val server: StandInServer by started

    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /**
     * Every test class holds one (`@get:Rule val appRun = AppRun.Fresh()`): before each test it
     * forgets what earlier tests in this JVM left in static state, which Robolectric does not
     * reset: the default event bus still holds their activities and views, Glide their images,
     * and the live view's play flag lives in its companion. Each Robolectric sandbox has its own
     * server while the URL settings are the JVM's: the app is pointed back at this sandbox's one.
     */
    class Fresh : ExternalResource() {
        override fun before() {
            EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
            Glide.tearDown()
            SimuliveLiveView.initPlayback = false
            controllers.clear()
            if (started.isInitialized()) server.pointAppAtMe()
        }

        /** Answers still on their way land in the test that asked for them, not in the next one's set-up. */
        override fun after() {
            idle()
        }
    }

    /**
     * Runs the main looper (and [millis] of its clock) until [done] holds or 10 s of real time
     * run out. Without [done], until nothing has come due for [QUIET_MS] of real time, so that
     * answers io threads are already sending land.
     */
    fun idle(millis: Long = 0, done: (() -> Boolean)? = null): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis))
        val end = System.currentTimeMillis() + 10_000
        var quietSince = System.currentTimeMillis()
        do {
            if (!looper.isIdle) quietSince = System.currentTimeMillis()
            looper.idle()
            if (done?.invoke() ?: (System.currentTimeMillis() - quietSince >= QUIET_MS)) return true
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        return done?.invoke() ?: true
    }

    private const val QUIET_MS = 300

    /** Moves the main looper's clock on by [millis] and runs what falls due, without waiting for io answers. */
    fun advance(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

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
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers[controller.get()] = controller
        return controller.get()
    }

    /** The controller of an activity [start] created, to move it through its lifecycle as the host would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> controller(activity: T): ActivityController<T> = controllers[activity] as ActivityController<T>

    /**
     * The activity that [from] started last, once it has started one, created and shown; [from]
     * is paused before and stopped after, and destroyed when it is finishing, as the host does.
     */
    fun next(from: Activity, millis: Long = 0): Activity? {
        var intent: Intent? = null
        idle(millis) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        val left = controllers[from]
        fun at(state: Lifecycle.State) = (from as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(state) ?: true
        if (left != null && at(Lifecycle.State.RESUMED)) left.pause()
        val next = intent?.let { start(it) }
        if (left != null && at(Lifecycle.State.STARTED)) left.stop()
        if (left != null && from.isFinishing && at(Lifecycle.State.CREATED)) left.destroy()
        return next
    }

    /**
     * Draws the activity's window, and any dialog's window shown over it (dimmed behind as the
     * host does), into target/screens/[name].png, for a person to look at. [settle] first lets
     * io answers land; a test with a transfer running passes false, as settling would let it end.
     */
    fun screenshot(activity: Activity, name: String, settle: Boolean = true): File {
        if (settle) idle() else advance()
        val back = activity.window.decorView
        val bitmap = Bitmap.createBitmap(back.width.coerceAtLeast(1), back.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        back.draw(canvas)
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing && activityOf(it.context) == activity }) {
            val window = dialog.window!!
            val front = window.decorView
            val params = window.attributes
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val screen = Rect(0, 0, back.width, back.height)
            val at = Rect()
            Gravity.apply(params.gravity, front.width, front.height, screen, params.x, params.y, at)
            Gravity.applyDisplay(params.gravity, screen, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            front.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun activityOf(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { activityOf(it) }
}
