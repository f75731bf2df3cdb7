/*
 * Screen description read from JSON: id, name, header and body text, a component list, three Tile
 * slots and a background colour.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, which gives the class a no-argument constructor.
 */
data class Screen(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("header")
    var header: String? = null,

    @SerializedName("body")
    var body: String? = null,

    @SerializedName("components")
    var components: ArrayList<Component>? = null,

    @SerializedName("mobileTile")
    var mobileTile: Tile? = null,

    @SerializedName("tile")
    var tile: Tile? = null,

    @SerializedName("slide")
    var slide: Tile? = null,

    @SerializedName("backgroundColor")
    var backgroundColor: String? = null
)
