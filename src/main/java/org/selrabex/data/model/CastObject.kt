/*
 * Holds cast members read from a JSON nodes array, or null if it is absent.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CastObject(

    @SerializedName("nodes")
    var nodes: ArrayList<CastMember>? = null

)
