package com.brightcove.backer.bgs.offline.sdk

/**
 * Posted on the default EventBus whenever a download's state, progress or size changes. itemId is
 * the download's contentId; downloadProgress is a percentage and downloadSize the total in bytes.
 */
class DownloadEvent(
    val itemId: String,
    val downloadState: Int,
    val downloadProgress: Double,
    val downloadSize: Long
)
