/*
 * Text view whose font is named in its layout XML: the constructor reads the font attribute, loads
 * that file from the assets under "fonts/", and applies it through setTypeface. setTypeface is
 * overridden, so any typeface set here, from XML or from code, also turns on subpixel text
 * positioning.
 */
package com.brightcove.bcclib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brightcove.bcclib.R;

public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadFontFromAttributes(attrs);
    }

    private void loadFontFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FontTextView);
            String fontName = typedArray.getString(R.styleable.FontTextView_font);
            // Without a font attribute the view keeps its theme typeface, and the subpixel flag is
            // not added.
            if (fontName != null) {
                Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/"
                        + fontName);
                setTypeface(typeFace);
            }

            typedArray.recycle();
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(typeface);
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
