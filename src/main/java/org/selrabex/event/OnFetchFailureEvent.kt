package org.selrabex.event

/**
 * Event when fetch of content fails
 */
class OnFetchFailureEvent
