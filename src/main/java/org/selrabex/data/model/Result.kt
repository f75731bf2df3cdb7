/*
 * Wraps an optional list of Node results with an optional total.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class Result(
        @SerializedName("results")
        var results: ArrayList<Node>? = null,
        @SerializedName("total")
        var total: Int? = null
)
