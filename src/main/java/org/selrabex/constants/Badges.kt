/*
 * Holds two badge label strings as compile-time constants.
 */
package org.selrabex.constants

object Badges {
    const val FREE_PREVIEW = "Free Preview"
    const val NEW = "New"
}
