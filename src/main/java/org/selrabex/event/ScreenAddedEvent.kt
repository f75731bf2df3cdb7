package org.selrabex.event

import androidx.fragment.app.Fragment

/**
 * Event that gets triggered when a new fragment is added.
 */
class ScreenAddedEvent(fragment: Fragment)
