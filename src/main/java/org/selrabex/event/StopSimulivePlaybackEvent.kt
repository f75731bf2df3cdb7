package org.selrabex.event

/**
 * Event that stops simulive content from playing in the player.
 */
class StopSimulivePlaybackEvent
