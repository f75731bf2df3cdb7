/*
 * Maps a cart summary from JSON, binding each count to its capitalised key through SerializedName.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every count defaults to zero and the first-seat time to null, so keys missing from the payload
 * keep those values. The time stays an unparsed string.
 */
data class CartInfo(
    @SerializedName("PerformanceCount")
    var performanceCount: Int = 0,

    @SerializedName("PackageCount")
    var packageCount: Int = 0,

    @SerializedName("ContributionCount")
    var contributionCount: Int = 0,

    @SerializedName("MembershipCount")
    var membershipCount: Int = 0,

    @SerializedName("UserDefinedFeeCount")
    var userDefinedFeeCount: Int = 0,

    @SerializedName("GiftCertificateCount")
    var giftCertificateCount: Int = 0,

    @SerializedName("PaymentCount")
    var paymentCount: Int = 0,

    @SerializedName("FirstSeatAddedDateTime")
    var firstSeatAddedDateTime: String? = null
)
