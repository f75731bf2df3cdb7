package org.selrabex.ui.viewModels

import androidx.databinding.BaseObservable

/**
 * View model of the filter selection screen, which lists the composers or artists to pick from.
 */
class FilterSelectionViewModel : BaseObservable() {

    /**
     * Tells the performance cards on this screen that a tap narrows the filter (the performances
     * screen passes PerformanceViewModel.NON_FILTER instead).
     */
    val FILTER = true

    /**
     * "composer" becomes "Composers", "artist" becomes "Artists".
     */
    fun capAndPluralize(selection: String): String =
        selection.replaceFirstChar { it.uppercaseChar() } + "s"
}
