package org.selrabex.event

import org.selrabex.data.model.MenuItem

/**
 * Event that gets triggered when a menu item is selected.
 */

data class MenuItemSelectedEvent (val menuItem: MenuItem)
