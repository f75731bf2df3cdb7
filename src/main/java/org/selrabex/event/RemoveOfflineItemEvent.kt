package org.selrabex.event

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo

/**
 * Event that gets triggered when an offline content item should be removed.
 */
data class RemoveOfflineItemEvent(val info: OfflineDownloadInfo)
