package org.selrabex.event

/**
 * Event that carries the composer's last name to display.
 */
class UpdateComposerLastEvent(val composerLast: String?)
