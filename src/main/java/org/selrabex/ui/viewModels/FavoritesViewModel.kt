/*
 * Derives the favorites screen's visibilities from login state and the favorites list on each
 * call; nothing notifies the binding when either changes.
 */
package org.selrabex.ui.viewModels

import android.view.View
import androidx.databinding.BaseObservable
import org.selrabex.data.model.Node
import org.selrabex.event.StartLoginEvent
import org.selrabex.util.isUserLoggedIn
import org.selrabex.util.postEvent

class FavoritesViewModel(
    var favorites: ArrayList<Node> = ArrayList()
) : BaseObservable() {

    /**
     * The empty state also shows when logged out, alongside the login prompt; it is always the
     * opposite of the list's visibility.
     */
    fun getEmptyFavoritesVisibility(): Int = if (isUserLoggedIn() && favorites.isNotEmpty()) View.GONE else View.VISIBLE

    fun getLoginCtaVisibility(): Int = if (isUserLoggedIn()) View.GONE else View.VISIBLE

    fun onLoginClick() {
        postEvent(StartLoginEvent())
    }

    fun getFavoritesListVisibility(): Int = if (isUserLoggedIn() && favorites.isNotEmpty()) View.VISIBLE else View.GONE
}
