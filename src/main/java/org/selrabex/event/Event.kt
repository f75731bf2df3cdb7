package org.selrabex.event

/**
 * Generic event without any payload.
 */
class Event
