/*
 * Holds one content record read from JSON by Gson, with each property bound to the JSON key named
 * in its SerializedName annotation. The @field: target puts that annotation on the backing field,
 * which Gson reads, rather than on the constructor parameter. The record can point to up to three
 * nested Tile objects (mobileTile, slide, tile) and also carries their ids as plain strings.
 * Nothing in this class links those ids to the nested objects.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * uses to build instances. A key missing from the JSON therefore leaves its default in place: null
 * for strings, lists and nested objects, false for the three feature flags and isFavorite, and 0L
 * for position. A JSON null sent for a non-null Boolean or Long is not checked here. Because this
 * is a data class with var properties, equals and hashCode cover every field, so changing a Node
 * after putting it in a hash-based set or map can make it impossible to find again.
 */
data class Node(

		@field:SerializedName("type")
		var type: String? = null,

		@field:SerializedName("mobileTile")
		var mobileTile: Tile? = null,

		@field:SerializedName("slide")
		var slide: Tile? = null,

		@field:SerializedName("id")
		var id: String? = null,

		@field:SerializedName("createdAt")
		var createdAt: String? = null,

		@field:SerializedName("updatedAt")
		var updatedAt: String? = null,

		@field:SerializedName("extId")
		var extId: String? = null,

		@field:SerializedName("name")
		var name: String? = null,

		@field:SerializedName("broadcastType")
		var broadcastType: String? = null,

		@field:SerializedName("contentType")
		var contentType: String? = null,

		@field:SerializedName("tileId")
		var tileId: String? = null,

		@field:SerializedName("mobileTileId")
		var mobileTileId: String? = null,

		@field:SerializedName("slideId")
		var slideId: String? = null,

		@field:SerializedName("status")
		var status: String? = null,

		@field:SerializedName("tier")
		var tier: String? = null,

		@field:SerializedName("start")
		var start: String? = null,

		@field:SerializedName("end")
		var end: String? = null,

		@field:SerializedName("mediaType")
		var mediaType: String? = null,

		@field:SerializedName("classType")
		var classType: String? = null,

		@field:SerializedName("tags")
		var tags: ArrayList<String>? = null,

		@field:SerializedName("genres")
		var genres: ArrayList<String>? = null,

		@field:SerializedName("performanceDate")
		var performanceDate: String? = null,

		@field:SerializedName("briefSynopsis")
		var briefSynopsis: String? = null,

		@field:SerializedName("fullSynopsis")
		var fullSynopsis: String? = null,

		@field:SerializedName("fullSynopsisUrl")
		var fullSynopsisUrl: String? = null,

		@field:SerializedName("runTime")
		var runTime: Long? = null,

		@field:SerializedName("resolutionType")
		var resolutionType: String? = null,

		@field:SerializedName("metID")
		var metID: String? = null,

		@field:SerializedName("buyOnItunesURL")
		var buyOnItunesURL: String? = null,

		@field:SerializedName("seeAtMetURL")
		var seeAtMetURL: String? = null,

		@field:SerializedName("merchandiseURL")
		var merchandiseURL: String? = null,

		@field:SerializedName("sponsorship")
		var sponsorship: String? = null,

		@field:SerializedName("opera")
		var opera: String? = null,

		@field:SerializedName("ticketURL")
		var ticketURL: String? = null,

		@field:SerializedName("dvdURL")
		var dvdURL: String? = null,

		@field:SerializedName("donateURL")
		var donateURL: String? = null,

		@field:SerializedName("previewableChapters")
		var previewableChapters: String? = null,

		@field:SerializedName("hasAudioDescription")
		var hasAudioDescription: Boolean = false,

		@field:SerializedName("hasCaptions")
		var hasCaptions: Boolean = false,

		@field:SerializedName("hasOfflinePlayback")
		var hasOfflinePlayback: Boolean = false,

		@field:SerializedName("tile")
		var tile: Tile? = null,

		@field:SerializedName("cast")
		var cast: ArrayList<CastMember>? = null,

		@field:SerializedName("shortCast")
		var shortCast: String? = null,

		@field:SerializedName("isFavorite")
		var isFavorite: Boolean = false,

		@field:SerializedName("position")
		var position: Long = 0L
)
