/*
 * Holds the toolbar's view state as flags fed by bus events: which screen is showing, whether the
 * player is full screen, and how many screens are stacked above the root. Every subscriber updates
 * one field and then notifies all bindings, because each bindable visibility reads several of
 * those fields together. The click handlers change no state here and only post events for other
 * code to act on. Login and subscribe visibility read the user state at each binding pass, so they
 * follow it only when some event triggers a notify.
 */
package org.selrabex.ui.viewModels

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.brightcove.backer.bgs.offline.sdk.BR
import org.selrabex.R
import org.selrabex.event.BackClickEvent
import org.selrabex.event.InfoClickEvent
import org.selrabex.event.ScreenAddedEvent
import org.selrabex.event.ScreenPoppedEvent
import org.selrabex.event.ScreenReplacedEvent
import org.selrabex.event.ShowSubscribeEvent
import org.selrabex.event.ShowingFavoritesEvent
import org.selrabex.event.ShowingFilterEvent
import org.selrabex.event.ShowingInfoEvent
import org.selrabex.event.ShowingOfflineAccessEvent
import org.selrabex.event.ShowingPerformancesEvent
import org.selrabex.event.ShowingSearchEvent
import org.selrabex.event.StartLoginEvent
import org.selrabex.event.TogglePlayerFullScreenEvent
import org.selrabex.util.isUserLoggedIn
import org.selrabex.util.isUserSubscribed
import org.selrabex.util.postEvent
import timber.log.Timber

class ToolbarViewModel : BaseObservable() {
    /**
     * Rises on each ScreenAddedEvent, falls on each ScreenPoppedEvent and returns to 0 on
     * ScreenReplacedEvent. The rules below only compare it with 0, treating 0 as the root screen.
     */
    var backStackEntryCount = 0
    var showingFavorites = false
    var showingFilter = false
    var showingInfo = false
    var showingOfflineAccess = false
    var showingPerformances = false
    var showingSearch = false
    var playerFullScreen = false

    /**
     * The title shows only on the root screen of favorites or offline access, and
     * castIconVisibility depends on this result.
     */
    @get:Bindable
    val titleVisibility: Int
        get() = if ((showingFavorites || showingOfflineAccess) && backStackEntryCount == 0) View.VISIBLE else View.GONE

    fun getTitleText(context: Context): String {
        return context.resources.getString(
                when {
                    showingFavorites -> R.string.favorites
                    showingOfflineAccess -> R.string.offline_access
                    else -> R.string.empty_string
                })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTogglePlayerFullScreenEvent(event: TogglePlayerFullScreenEvent) {
        playerFullScreen = event.isFullScreen
        notifyPropertyChanged(BR._all)
    }

    /**
     * The info icon appears only at the root and only when none of favorites, offline access or
     * performances is showing.
     */
    @get:Bindable
    val infoIconVisibility: Int
        get() = if (backStackEntryCount == 0 && !showingFavorites &&
                !showingOfflineAccess && !showingPerformances)
            View.VISIBLE
        else
            View.GONE

    @get:Bindable
    val backIconVisibility: Int
        get() = if (backStackEntryCount > 0) View.VISIBLE else View.GONE

    @get:Bindable
    val toolbarVisibility: Int
        get() =
            if (playerFullScreen || showingFilter || showingSearch && backStackEntryCount == 0)
                View.GONE
            else
                View.VISIBLE

    @get:Bindable
    val castIconVisibility: Int
        get() =
            if (titleVisibility == View.VISIBLE || showingInfo || showingPerformances && backStackEntryCount == 0)
                View.GONE
            else
                View.VISIBLE

    @get:Bindable
    val logInButtonVisibility: Int
        get() = if (isUserLoggedIn() || showingInfo) View.GONE else View.VISIBLE

    @get:Bindable
    val subscribeButtonVisibility: Int
        get() = if (isUserSubscribed() || showingInfo) View.GONE else View.VISIBLE

    fun onInfoClick() {
        postEvent(InfoClickEvent())
    }

    fun onLoginClick() {
        postEvent(StartLoginEvent())
    }

    fun onSubscribeClick() {
        postEvent(ShowSubscribeEvent())
    }

    fun onBackClick() {
        postEvent(BackClickEvent())
    }

    /**
     * Without a thread mode, EventBus delivers this on the posting thread, so this notify runs
     * wherever the event is posted, unlike the other handlers here.
     */
    @Subscribe
    fun showingFilterEvent(event: ShowingFilterEvent) {
        showingFilter = event.showingFilter
        notifyPropertyChanged(BR._all)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowingSearchEvent(event: ShowingSearchEvent) {
        showingSearch = event.showing
        notifyPropertyChanged(BR._all)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenAddedEvent(event: ScreenAddedEvent) {
        backStackEntryCount++
        Timber.d("toolbar screenAddedEvent, backStackEntryCount = $backStackEntryCount")
        notifyPropertyChanged(BR._all)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenReplacedEvent(event: ScreenReplacedEvent) {
        Timber.d("toolbar screenReplacedEvent")
        backStackEntryCount = 0
        notifyPropertyChanged(BR._all)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenPoppedEvent(event: ScreenPoppedEvent) {
        Timber.d("toolbar screenPoppedEvent")
        backStackEntryCount--
        notifyPropertyChanged(BR._all)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowingInfoEvent(event: ShowingInfoEvent) {
        showingInfo = event.showing
        notifyPropertyChanged(BR._all)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowingFavoritesEvent(event: ShowingFavoritesEvent) {
        showingFavorites = event.showing
        notifyPropertyChanged(BR._all)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowingOfflineAccessEvent(event: ShowingOfflineAccessEvent) {
        showingOfflineAccess = event.showing
        notifyPropertyChanged(BR._all)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowingPerformancesEvent(event: ShowingPerformancesEvent) {
        showingPerformances = event.showing
        notifyPropertyChanged(BR._all)
    }
}
