package org.selrabex.event

import android.content.Intent

/**
 * Event that gets triggered when content should be shared with the given intent.
 */
class ShareEvent(val intent: Intent)
