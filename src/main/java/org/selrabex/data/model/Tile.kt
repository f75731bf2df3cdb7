package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * A tile, slide or mobile tile of a node, screen or component. Absent keys stay null.
 */
data class Tile(
    @SerializedName("header")
    var header: String? = null,

    @SerializedName("subHeader")
    var subHeader: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("image")
    var image: MWImage? = null,

    @SerializedName("badges")
    var badges: ArrayList<String>? = null
)
