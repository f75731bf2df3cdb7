package org.selrabex.event

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo

/**
 * Event that gets triggered when the user should be shown a dialog to remove an offline content item.
 */
class ShowRemoveOfflineItemDialogEvent(val offlineInfo: OfflineDownloadInfo)
