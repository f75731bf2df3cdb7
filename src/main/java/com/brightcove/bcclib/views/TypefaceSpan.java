/*
 * Text span that applies a typeface loaded from "fonts/" in the assets and turns on subpixel text,
 * both when text is drawn and when it is measured. The constructor first looks the name up in a
 * static cache shared by every span, and loads and stores the typeface only on a miss.
 */
package com.brightcove.bcclib.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

/**
 * Typefaces loaded from the assets are kept in an LruCache and reused.
 */
public class TypefaceSpan extends MetricAffectingSpan {

    /**
     * This uses the default entry size, so 12 means twelve typefaces; adding a thirteenth drops
     * the one used least recently.
     */
    private static LruCache<String, Typeface> typefaceCache = new LruCache<String, Typeface>(12);

    private Typeface typeface;

    public TypefaceSpan(Context context, String typefaceName) {

        // The key is the raw file name, so the same name always maps to one cached typeface.
        typeface = typefaceCache.get(typefaceName);

        if (typeface == null) {

            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                    String.format("fonts/%s", typefaceName));

            typefaceCache.put(typefaceName, typeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
        textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    /**
     * Measuring with the same typeface as drawing keeps the computed widths in line with the
     * glyphs that are drawn.
     */
    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
        textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
