/*
 * Wraps a list of cast members read from results, along with an optional total.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Both fields stay null when their keys are absent.
 */
data class CastMemberResult(

    @SerializedName("results")
    var results: ArrayList<CastMember>? = null,

    @SerializedName("total")
    var total: Int? = null
)
