/*
 * Gson model for one page of Node results, with totalCount and PageInfo for paging.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("nodes")
    var nodes: ArrayList<Node>? = null,
    @SerializedName("totalCount")
    var totalCount: Int = 0,
    @SerializedName("pageInfo")
    var pageInfo: PageInfo? = null
)
