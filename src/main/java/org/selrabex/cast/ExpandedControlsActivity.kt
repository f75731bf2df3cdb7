package org.selrabex.cast

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * The full-screen controls of a cast session. CastOptionsProvider names it as the cast
 * notification's target and as the expanded controller.
 */
class ExpandedControlsActivity : ExpandedControllerActivity()
