/*
 * Gson model for one named filter group, with its sort value, audio and video counts, and its list
 * of performance nodes.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class FilterItems(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("sort")
    var sort: String? = null,
    @SerializedName("audioCount")
    var audioCount: Int? = 0,
    @SerializedName("videoCount")
    var videoCount: Int? = 0,
    @SerializedName("performances")
    var performances: ArrayList<Node>? = null
)
