/*
 * Holds cursor-based paging state: start and end cursor strings and flags telling whether a next
 * or previous page exists.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class PageInfo(
        @SerializedName("endCursor")
        var endCursor: String? = null,
        @SerializedName("hasNextPage")
        var hasNextPage: Boolean = false,
        @SerializedName("hasPreviousPage")
        var hasPreviousPage: Boolean = false,
        @SerializedName("startCursor")
        var startCursor: String? = null
)
