package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the middleware login call.
 */
data class LoginRequest(
    @SerializedName("userName")
    var userName: String,

    @SerializedName("password")
    var password: String
)
