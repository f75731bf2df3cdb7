/*
 * Pairs an event-type string with its MWEventData payload, serialized under the keys eventType and
 * data.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

class MWEvent(
        @SerializedName("eventType")
        var eventType: String,
        @SerializedName("data")
        var data: MWEventData
) {
    /**
     * String values for eventType.
     */
    companion object {
        const val UPDATE_VIDEO_POSITION = "update-video-position"
        const val DELETE_VIDEO_POSITION = "delete-video-position"
    }
}
