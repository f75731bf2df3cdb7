/*
 * Describes one image by id, URL, width, height and filename, plus the JSON __typename key, which
 * keeps its name as the property name.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class MWImage(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("width")
        var width: Int = 0,
        @SerializedName("height")
        var height: Int = 0,
        @SerializedName("__typename")
        var __typename: String? = null,
        @SerializedName("filename")
        var filename: String? = null
)
