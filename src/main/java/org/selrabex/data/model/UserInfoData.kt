/*
 * Gson model of a user's session and cart state, read and written under the exact JSON keys in
 * each SerializedName, which mix PascalCase with a lower-case "sessionKey".
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson then keeps these
 * defaults (null, false or 0) for keys the JSON lacks.
 */
data class UserInfoData(
    @SerializedName("OrderId")
    var orderId: String? = null,

    @SerializedName("IsLoggedIn")
    var isLoggedIn: Boolean = false,

    @SerializedName("ModeOfSaleId")
    var modeOfSaleId: Int = 0,

    @SerializedName("OriginalModeOfSaleId")
    var originalModeOfSaleId: Int = 0,

    @SerializedName("SourceId")
    var sourceId: Int = 0,

    @SerializedName("LoginInfo")
    var loginInfo: LoginInfo? = null,

    @SerializedName("CartInfo")
    var cartInfo: CartInfo? = null,

    @SerializedName("BusinessFacing")
    var businessFacing: Boolean = false,

    @SerializedName("IsGuest")
    var isGuest: Boolean = false,

    @SerializedName("CheckoutStatus")
    var checkoutStatus: CheckoutStatus? = null,

    @SerializedName("HasLockedSeats")
    var hasLockedSeats: Boolean = false,

    @SerializedName("SeatsExpired")
    var seatsExpired: Boolean = false,

    @SerializedName("sessionKey")
    var sessionKey: String? = null
)
