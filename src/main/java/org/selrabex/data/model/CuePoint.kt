/*
 * Converts cue points between a Gson-read JSON form and Brightcove's player CuePoint. The id,
 * name, metadata and force_stop values travel in Brightcove's properties map under the companion's
 * four keys, and time becomes the position.
 */
package org.selrabex.data.model

import android.util.ArrayMap

import com.google.gson.annotations.SerializedName
import org.selrabex.constants.CUE_POINT_METADATA_FREE_PREVIEW
import com.brightcove.player.model.CuePoint as BrightcoveCuePoint

class CuePoint(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("time") var time: Long? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("metadata") var metadata: String? = null,
    @SerializedName("force_stop") var force_stop: Boolean? = null
) {

    fun toBrightcoveCuePoint(): BrightcoveCuePoint {
        val properties: MutableMap<String, Any?> = ArrayMap()
        properties[CUE_POINT_PROPERTY_ID] = this.id
        properties[CUE_POINT_PROPERTY_NAME] = this.name
        properties[CUE_POINT_PROPERTY_METADATA] = this.metadata
        properties[CUE_POINT_PROPERTY_FORCE_STOP] = this.force_stop
        // A missing time becomes position 0, and every converted point is typed CODE whatever type
        // holds.
        return BrightcoveCuePoint(this.time ?: 0, BrightcoveCuePoint.CuePointType.CODE, properties)
    }

    fun isFreePreview() : Boolean{
        // Null or empty metadata gives false; otherwise it is a substring match, so the marker may
        // sit anywhere in the text.
        return !metadata.isNullOrEmpty() && this.metadata!!.contains(CUE_POINT_METADATA_FREE_PREVIEW)
    }

    companion object {
        const val CUE_POINT_PROPERTY_ID = "id"
        const val CUE_POINT_PROPERTY_NAME = "name"
        const val CUE_POINT_PROPERTY_METADATA = "metadata"
        const val CUE_POINT_PROPERTY_FORCE_STOP = "force_stop"

        /**
         * force_stop uses a safe cast, so a missing or non-Boolean value becomes null; type takes
         * the enum's string form.
         */
        fun fromBrightcoveCuePoint(cuePoint: BrightcoveCuePoint): CuePoint =
            CuePoint(
                cuePoint.getStringProperty(CUE_POINT_PROPERTY_ID),
                cuePoint.getStringProperty(CUE_POINT_PROPERTY_NAME),
                cuePoint.positionLong,
                cuePoint.cuePointType.toString(),
                cuePoint.getStringProperty(CUE_POINT_PROPERTY_METADATA),
                cuePoint.properties[CUE_POINT_PROPERTY_FORCE_STOP] as? Boolean,
            )
    }
}
