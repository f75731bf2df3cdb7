/*
 * Describes a person by name, a sort string and an optional MWImage, all nullable.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class Person(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("sort")
        var sort: String? = null,
        @SerializedName("image")
        var image: MWImage? = null
)
