package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * The user's entitlements answer. A missing "subscription" key means not subscribed.
 */
data class UserEntitlements(
    @SerializedName("subscription")
    var subscription: Boolean = false
)
