package org.selrabex.event

import org.selrabex.data.model.Component

/**
 * This event tells the schedule adapter to refresh the given component.
 */

class RefreshScheduleAdapterEvent(var component: Component, var nextPos: Int)
