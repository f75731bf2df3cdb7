/*
 * Service notice read from JSON, with a check for whether it is active and lists Android.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

class ServiceMessage(

	@SerializedName("id")
	var id: String? = null,

	@SerializedName("platforms")
	var platforms: ArrayList<String> = ArrayList(),

	@SerializedName("message")
	var message: String? = null,

	@SerializedName("status")
	var status: String? = null,

	@SerializedName("start")
	var start: String? = null,

	@SerializedName("end")
	var end: String? = null

) {
    /**
     * True only when status exactly equals ACTIVE and platforms contains ANDROID; start and end
     * are not consulted, so "active" in lower case gives false.
     */
    fun isActiveAndroid(): Boolean {
        return status == STATUS_ACTIVE && platforms.contains(PLATFORM_ANDROID)
    }

    companion object {
        const val PLATFORM_ANDROID = "ANDROID"
        const val STATUS_ACTIVE = "ACTIVE"
    }
}
