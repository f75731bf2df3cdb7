/*
 * Image button that adds two custom drawable states, media-active and media-checked, so that a
 * state-list drawable can choose its image from them. Each setter stores its flag and calls
 * refreshDrawableState, which makes Android call onCreateDrawableState again to rebuild the state
 * array. Active starts on and checked starts off.
 */
package com.brightcove.bcclib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.brightcove.bcclib.R;

public class MediaControlImageButton extends ImageButton {

    private static final int [] activeStateAttrs = { R.attr.state_media_active };

    private static final int [] checkedStateAttrs = { R.attr.state_media_checked };

    private boolean firstStateEnabled = true;

    private boolean secondStateEnabled = false;

    public MediaControlImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecondStateEnabled(boolean enabled) {
        secondStateEnabled = enabled;
        refreshDrawableState();
    }

    public void setFirstStateEnabled(boolean enabled) {
        firstStateEnabled = enabled;
        refreshDrawableState();
    }

    /**
     * Adds the active and checked states to the drawable state when they are enabled.
     */
    @Override
    public int[] onCreateDrawableState(int extra) {
        // Two extra slots are reserved so that both custom states fit in the array when both flags
        // are on.
        final int[] drawableState = super.onCreateDrawableState(extra + 2);
        if (firstStateEnabled) {
            mergeDrawableStates(drawableState, activeStateAttrs);
        }

        if (secondStateEnabled) {
            mergeDrawableStates(drawableState, checkedStateAttrs);
        }

        return drawableState;
    }

}
