package org.selrabex.event

/**
 * This is the maintenance mode event. Once triggered, the application will enter maintenance mode
 * and function in read-only mode and display the maintenance message.
 */
class MaintenanceModeEvent(val message: String?)
