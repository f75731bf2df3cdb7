/*
 * Splits search results into video, audio and people, the last read into castMember.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class SearchResult(
	@SerializedName("video")
	var video: Result? = null,

	@SerializedName("audio")
	var audio: Result? = null,

	@SerializedName("people")
	var castMember: CastMemberResult? = null
)
