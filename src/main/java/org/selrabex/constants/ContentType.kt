/*
 * String codes naming content kinds, so every comparison with a raw type value uses the same
 * spelling.
 */
package org.selrabex.constants

object ContentType {
    const val GENERIC_CONTENT_ITEM = "GENERIC_CONTENT_ITEM"
    const val PEOPLE = "PEOPLE"
    const val SCREEN ="SCREEN"
    const val BROADCAST = "BROADCAST"
    const val AUDIO_BROADCAST = "AUDIO_BROADCAST"
    const val MEDIA_PERFORMANCE = "MEDIA_PERFORMANCE"
}
