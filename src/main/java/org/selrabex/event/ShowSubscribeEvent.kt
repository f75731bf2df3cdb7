package org.selrabex.event

/**
 * Event that gets triggered when the subscribe screen should be shown
 */
class ShowSubscribeEvent
