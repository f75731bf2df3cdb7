/*
 * Holds one entitlement record as Gson reads it from JSON, using the exact mixed-case keys in each
 * @SerializedName, since Gson matches keys case-sensitively.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so absent keys stay null, and dates, the
 * Inactive flag and Days_of_Rental arrive as raw text for callers to parse.
 */
data class Entitlement(
    @SerializedName("order_no")
    var orderNo: String? = null,
    @SerializedName("offer")
    var offer: String? = null,
    @SerializedName("offer_desc")
    var offerDesc: String? = null,
    @SerializedName("offer_Rank")
    var offerRank: String? = null,
    @SerializedName("Purchase_dt")
    var purchaseDate: String? = null,
    @SerializedName("View_Start_datetime")
    var viewStartDatetime: String? = null,
    @SerializedName("View_End_datetime")
    var viewEndDatetime: String? = null,
    @SerializedName("Inactive")
    var inactive: String? = null,
    @SerializedName("Canceled_dt")
    var canceledDate: String? = null,
    @SerializedName("sub_pkg")
    var subPkg: String? = null,
    @SerializedName("Rental_Product")
    var rentalProduct: String? = null,
    @SerializedName("Act_id")
    var actId: String? = null,
    @SerializedName("Days_of_Rental")
    var daysOfRental: String? = null,
    @SerializedName("UPC")
    var upc: String? = null,
    @SerializedName("Sub_no")
    var subNo: String? = null
)
