/*
 * Holds an optional message string read from the JSON "message" key.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

class MaintenanceResponse(
        @SerializedName("message")
        var message: String? = null
) {
}
