/*
 * Text view that can draw an outline around its text. strokeColor and strokeWidth come from XML.
 * When both are set, onDraw first draws the text with a stroke paint copied from the view's own
 * paint, then lets TextView draw the fill on top of it. The stroke paint is created on the first
 * outlined draw and reused after that.
 */
package com.brightcove.bcclib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brightcove.bcclib.R;

public class StrokedTextView extends TextView {


    /**
     * -1 means unset. onDraw skips the outline while this is -1 or strokeColor is transparent.
     */
    private float strokeWidth = -1;

    private int strokeColor = Color.TRANSPARENT;

    private TextPaint strokePaint = null;

    public StrokedTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

    public StrokedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each attribute overrides its unset default only when it is present in XML.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextView);
        if (a == null) {
            return;
        }
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);

            if (attr == R.styleable.StrokedTextView_strokeColor) {
                strokeColor = a.getColor(i, Color.TRANSPARENT);
            } else if (attr == R.styleable.StrokedTextView_strokeWidth) {
                // This is read with getFloat, so the XML value is a plain number that is used
                // directly as the paint's stroke width.
                strokeWidth = a.getFloat(i, -1);
            }
        }

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only -1 counts as unset, so a width of 0 still takes the outline path; Paint draws a
        // width of 0 as a hairline.
        if (strokeColor == Color.TRANSPARENT || strokeWidth == -1 || getText() == null) {
            super.onDraw(canvas);
            return;
        }

        if (strokePaint == null) {
            strokePaint = new TextPaint();
        }

        TextPaint textPaint = getPaint();

        // Size, typeface, flags and alpha are copied so the outline glyphs match the fill in shape
        // and transparency; only the style, color and width differ.
        strokePaint.setTextSize(textPaint.getTextSize());
        strokePaint.setTypeface(textPaint.getTypeface());
        strokePaint.setFlags(textPaint.getFlags());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setAlpha(textPaint.getAlpha());
        strokePaint.setStrokeWidth(strokeWidth);

        String textValue = getText().toString();
        // Starts where the layout places the first line, after the padding and gravity, so the
        // outline lies on the glyphs.
        canvas.drawText(textValue, getCompoundPaddingLeft() + getLayout().getLineLeft(0),
                getBaseline(), strokePaint);

        // The fill is drawn after the stroke, so it covers the inner half of the centred outline
        // and leaves only the part outside the glyph edges visible.
        super.onDraw(canvas);
    }

    @Override
    protected boolean onSetAlpha(int alpha) {
        // Returning false tells the framework that this view did not apply the alpha itself, so
        // the framework applies it to the whole drawing, outline included, rather than TextView
        // changing only its own text paint.
        return false;
    }
}
