/*
 * Maps a checkout status and its date from JSON, keeping both as raw strings.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class CheckoutStatus (
    @SerializedName("Status")
    var status: String? = null,

    @SerializedName("Date")
    var date: String? = null
)
