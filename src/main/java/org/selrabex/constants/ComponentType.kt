/*
 * Lists component kinds that Gson maps from and to JSON strings through each constant's
 * SerializedName annotation.
 */
package org.selrabex.constants

import com.google.gson.annotations.SerializedName

/**
 * The constructor value lacks val, so it is not stored as a property. Gson reads a string that
 * matches no annotation as null.
 */
enum class ComponentType(value: String) {

    @SerializedName("HERO")
    HERO("HERO"),

    @SerializedName("CAROUSEL")
    CAROUSEL("CAROUSEL"),

    @SerializedName("GRID")
    GRID("GRID"),

    @SerializedName("LIVE")
    LIVE("LIVE"),

    @SerializedName("BIOGRAPHY")
    BIOGRAPHY("BIOGRAPHY"),

    @SerializedName("EDITORIAL")
    EDITORIAL("EDITORIAL"),

    @SerializedName("SCHEDULE")
    SCHEDULE("SCHEDULE"),

    @SerializedName("AUDIO_STREAM_SCHEDULE")
    AUDIO_STREAM_SCHEDULE("AUDIO_STREAM_SCHEDULE"),

    @SerializedName("AUDIO_STREAM_LIVE")
    AUDIO_STREAM_LIVE("AUDIO_STREAM_LIVE"),
}
