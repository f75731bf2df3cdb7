/*
 * Maps a collection node from JSON, keeping its start and end as raw strings and its contents as a
 * nested Items object.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class Collection(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("__typename")
    var __typename: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("start")
    var start: String? = null,

    @SerializedName("end")
    var end: String? = null,

    @SerializedName("tier")
    var tier: String? = null,

    @SerializedName("items")
    var items: Items? = null
)
