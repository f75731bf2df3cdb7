/*
 * Role entry read from JSON, with role, name and performance all optional.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class Role(
    @SerializedName("role")
    var role: String? = null,

    @SerializedName("roleName")
    var roleName: String? = null,

    @SerializedName("performance")
    var performance: Node? = null
)
