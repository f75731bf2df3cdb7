package org.selrabex.event

import androidx.fragment.app.Fragment

/**
 * Event that gets triggered when a fragment is replaced.
 */
class ScreenReplacedEvent(fragment: Fragment)
