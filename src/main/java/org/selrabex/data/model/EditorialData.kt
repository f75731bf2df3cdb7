/*
 * Carries an html body and a header read from JSON through Gson.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

class EditorialData(
    @SerializedName("html") var html: String? = null,
    @SerializedName("header") var header: String? = null
)
