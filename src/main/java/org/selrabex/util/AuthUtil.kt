/*
 * Helpers for session state, kept in LocalPreferences: a non-empty access token counts as logged
 * in, and a stored flag counts as subscribed. Logout calls the server on an IO thread and handles
 * the result on the main thread, with LoadingEvent posts before and after. Credentials are cleared
 * and LogoutEvent posted only when the server call succeeds.
 */
package org.selrabex.util

import org.selrabex.LocalPreferences
import org.selrabex.event.LoadingEvent
import org.selrabex.event.LogoutEvent
import org.selrabex.network.MiddlewareRestService
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

fun isUserLoggedIn(): Boolean {
    return !LocalPreferences.getAccessToken().isNullOrEmpty()
}

fun isUserSubscribed(): Boolean {
    return LocalPreferences.getUserSubscribed()
}

fun logoutUser() {
    postEvent(LoadingEvent(true))

    MiddlewareRestService.create().logout()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            postEvent(LoadingEvent(false))

            Timber.d("user successfully logged out from server")

            // Once the token is empty, isUserLoggedIn returns false.
            LocalPreferences.setAccessToken("")
            LocalPreferences.setMiddlewareCookies(hashSetOf())
            LocalPreferences.setUserSubscribed(false)

            postEvent(LogoutEvent())
        }, {
            postEvent(LoadingEvent(false))

            Timber.e("Error logging out user from server: ${it.localizedMessage}")
            it.printStackTrace()
        })
}
