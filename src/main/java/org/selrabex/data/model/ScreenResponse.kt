/*
 * Pairs a screen payload with the service messages sent alongside it; either may be null.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class ScreenResponse(
    @SerializedName("screen")
    var screen: Screen? = null,

    @SerializedName("serviceMessages")
    var serviceMessages: ArrayList<ServiceMessage>? = null
)
