package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

/**
 * A person in a cast or in the people search results. Absent keys stay null.
 */
data class CastMember(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("image")
    var image: MWImage? = null,

    @SerializedName("role")
    var role: String? = null,

    @SerializedName("person")
    var person: Person? = null
)
