/*
 * Request body carrying a session key, a UPC with chapter id, percent played and stop state;
 * @field targets put each JSON name on the backing field.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

class TessituraRequest(

    @field:SerializedName("channel")
    var channel: Int?=24,

    @field:SerializedName("sessionKey")
	val sessionKey: String?,

    @field:SerializedName("upc")
    var upc: String?,

    @field:SerializedName("chapterId")
    var chapterId: Int?,

    @field:SerializedName("percentPlayed")
    var percentPlayed: Int?,

    @field:SerializedName("stopped")
    var stopped: Boolean?,

    @field:SerializedName("useTessituraSessionKey")
    var useTessituraSessionKey: Boolean = true,


)
