package org.selrabex.event

/***
 * Event that gets triggered when the availability of simulive content changes.
 */
class ToggleSimuliveAvailabilityEvent(val isAvailable: Boolean)
