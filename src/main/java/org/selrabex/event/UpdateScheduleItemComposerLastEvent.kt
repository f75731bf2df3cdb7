/*
 * Event payload carrying one composer-last string, which may be null.
 */
package org.selrabex.event

class UpdateScheduleItemComposerLastEvent(val composerLast: String?)
