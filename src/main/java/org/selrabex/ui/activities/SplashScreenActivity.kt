/*
 * Decides where the app goes at launch. A logged-in user's info and then entitlements are fetched
 * before the main screen opens; otherwise auth opens after SPLASH_TIMER. Requests run on the io
 * scheduler and deliver results on the main thread. onDestroy cancels both the requests and the
 * pending delayed start.
 */
package org.selrabex.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson

import org.selrabex.LocalPreferences
import org.selrabex.MainActivity
import org.selrabex.R
import org.selrabex.constants.SPLASH_TIMER
import org.selrabex.network.MiddlewareRestService
import org.selrabex.util.isUserLoggedIn

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class SplashScreenActivity : BaseActivity() {

    // Requests and the delayed auth start are dropped when the splash is destroyed.
    private val subscriptions = CompositeSubscription()
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        if (isUserLoggedIn()) {

            val observable = MiddlewareRestService.create().fetchUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            // If fetching user info fails, the user is sent to auth with the landing screen.
            // Entitlements are only requested after the user info has been stored.
            subscriptions.add(observable.subscribe({ userInfo ->
                LocalPreferences.setUserInfo(userInfo)
                fetchUserEntitlements()
            }, {
                startAuthActivity()
            }))

        } else {

            //if user not logged in, keep the splash screen shown briefly before opening auth
            handler.postDelayed({ startAuthActivity() }, SPLASH_TIMER)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.unsubscribe()
        // A null token removes every pending callback, including the delayed auth start, so it
        // cannot fire after this activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    fun startMainActivity() {
        finish()
        startActivity(Intent(this, MainActivity::class.java))
    }

    fun startAuthActivity() {
        finish()
        startActivity(AuthActivity.newIntent(this, true))
    }

    fun fetchUserEntitlements(){

        val observable =  MiddlewareRestService.create().getUserEntitlements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Both outcomes open the main screen. On failure the subscription flag is stored as false,
        // so the user is treated as not subscribed.
        subscriptions.add(observable.subscribe ({
            Timber.d("User Entitlements fetched successfuly: ${Gson().toJson(it)}")
            LocalPreferences.setUserSubscribed(it.subscription)
            startMainActivity()
        }, {
            Timber.e("Error fetching UserInfo: ${it.localizedMessage}")
            it.printStackTrace()
            LocalPreferences.setUserSubscribed(false)
            startMainActivity()
        }))
    }

}
