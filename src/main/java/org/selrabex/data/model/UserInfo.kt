package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * The user_info answer: the user's email and the session data. Every parameter has a default, so
 * absent keys keep these defaults.
 */
data class UserInfo(
    @SerializedName("email")
    var email: String? = null,

    @SerializedName("data")
    var data: UserInfoData? = null
)
