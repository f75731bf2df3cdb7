/*
 * Runs login as a chain of three middleware calls: login, then user info, then entitlements. Each
 * call starts only from the previous call's success callback. Every call runs on the IO scheduler,
 * delivers its result on the main thread, posts LoadingEvent(true) first and posts
 * LoadingEvent(false) when it finishes. A failure in login or user info posts LoginErrorEvent and
 * ends the chain. A failure in entitlements stores the user as unsubscribed and still posts
 * LoginSuccessfulEvent.
 */
package org.selrabex.ui.viewModels

import androidx.databinding.BaseObservable
import com.google.gson.Gson
import org.selrabex.LocalPreferences
import org.selrabex.data.model.LoginRequest
import org.selrabex.event.BackClickEvent
import org.selrabex.event.ForgotPasswordEvent
import org.selrabex.event.LoadingEvent
import org.selrabex.event.LoginErrorEvent
import org.selrabex.event.LoginSuccessfulEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.util.postEvent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class LoginViewModel : BaseObservable() {

    var userName: String? = null
    var password: String? = null

    /**
     * The credentials are kept in the fields and also packed into the request that starts the
     * chain.
     */
    fun loginClicked(userName:String, password:String) {
        this.userName = userName
        this.password = password
        var loginObject = LoginRequest(userName, password)
        loginMW(loginObject)
    }

    fun forgotPasswordClick() {
        postEvent(ForgotPasswordEvent())
    }

    fun onBackClick(){
        postEvent(BackClickEvent())
    }

    fun loginMW(signInObject: LoginRequest) {
        postEvent(LoadingEvent(true))
        MiddlewareRestService.create().login(signInObject).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        {
                            postEvent(LoadingEvent(false))
                            Timber.d("Login successful, fetching user info")
                            // The next request starts only after the login succeeds, so the
                            // loading flag briefly goes false and then true again.
                            fetchuserInfo()


                        },
                        {
                            postEvent(LoadingEvent(false))
                            Timber.e("Error logging in via middleware ${it.localizedMessage}")
                            postEvent(LoginErrorEvent())
                        })
    }

    fun fetchuserInfo(){
        postEvent(LoadingEvent(true))
        MiddlewareRestService.create().fetchUserInfo().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        { info ->
                            postEvent(LoadingEvent(false))
                            Timber.d("UserInfo fetched successfully: ${Gson().toJson(info)}")

                            // The user info is saved before the entitlements are fetched, so it is
                            // stored even if that later step fails.
                            LocalPreferences.setUserInfo(info)

                            fetchUserEntitlements()



                        },
                        {
                            postEvent(LoadingEvent(false))
                            Timber.e("Error fetching UserInfo: ${it.localizedMessage}")
                            it.printStackTrace()
                            postEvent(LoginErrorEvent())
                        })
    }

    fun fetchUserEntitlements(){
        postEvent(LoadingEvent(true))
        MiddlewareRestService.create().getUserEntitlements().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        { entitlements ->
                            postEvent(LoadingEvent(false))
                            Timber.d("User Entitlements fetched successfuly: ${Gson().toJson(entitlements)}")

                            // The subscription flag is stored before the success event is posted,
                            // so handlers of that event see the updated value.
                            LocalPreferences.setUserSubscribed(entitlements.subscription)

                            postEvent(LoginSuccessfulEvent())
                        },
                        {
                            postEvent(LoadingEvent(false))
                            Timber.e("Error fetching UserInfo: ${it.localizedMessage}")
                            it.printStackTrace()
                            // An entitlement failure is treated as not subscribed, but the login
                            // itself still counts as successful.
                            LocalPreferences.setUserSubscribed(false)
                            postEvent(LoginSuccessfulEvent())
                        })
    }

}
