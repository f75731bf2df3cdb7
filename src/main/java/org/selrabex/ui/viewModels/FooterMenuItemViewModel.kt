/*
 * Represents one footer menu entry whose selected state is kept in sync through EventBus. A click
 * on an unselected item posts MenuItemSelectedEvent. Each registered instance, the sender
 * included, marks itself selected only if its menuItem equals the event's, then rebinds so the
 * icon and color follow.
 */
package org.selrabex.ui.viewModels

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.brightcove.backer.bgs.offline.sdk.BR
import org.selrabex.R
import org.selrabex.data.model.MenuItem
import org.selrabex.event.MenuItemSelectedEvent
import org.selrabex.util.postEvent

class FooterMenuItemViewModel(val menuItem: MenuItem) : BaseObservable() {

    var selected = false

    fun getColor(context: Context): Int {
        val colorRes = if (selected) {
            R.color.footer_menu_item_selected
        } else {
            R.color.footer_menu_item_unselected
        }
        // A null theme is passed, so the color is resolved without theme attributes.
        return ResourcesCompat.getColor(context.resources, colorRes, null)
    }

    @get:Bindable
    val iconDrawable: Int
        get() = if (selected && menuItem.iconSelected > 0) {
            menuItem.iconSelected
        } else {
            menuItem.iconDefault
        }

    fun onClick() {
        // Clicking the already selected item posts nothing.
        if (!selected) {
            postEvent(MenuItemSelectedEvent(menuItem))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuItemSelectedEvent(event: MenuItemSelectedEvent) {
        selected = menuItem == event.menuItem
        notifyPropertyChanged(BR._all)
    }

}
