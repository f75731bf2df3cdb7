/*
 * Runs the sign-in flow. A landing screen or a login form fills the window's content area, and
 * event-bus events posted from the screens drive what happens next: moving between those screens,
 * going to the main activity, opening a password-reset page in a browser, or showing dialogs.
 * Handlers run on the main thread and only receive events between onStart and onStop. onCreate
 * chooses the first screen from the extra that newIntent writes.
 */
package org.selrabex.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.MainActivity
import org.selrabex.R
import org.selrabex.constants.FORGOT_PASSWORD
import org.selrabex.event.BackClickEvent
import org.selrabex.event.ExploreAppEvent
import org.selrabex.event.ForgotPasswordEvent
import org.selrabex.event.LoadingEvent
import org.selrabex.event.LoginClickEvent
import org.selrabex.event.LoginErrorEvent
import org.selrabex.event.LoginSuccessfulEvent
import org.selrabex.event.ScreenPoppedEvent
import org.selrabex.event.ShowSubscribeEvent
import org.selrabex.ui.fragments.LoginFragment
import org.selrabex.ui.fragments.LoginLandingFragment
import org.selrabex.ui.fragments.PasswordDialogFragment
import org.selrabex.ui.fragments.SubscribeDialogFragment
import org.selrabex.util.postEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.showLoadingSpinner
import org.selrabex.util.unregisterFromEventBus

import timber.log.Timber

class AuthActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        // The extra defaults to true, so an intent without it shows the landing screen. When
        // landing is skipped, login is the root screen and is not put on the back stack, so back
        // leaves the activity.
        if (intent.getBooleanExtra(EXTRA_SHOW_LANDING, true)) {
            showLoginLanding()
        } else {
            startLogin(false)
        }
    }

    override fun onStart() {
        super.onStart()
        registerWithEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromEventBus(this)
    }

    override fun onBackPressed() {

        // Only a login opened through LoginClickEvent adds a back-stack entry. Popping it returns
        // to the landing screen, and ScreenPoppedEvent tells listeners a screen was removed.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            postEvent(ScreenPoppedEvent())
        } else {
            super.onBackPressed()
        }

    }

    fun showLoginLanding() {

        // Replacing into android.R.id.content swaps out whatever fragment currently fills the
        // window. commitAllowingStateLoss lets this run even after state was saved, though the
        // change may then be lost if the activity is restored.
        supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, LoginLandingFragment())
                .commitAllowingStateLoss()

    }

    fun startMainActivity() {
        // Finishing first, together with CLEAR_TOP, keeps auth from staying on the stack behind
        // the main screen.
        finish()
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }

    fun startLogin(addToBackStack: Boolean) {
        val transaction =  supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, LoginFragment())

        if (addToBackStack) {
            transaction.addToBackStack(null)
        }

        transaction.commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccessful(event: LoginSuccessfulEvent) {

        startMainActivity()

    }

    /**
     * Routes in-screen back buttons through the same back-stack handling as the system back key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackClickEvent(event: BackClickEvent) {

        onBackPressed()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForgotPasswordEvent(event: ForgotPasswordEvent) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(FORGOT_PASSWORD))
        startActivity(browserIntent)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginClick(event: LoginClickEvent) {
        startLogin(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExploreClick(event: ExploreAppEvent) {
        startMainActivity()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingEvent(event: LoadingEvent) {
        showLoadingSpinner(this, event.loading)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartSubscribeEvent(event: ShowSubscribeEvent) {
        showSubscribeDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginErrorEvent(event: LoginErrorEvent) {
        showPasswordDialog()
    }

    fun showPasswordDialog() {
        Timber.d("showPasswordDialog called")
        // The lookup by the class-name tag means repeated LoginErrorEvents show at most one
        // password dialog. showNow commits synchronously, so an event arriving right after already
        // finds the fragment.
        val existingFragment = supportFragmentManager.findFragmentByTag(PasswordDialogFragment::class.java.name)
        val dialogFragment = existingFragment as? DialogFragment
        if (dialogFragment == null) {
            val fragment = PasswordDialogFragment()
            fragment.showNow(supportFragmentManager, PasswordDialogFragment::class.java.name)
        }

    }

    fun showSubscribeDialog() {

        // Unlike the password dialog, this adds a new SubscribeDialogFragment on every call,
        // layered over the content view rather than shown as a separate dialog window.
        supportFragmentManager
            .beginTransaction()
            .add(android.R.id.content, SubscribeDialogFragment())
            .commitAllowingStateLoss()

    }

    companion object {

        const val EXTRA_SHOW_LANDING = "extra_show_landing"

        /**
         * showLanding defaults to true, which matches the default onCreate reads.
         */
        fun newIntent(context: Context, showLanding: Boolean = true): Intent =
            Intent(context, AuthActivity::class.java).apply {
                putExtra(EXTRA_SHOW_LANDING, showLanding)
            }

    }

}
