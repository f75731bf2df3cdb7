/*
 * Hosts the app's single fragment container and keeps its back stack, switching screens in answer
 * to EventBus events posted by fragments and views. Middleware screen requests run on the io
 * scheduler and are delivered on the main thread, where they become ContentScreenFragment
 * instances. Each request shows the loading spinner and hides it again on success and on failure.
 * Playback analytics go to TessituraRestService; while the device is offline they are queued in
 * LocalPreferences and sent again on the next onStart. The subscribe methods only receive events
 * between onStart and onStop, because registration is tied to those callbacks.
 */
package org.selrabex

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.constants.ComponentType.AUDIO_STREAM_LIVE
import org.selrabex.constants.ComponentType.AUDIO_STREAM_SCHEDULE
import org.selrabex.constants.ComponentType.LIVE
import org.selrabex.constants.ComponentType.SCHEDULE
import org.selrabex.constants.ContentType
import org.selrabex.data.model.Component
import org.selrabex.data.model.MenuItem
import org.selrabex.data.model.Node
import org.selrabex.data.model.Screen
import org.selrabex.data.model.ServiceMessage
import org.selrabex.downloads.OfflineAccessFragment
import org.selrabex.downloads.RemoveOfflineItemDialog
import org.selrabex.event.BackClickEvent
import org.selrabex.event.CastMemberClickEvent
import org.selrabex.event.DismissServiceMessageEvent
import org.selrabex.event.FilterClickEvent
import org.selrabex.event.InfoClickEvent
import org.selrabex.event.ItemClickEvent
import org.selrabex.event.LoadingEvent
import org.selrabex.event.LogoutEvent
import org.selrabex.event.MenuItemSelectedEvent
import org.selrabex.event.PostToTessituraEvent
import org.selrabex.event.ScreenAddedEvent
import org.selrabex.event.ScreenPoppedEvent
import org.selrabex.event.ScreenReplacedEvent
import org.selrabex.event.ShareEvent
import org.selrabex.event.ShowFooterMenuEvent
import org.selrabex.event.ShowRemoveFavoriteDialogEvent
import org.selrabex.event.ShowRemoveOfflineItemDialogEvent
import org.selrabex.event.ShowSubscribeEvent
import org.selrabex.event.StartLoginEvent
import org.selrabex.event.TogglePlayerFullScreenEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.network.TessituraRestService
import org.selrabex.ui.activities.AuthActivity
import org.selrabex.ui.activities.BaseActivity
import org.selrabex.ui.contentScreen.ContentScreenFragment
import org.selrabex.ui.fragments.FavoritesFragment
import org.selrabex.ui.fragments.FilterSelectionFragment
import org.selrabex.ui.fragments.InfoFragment
import org.selrabex.ui.fragments.PerformancesFragment
import org.selrabex.ui.fragments.RemoveFavoritesItemDialog
import org.selrabex.ui.fragments.SearchFragment
import org.selrabex.ui.fragments.SubscribeDialogFragment
import org.selrabex.ui.fragments.VideoDetailFragment
import org.selrabex.ui.views.CustomToolbar
import org.selrabex.ui.views.FooterMenuItemView
import org.selrabex.util.dpToPixel
import org.selrabex.util.postEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.showLoadingSpinner
import org.selrabex.util.unregisterFromEventBus

import rx.android.schedulers.AndroidSchedulers.mainThread
import rx.schedulers.Schedulers.io

import timber.log.Timber

/**
 * Main Activity and source of truth for the stack of screens
 * listens for important events
 *
 */
class MainActivity : BaseActivity() {

    /**
     * Set once a DismissServiceMessageEvent arrives and never reset. It lives only as long as this
     * activity instance, so a new instance shows service messages again.
     */
    var hasDismissedServiceMessage = false
    /**
     * Both views are looked up in onCreate, so they must not be read before setContentView has
     * run.
     */
    lateinit var toolbar: CustomToolbar
    lateinit var footerMenuLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        footerMenuLayout = findViewById(R.id.footer_menu)
        val menuItems = arrayOf(
            MenuItem(
                getString(R.string.home),
                R.drawable.ic_home_empty,
                R.drawable.ic_home_filled
            ),
            MenuItem(
                getString(R.string.performances),
                R.drawable.ic_performances_empty,
                R.drawable.ic_performances_filled
            ),
            MenuItem(
                getString(R.string.search),
                R.drawable.ic_search,
                R.drawable.ic_search
            ),
            MenuItem(
                getString(R.string.favorites),
                R.drawable.ic_star_empty,
                R.drawable.ic_star_filled
            ),
            MenuItem(
                getString(R.string.offline_access),
                R.drawable.ic_download,
                R.drawable.ic_download
            )
        )
        // Menu order decides which entry starts selected. Home is index 0, and populateMenu marks
        // index 0 as selected.
        populateMenu(menuItems.toCollection(ArrayList()))
        // Loads the home screen with add = false, so it replaces whatever is in the container
        // rather than stacking on top of it.
        fetchScreen("29b114e5-3e7c-4207-8982-77ea528ea668", false)
    }

    override fun onStart() {
        super.onStart()
        // Registration happens before the replay below, so any events posted while the queued
        // requests are being sent already reach this activity.
        registerWithEventBus(this)
        checkForOfflineTessituraRequests()
    }

    override fun onStop() {
        super.onStop()
        // Once unregistered, events posted while the activity is stopped are not delivered here
        // and are not queued for later.
        unregisterFromEventBus(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super drops the fragment state that super wrote into it. A
        // recreated activity therefore starts empty, and onCreate fetches home again.
        outState.clear()
    }

    //region menu and content loading

    private fun populateMenu(menuItems: ArrayList<MenuItem>) {
        // An empty list adds nothing. The check also prevents the division by menuItems.size below
        // from ever dividing by zero.
        if(menuItems.isNotEmpty()){
            val menu: LinearLayout = findViewById(R.id.footer_menu)
            // Splits the screen width in dp evenly using integer division, then converts the
            // result to pixels. For example, 360 dp across 5 items gives 72 dp each; 362 dp also
            // gives 72 dp, because the 2 dp remainder is dropped.
            val itemWidth = dpToPixel(resources, resources.configuration.screenWidthDp / menuItems.size)
            menuItems.forEachIndexed { i, item ->
                val menuItemView = FooterMenuItemView(menu, null, item)
                // Fixes the width on the inflated root's existing layout params before the view is
                // added to the menu.
                menuItemView.binding.root.layoutParams.width = itemWidth.toInt()
                menu.addView(menuItemView.binding.root)
                // Only the first item starts selected. The other items keep whatever selection
                // their view model gives them by default.
                if(i == 0){
                    menuItemView.binding.viewModel?.selected = true
                }
            }
        }
    }

    /**
     * Sends one analytics request, or stores it for later when the device is offline.
     * checkForOfflineTessituraRequests also calls this directly to replay queued requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostToTessituraEvent(event: PostToTessituraEvent) {
        // The connectivity check happens at send time. A request that fails on the network after
        // the check passes is only logged and is not queued.
        if (isConnectedToInternet(this)) {
            TessituraRestService.createTessitura().postToTessitura(
                channel = event.tessituraRequest.channel,
                sessionKey = event.tessituraRequest.sessionKey,
                upc = event.tessituraRequest.upc,
                chapterId = event.tessituraRequest.chapterId,
                percentPlayed = event.tessituraRequest.percentPlayed,
                stopped = event.tessituraRequest.stopped,
                useTessituraSessionKey = event.tessituraRequest.useTessituraSessionKey
            ).subscribeOn(io())
                .observeOn(mainThread())
                .subscribe({
                    Timber.d("200 tessitura response: ${it.string()}")
                    // the session key is left out of the log
                    Timber.d(" for object: channel=${event.tessituraRequest.channel}, upc=${event.tessituraRequest.upc}, chapterId=${event.tessituraRequest.chapterId}, percentPlayed=${event.tessituraRequest.percentPlayed}, stopped=${event.tessituraRequest.stopped}")
                }, {
                    Timber.e("Error posting to tessitura: ${it.localizedMessage}")
                    it.printStackTrace()
                })
        } else {
            Timber.d("device offline. saving tessitura event")
            // Before the request is saved, its channel is overwritten with
            // TESSITURA_OFFLINE_CHANNEL. Because of this, replayed requests are sent with that
            // channel rather than the one they were created with.
            event.tessituraRequest.channel = TESSITURA_OFFLINE_CHANNEL
            LocalPreferences.setTessituraOfflineAnalytics(event.tessituraRequest)
        }
    }

    /**
     * Runs on every onStart. When saved requests exist and the device is online, it resends each
     * one through onPostToTessituraEvent and then clears the store.
     */
    fun checkForOfflineTessituraRequests() {
        val savedRequests = LocalPreferences.getTessituraOfflineAnalytics()
        if (savedRequests.isNotEmpty() && isConnectedToInternet(this)) {
            Timber.d("found saved tessitura events. posting")
            savedRequests.forEach {
                onPostToTessituraEvent(PostToTessituraEvent(it))
            }
            // The posts above are asynchronous, so the store is cleared as soon as they are
            // subscribed, not after their responses arrive.
            LocalPreferences.clearOfflineTessituraRequests()
        }
    }

    /**
     * Treats the device as online only when the active network uses a cellular or Wi-Fi transport.
     * If there is no active network or no capabilities, the result is false.
     */
    fun isConnectedToInternet(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 23 and later read NetworkCapabilities of activeNetwork. Older versions fall back to
        // NetworkInfo.isConnected.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork?.run {
                connectivityManager.getNetworkCapabilities(this)?.run {
                    when {
                        // Any other transport, for example Ethernet, reaches the else branch and
                        // counts as offline.
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        else -> false
                    }
                }
            } ?: false
        } else {
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    /**
     * When add is true, the fetched screen is pushed onto the back stack. When it is false, the
     * stack is cleared and the screen replaces the current content.
     */
    fun fetchScreen(screenId: String, add: Boolean) {
        showLoadingSpinner(this, true)
        MiddlewareRestService.create().fetchScreen(screenId).subscribeOn(io())
                .observeOn(mainThread())
                .subscribe({
                    var serviceMessages = arrayListOf<ServiceMessage>()
                    // Service messages are passed on only for the same screen id that onCreate and
                    // the home menu item load, and only until the user has dismissed them once.
                    // Every other screen gets an empty list.
                    if (!it.serviceMessages.isNullOrEmpty() && screenId == "29b114e5-3e7c-4207-8982-77ea528ea668" && hasDismissedServiceMessage.not()) {
                        serviceMessages = it.serviceMessages!!
                    }
                    if (add) {
                        addScreen(ContentScreenFragment.newInstance(it.screen, serviceMessages))
                    } else {
                        replaceScreen(ContentScreenFragment.newInstance(it.screen, serviceMessages))
                    }
                    // The spinner is hidden only after the fragment transaction has been
                    // committed. On error it is hidden without any screen change.
                    showLoadingSpinner(this, false)
                }, {
                    it.printStackTrace()
                    Timber.e("Error fetching screen from middleware: ${it.localizedMessage}")
                    showLoadingSpinner(this, false)
                })
    }

    /**
     * Fetches a video broadcast screen, reshapes it with manipulateBroadcastComponents, and always
     * pushes it onto the back stack. It passes null service messages.
     */
    fun fetchBroadcastDetails(screenId: String) {
        showLoadingSpinner(this, true)
        MiddlewareRestService.create().fetchBroadcastDetails(screenId).subscribeOn(io())
                .observeOn(mainThread())
                .subscribe({
                    addScreen(ContentScreenFragment.newInstance(manipulateBroadcastComponents(it), null))
                    showLoadingSpinner(this, false)
                }, {
                    it.printStackTrace()
                    Timber.e("Error fetching broadcast screen from middleware: ${it.localizedMessage}")
                    showLoadingSpinner(this, false)
                })
    }

    /**
     * The audio counterpart of fetchBroadcastDetails. It reshapes the result with
     * manipulateAudioBroadcastComponents and pushes it onto the stack.
     */
    fun fetchAudioBroadcastDetails(screenId: String) {
        showLoadingSpinner(this, true)
        MiddlewareRestService.create().fetchAudioBroadcastDetails(screenId).subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({
                addScreen(ContentScreenFragment.newInstance(manipulateAudioBroadcastComponents(it), null))
                showLoadingSpinner(this, false)
            }, {
                it.printStackTrace()
                Timber.e("Error fetching audio broadcast screen from middleware: ${it.localizedMessage}")
                showLoadingSpinner(this, false)
            })
    }

    /**
     * Changes the given screen in place and returns that same object. When several components
     * share a type, the last LIVE index and the last SCHEDULE component win.
     */
    fun manipulateBroadcastComponents(screen: Screen): Screen {
        var liveIndex = -1
        var schedule: Component? = null
        screen.components?.forEachIndexed { index, component ->
            if (component.type == LIVE.toString()) {
                liveIndex = index
            } else if (component.type == SCHEDULE.toString()) {
                schedule = component
            }
        }
        // The copy happens only when both components exist and the schedule has items. For
        // example, with LIVE at index 0 and a SCHEDULE holding 3 items at index 2, component 0
        // takes the screen's name and those 3 items.
        if (liveIndex >= 0 && schedule != null && schedule?.items.isNullOrEmpty().not()) {
            screen.components?.get(liveIndex)?.name = screen.name
            screen.components?.get(liveIndex)?.items = schedule?.items
        }
        // Applied even when no LIVE or SCHEDULE component was found, so every broadcast detail
        // screen gets a black background.
        screen.backgroundColor = BROADCAST_DETAIL_BACKGROUND_COLOR
        return screen
    }

    /**
     * Works like manipulateBroadcastComponents for the audio stream types, but copies an id
     * instead of a name and items.
     */
    fun manipulateAudioBroadcastComponents(screen: Screen): Screen {
        var liveIndex = -1
        var schedule: Component? = null
        screen.components?.forEachIndexed { index, component ->
            if (component.type == AUDIO_STREAM_LIVE.toString()) {
                liveIndex = index
            } else if (component.type == AUDIO_STREAM_SCHEDULE.toString()) {
                schedule = component
            }
        }
        if (liveIndex >= 0 && schedule != null && schedule?.items.isNullOrEmpty().not()) {
            // The guard above ensures the schedule has at least one item, so index 0 always
            // exists. The live component takes the id of the first scheduled item.
            screen.components?.get(liveIndex)?.id = schedule?.items!![0].id
        }
        screen.backgroundColor = BROADCAST_DETAIL_BACKGROUND_COLOR
        return screen
    }

    //endregion

    //region event handling

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInfoClickEvent(event: InfoClickEvent) {
        // The info screen is pushed onto the stack, so back returns to the screen underneath it.
        Timber.d("onInfoClickEvent")
        addScreen(InfoFragment())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartLoginEvent(event: StartLoginEvent) {
        startAuthActivity()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartSubscribeEvent(event: ShowSubscribeEvent) {
        showSubscribeDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackClickEvent(event: BackClickEvent) {
        // Routes a back button inside the UI through the same pop-or-finish logic as the system
        // back key.
        onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemClickEvent(event: ItemClickEvent) {
        val item = event.node
        Timber.d("onItemClickEvent - broadcastType=${item.broadcastType}, id=${item.id}")
        Timber.d("onItemClickEvent - contentType=${item.contentType}, id=${item.id}")
        // The screen chosen depends first on contentType and then, for broadcasts, on
        // broadcastType. Items with an empty id are logged and ignored.
        when (item.contentType) {
            ContentType.MEDIA_PERFORMANCE -> {
                if(item.id.isNullOrEmpty()){
                    Timber.e("empty node id on click event")
                } else {
                    Timber.d("Media Performance Item Clicked with id: ${item.id}")
                    addScreen(VideoDetailFragment.newInstance(event.isOffline, item))
                }
            }
            // A broadcastType other than the two strings matched below does nothing and logs
            // nothing.
            ContentType.BROADCAST -> {
                when (item.broadcastType) {
                    "BROADCAST" -> {
                        if(item.id.isNullOrEmpty()){
                            Timber.e("empty node id on broadcast click event")
                        } else {
                            Timber.d("Broadcast Item Clicked with id: ${item.id}")
                            fetchBroadcastDetails(item.id!!)
                        }
                    }
                    "AUDIO_BROADCAST" -> {
                        if(item.id.isNullOrEmpty()){
                            Timber.e("empty node id on broadcast click event")
                        } else {
                            Timber.d("Audio Broadcast Item Clicked with id: ${item.id}")
                            fetchAudioBroadcastDetails(item.id!!)
                        }
                    }
                }
            }
            else -> {
                Timber.w("Unrecognized item content type in click event: ${item.contentType}")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterClick(event: FilterClickEvent) {
        // Filter selection is pushed rather than replaced, so back returns to the list being
        // filtered.
        addScreen(FilterSelectionFragment.newInstance(event.filterTitle))
    }

    /**
     * This subscription has no thread mode, so it runs on the thread that posted the event.
     * onTogglePlayerFullScreenEvent also calls it directly.
     */
    @Subscribe
    fun onShowFooterMenuEvent(event: ShowFooterMenuEvent) {
        if (event.showFooterMenu) {
            footerMenuLayout.visibility = View.VISIBLE
        } else {
            footerMenuLayout.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCastMemberClick(event: CastMemberClickEvent) {
        // A cast member without an id is ignored: no spinner, request, or error message.
        event.cast.id?.let { id ->
            showLoadingSpinner(this, true)
            MiddlewareRestService.create().fetchPersonDetailScreen(id)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe({
                        // The person screen's background colour is set before the fragment is
                        // built from it.
                        it.backgroundColor = PERSON_DETAIL_BACKGROUND_COLOR
                        addScreen(ContentScreenFragment.newInstance(it, null))
                        showLoadingSpinner(this, false)
                    }, {
                        // Unlike the other middleware fetches here, this one also tells the user
                        // about a failure with a toast.
                        Toast.makeText(
                            this,
                            getString(R.string.network_error_toast),
                            Toast.LENGTH_LONG
                        ).show()
                        Timber.e("Error fetching person ${event.cast.id} from middleware: ${it.localizedMessage}")
                        showLoadingSpinner(this, false)
                    })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuItemSelectedEvent(event: MenuItemSelectedEvent) {
        // Matches the tapped item by its localized label. This works only because populateMenu
        // built the labels from the same string resources; an unmatched label does nothing.
        when (event.menuItem.text) {
            getString(R.string.home) -> {
                // Home is fetched again from the network each time it is tapped, rather than
                // restored from a cached fragment.
                fetchScreen("29b114e5-3e7c-4207-8982-77ea528ea668", false)
            }
            getString(R.string.performances) -> {
                // Each tab other than home is a new fragment instance, and replaceScreen also
                // empties the back stack.
                replaceScreen(PerformancesFragment.newInstance())
            }
            getString(R.string.search) -> {
                replaceScreen(SearchFragment())
            }
            getString(R.string.favorites) -> {
                replaceScreen(FavoritesFragment())
            }
            getString(R.string.offline_access) -> {
                replaceScreen(OfflineAccessFragment())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissServiceMessageEvent(event: DismissServiceMessageEvent) {
        // Only affects later fetchScreen calls. It does not touch a screen that is already
        // showing.
        hasDismissedServiceMessage = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        // The activity finishes before the auth activity starts. showLanding is true here, unlike
        // logins started through StartLoginEvent.
        finish()
        startAuthActivity(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingEvent(event: LoadingEvent) {
        // Lets fragments show or hide the same spinner this activity uses for its own requests.
        showLoadingSpinner(this, event.loading)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRemoveFavoriteDialogEvent(event: ShowRemoveFavoriteDialogEvent) {
        showRemoveFavoritesItemDialog(event.node)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRemoveOfflineItemDialogEvent(event: ShowRemoveOfflineItemDialogEvent) {
        showRemoveOfflineItemDialog(event.offlineInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareEvent(event: ShareEvent) {
        // Launches whatever intent the sender built. This activity does not change it.
        startActivity(event.intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTogglePlayerFullScreenEvent(event: TogglePlayerFullScreenEvent) {
        // Full screen locks landscape and hides the footer menu. Leaving full screen locks
        // portrait and shows the menu again.
        if (event.isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            onShowFooterMenuEvent(ShowFooterMenuEvent(false))
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            onShowFooterMenuEvent(ShowFooterMenuEvent(true))
        }
    }

    //endregion

    //region navigation

    fun addScreen(fragment: Fragment) {
        // Each back stack entry is named after the stack size before it is added: "0" on an empty
        // stack, then "1", and so on.
        val count = supportFragmentManager.backStackEntryCount.toString()
        // Uses add rather than replace, so earlier screens stay in the container underneath the
        // new one. Allowing state loss lets this commit run even after state has been saved.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment)
                .addToBackStack(count).commitAllowingStateLoss()
        postEvent(ScreenAddedEvent(fragment))
    }

    fun replaceScreen(fragment: Fragment) {
        // A null name with the inclusive flag pops every entry, so a replaced screen always starts
        // with an empty back stack.
        supportFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
        // Screen changes are announced on the bus, so other subscribers can react to navigation
        // without asking the fragment manager.
        postEvent(ScreenReplacedEvent(fragment))
    }

    override fun onBackPressed() {
        // Pops one screen while any are stacked. With an empty stack, the default behaviour runs
        // and the activity finishes.
        @Suppress("DEPRECATION") if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            // A pop event is posted only when a back stack entry was removed, never when the
            // activity is finishing.
            postEvent(ScreenPoppedEvent())
        } else {
            super.onBackPressed()
        }
    }

    //endregion

    //region auth and dialogs

    fun startAuthActivity(showLanding: Boolean = false) {
        // Starts the auth activity on top of this one. Only onLogoutEvent finishes this activity
        // first.
        startActivity(AuthActivity.newIntent(this, showLanding))
    }

    fun showRemoveFavoritesItemDialog(node: Node){
        val dialog = RemoveFavoritesItemDialog.newInstance(node)
        // The dialog fragment is added straight into the window content area with no tag and no
        // back stack entry, so back does not remove it through onBackPressed.
        supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitAllowingStateLoss()
    }

    fun showRemoveOfflineItemDialog(offlineDownloadInfo: OfflineDownloadInfo) {
        val dialog = RemoveOfflineItemDialog.newInstance(offlineDownloadInfo)
        // Added the same way as the favourites dialog, into android.R.id.content without a tag or
        // a back stack entry.
        supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitAllowingStateLoss()
    }

    fun showSubscribeDialog() {
        Timber.d("showSubscribeDialog called")
        // The class name serves as the tag for both the lookup and show(). If a second subscribe
        // event arrives while the dialog exists, it is ignored and no duplicate opens.
        val existingDialog = supportFragmentManager.findFragmentByTag(SubscribeDialogFragment::class.java.name)
        if(existingDialog is DialogFragment){
            return
        }
        SubscribeDialogFragment().show(
            supportFragmentManager,
            SubscribeDialogFragment::class.java.name
        )
    }

    //endregion

    companion object {
        /**
         * Hex colour strings written into Screen.backgroundColor: black for broadcast detail
         * screens and light grey for person detail screens.
         */
        const val BROADCAST_DETAIL_BACKGROUND_COLOR = "#000000"
        const val PERSON_DETAIL_BACKGROUND_COLOR = "#ededed"
        /**
         * Tessitura channel values. The offline value is written into requests that are queued
         * while there is no connection.
         */
        const val TESSITURA_OFFLINE_CHANNEL = 39
        const val TESSITURA_ONLINE_CHANNEL = 24
        const val TESSITURA_SIMULIVE_CHANNEL = 38
    }
}
