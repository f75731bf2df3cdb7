/*
 * Exposes a Node's detail data to data binding as display text, HTML links and visibility flags.
 * Most getters read the node directly each time they are evaluated, so they stay current only when
 * a notification makes the binding re-read them. Toggling the track list and completing a
 * favourite request both notify with BR._all, refreshing every bound value at once. The favourite
 * calls go through MiddlewareRestService with Rx. Work runs on the io scheduler, and results
 * return on the main thread before the node's favourite flag is changed.
 */
package org.selrabex.ui.viewModels

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brightcove.backer.bgs.offline.sdk.BR
import org.selrabex.R
import org.selrabex.data.model.FavoriteRequestBody
import org.selrabex.data.model.Node
import org.selrabex.event.StartLoginEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.util.convertDateFormat
import org.selrabex.util.convertRunTime
import org.selrabex.util.isUserLoggedIn
import org.selrabex.util.isUserSubscribed
import org.selrabex.util.postEvent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class VideoDetailViewModel(var node: Node? = null)  : BaseObservable() {

    /**
     * On API 24 and above, a non-empty cast is parsed with the legacy HTML mode flag. Older
     * versions use the single-argument call, and a null or empty cast yields an empty string on
     * every version.
     */
    @get:Bindable
    val shortCast: CharSequence
        get() = when {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !node?.shortCast.isNullOrEmpty()) -> Html.fromHtml(node?.shortCast, Html.FROM_HTML_MODE_LEGACY)
            node?.shortCast.isNullOrEmpty() -> ""
            else -> Html.fromHtml(node?.shortCast)
        }

    /**
     * The loop keeps overwriting, so the last COMPOSER entry wins. The result is "" with no match
     * and null when that person has no name; the visibility getter hides both.
     */
    @get:Bindable
    val composerText: String?
        get() {
            var composer: String? = ""
            node?.cast?.forEach {
                if (it.role == "COMPOSER")
                    composer = it.person?.name
            }
           return composer
        }

    @get:Bindable
    val librettistText: String?
        get() {
            var librettist: String? = ""
            node?.cast?.forEach {
                if (it.role == "LIBRETTIST") {
                    librettist = it.person?.name
                }
            }
            return librettist
        }

    @get:Bindable
    val composerVisibility: Int
        get() = if (composerText.isNullOrEmpty()) View.GONE else View.VISIBLE

    @get:Bindable
    val librettistVisibility: Int
        get() = if (librettistText.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * For audio items this returns the marker string "AUDIO" rather than an image URL.
     */
    @get:Bindable
    val imageURL: String?
        get() = if (node?.mediaType == "AUDIO") "AUDIO" else node?.mobileTile?.image?.url

    fun getDisplayDate(): String =
            convertDateFormat(node?.performanceDate)

    /**
     * An empty string is returned when the node or its run time is missing, so the converter is
     * never handed null.
     */
    fun getRunningTime(context: Context): String = if (node?.runTime != null)
        convertRunTime(context, node?.runTime!!) else ""


    fun loginClick() {
        postEvent(StartLoginEvent())
    }

    fun getLoggedOutCardVisibility() = if (!isUserLoggedIn()) View.VISIBLE else View.GONE

    /**
     * A plain field: assigning it directly does not refresh the views; onTrackListClick pairs the
     * toggle with a notification.
     */
    var trackListOpen: Boolean = false

    @get:Bindable
    val trackListVisibility: Int
        get() = if (trackListOpen) View.VISIBLE else View.GONE

    @get:Bindable
    val shortCastVisibility: Int
        get() = if (node?.shortCast.isNullOrEmpty()) View.GONE else View.VISIBLE

    fun getTrackListChevron(context: Context): Drawable? =
            ResourcesCompat.getDrawable(
                    context.resources,
                    if (trackListOpen) {
                        R.drawable.ic_chevron_up
                    } else { R.drawable.ic_chevron_down },
                    null)

    @get:Bindable
    val synopsisVisibility: Int
        get() = if (node?.fullSynopsisUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

    @get:Bindable
    val seeAtMetVisibility: Int
        get() = if (node?.seeAtMetURL.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

    @get:Bindable
    val shopVisibility: Int
        get() = if (node?.merchandiseURL.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * The URL is inserted into an anchor labelled Synopsis. The same API-level and empty checks as
     * shortCast apply, so a missing URL yields empty text and no link.
     */
    @get:Bindable
    val synopsisText: CharSequence
        get() {
            val synopsisString = "<a href=${node?.fullSynopsisUrl}>Synopsis</a>"
            return when {
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !node?.fullSynopsisUrl.isNullOrEmpty()) ->
                    Html.fromHtml(synopsisString, Html.FROM_HTML_MODE_LEGACY)
                node?.fullSynopsisUrl.isNullOrEmpty() -> ""
                else -> Html.fromHtml(synopsisString)
            }
        }

    @get:Bindable
    val seeAtMetText: CharSequence
        get() {
            val seeAtMetString = "<a href=${node?.seeAtMetURL}>See it at the Met</a>"
            return when {
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !node?.seeAtMetURL.isNullOrEmpty()) ->
                    Html.fromHtml(seeAtMetString, Html.FROM_HTML_MODE_LEGACY)
                node?.seeAtMetURL.isNullOrEmpty() -> ""
                else -> Html.fromHtml(seeAtMetString)
            }
        }

    @get:Bindable
    val shopText: CharSequence
        get() {
            val shopString = "<a href=${node?.merchandiseURL}>Shop</a>"
            return when {
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !node?.merchandiseURL.isNullOrEmpty()) ->
                    Html.fromHtml(shopString, Html.FROM_HTML_MODE_LEGACY)
                node?.merchandiseURL.isNullOrEmpty() -> ""
                else -> Html.fromHtml(shopString)
            }
        }

    /**
     * The metadata is the inverse of the track list: it shows only while the list is closed.
     */
    @get:Bindable
    val metadataVisibility: Int
        get() = if (trackListOpen) {
            View.GONE
        } else {
            View.VISIBLE
        }

    fun onTrackListClick() {
        // Notifying with BR._all refreshes all bindings, covering trackListVisibility,
        // metadataVisibility and the chevron, which all read this flag.
        trackListOpen = !trackListOpen
        notifyPropertyChanged(BR._all)
    }

    fun getFavoriteVisibility() = if (isUserLoggedIn()) View.VISIBLE else View.GONE

    /**
     * All three conditions must hold; a null node or a null offline flag counts as no offline
     * playback.
     */
    fun getDownloadViewVisibility() =
            if (isUserLoggedIn() &&
                isUserSubscribed() &&
                node?.hasOfflinePlayback == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

    fun getFavoriteIconDrawable(context: Context): Drawable? {
        return ResourcesCompat.getDrawable(
                context.resources,
                if (node?.isFavorite == true)
                    R.drawable.ic_star_filled
                else
                    R.drawable.ic_star_empty,
                null)
    }

    /**
     * A null favourite flag is treated as not a favourite, so a click then adds the item.
     */
    fun onFavoriteClick() {
        if (node?.isFavorite == true) {
            removeFromFavorites()
        } else {
            addToFavorites()
        }
    }

    /**
     * Nothing happens when the node or its id is null. The request runs on the io scheduler, and
     * both callbacks run on the main thread, where the bindings are updated.
     */
    fun addToFavorites() {
        node?.id?.let { id ->
            MiddlewareRestService.create()
                .addToFavorites(FavoriteRequestBody(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("item $id successfully added to favorites")
                        // The flag changes only after the server succeeds; on error it stays as it
                        // was and the failure is just logged. The BR._all refresh then redraws the
                        // star through getFavoriteIconDrawable.
                        node?.isFavorite = true
                        notifyPropertyChanged(BR._all)
                    },
                    { error ->
                        Timber.d("error adding item $id to favorites: ${error.localizedMessage}")
                        error.printStackTrace()
                    }
                )
        }
    }

    /**
     * This mirrors addToFavorites: it is skipped without an id, and the flag is cleared only on
     * success, followed by a full binding refresh.
     */
    fun removeFromFavorites() {
        node?.id?.let { id ->
            MiddlewareRestService.create()
                .removeFromFavorites(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("Successfully removed item $id from favorites")
                        node?.isFavorite = false
                        notifyPropertyChanged(BR._all)
                    },
                    { error ->
                        Timber.e("Error removing item $id from favorites: ${error.localizedMessage}")
                        error.printStackTrace()
                    }
                )
        }
    }
}
