package org.selrabex.event

/**
 * Event that gets triggered when the playback position of a content item changes.
 */
class ProgressUpdateEvent(val contentId: String, val position: Long)
