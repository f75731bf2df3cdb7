/*
 * Carries a content id and a Long position, which defaults to zero.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

class MWEventData(
        @SerializedName("contentId")
        var contentId: String,
        @SerializedName("position")
        var position: Long = 0
)
