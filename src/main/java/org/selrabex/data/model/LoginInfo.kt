/*
 * Holds an account's login record as read by Gson, with each Kotlin property bound to a
 * capitalized JSON key through @SerializedName.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default of zero or null, so the class can be built with no arguments.
 */
data class LoginInfo(
        @SerializedName("ConstituentId")
        var constituentId: Int = 0,
        @SerializedName("OriginalConstituentId")
        var originalConstituentId: Int = 0,
        @SerializedName("UserId")
        var userId: String? = null,
        @SerializedName("Status")
        var status: String? = null,
        @SerializedName("FailedAttempts")
        var failedAttempts: Int = 0,
        @SerializedName("LockedDate")
        var lockedDate: String? = null,
        @SerializedName("ElectronicAddress")
        var electronicAddress: String? = null
)
