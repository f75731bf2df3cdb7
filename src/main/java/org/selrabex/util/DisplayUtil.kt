package org.selrabex.util

import android.content.res.Resources

/**
 * Converts density-independent pixels to pixels for the given resources' display density.
 */
fun dpToPixel(resources: Resources, dp: Int): Float = dp * resources.displayMetrics.density
