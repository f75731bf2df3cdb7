package org.selrabex.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Replaces the ViewPager scroller through reflection with a custom Scroller to slow the speed
 * of the carousel. The Scroller object controls the rate of scrolling for a ViewPager.
 */
public class SlowViewPager extends ViewPager {

    private SlowScroller scroller = null;

    /**
     * The scroller is swapped during construction, before any page scrolling can start.
     */
    public SlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    /**
     * The field names are tied to the ViewPager build in use. If a lookup fails, the exception is
     * swallowed and the default scroller stays.
     */
    private void replaceScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            // The interpolator is read with get(null), so that field is static.
            scroller = new SlowScroller(getContext(),
                    (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception ex) {
        }
    }

}
