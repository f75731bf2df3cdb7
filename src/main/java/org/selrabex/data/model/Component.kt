/*
 * Holds one content component read from JSON through Gson, with each property bound to its JSON
 * key by @SerializedName. It carries data only, with no logic; nested values such as collection,
 * tile, image, roles, data and items use their own model classes.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses; keys
 * missing from the JSON leave null, or 0 for rank.
 */
data class Component(

    @SerializedName("id") var id: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("rank") var rank: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("bannerImageUrl") var bannerImageUrl: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("start") var start: String? = null,
    @SerializedName("end") var end: String? = null,
    @SerializedName("header") var header: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("html") var html: String? = null,
    @SerializedName("collection") var collection: Collection? = null,
    @SerializedName("__typename") var __typename: String? = null,
    @SerializedName("biography") var biography: String? = null,
    @SerializedName("externalLink") var externalLink: String? = null,
    @SerializedName("mobileTile") var mobileTile: Tile? = null,
    @SerializedName("tile") var tile: Tile? = null,
    @SerializedName("image") var image: MWImage? = null,
    @SerializedName("roles") var roles: ArrayList<Role>? = null,
    @SerializedName("data") var data: EditorialData? = null,
    @SerializedName("items") var items: ArrayList<Node>? = null

)
