/*
 * Chooses the remove-favorite or remove-offline-access dialog strings by one constructor flag.
 */
package org.selrabex.ui.viewModels

import android.content.Context

import org.selrabex.R

/**
 * Defaults to the offline-access wording.
 */
class RemoveDialogViewModel(val isRemoveFavorite: Boolean = false) {
    fun getHeaderText(context: Context): String {
        return context.resources.getString(if(isRemoveFavorite) R.string.remove_favorite else R.string.remove_offline_access)
    }
    fun getMessageText(context: Context): String {
        return context.resources.getString(if(isRemoveFavorite) R.string.remove_favorite_dialog_message else R.string.remove_offline_access_message)
    }
}
