package com.brightcove.bcclib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brightcove.bcclib.R;

public class StrokedTextView extends TextView {


    /**
     * -1 means unset. onDraw skips the outline while either this or strokeColor is -1.
     */
    private float strokeWidth = -1;

    private int strokeColor = -1;

    private TextPaint strokePaint = null;

    public StrokedTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

    public StrokedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each attribute overrides its -1 default only when it is present in XML.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextView);
        if (a == null) {
            return;
        }
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);

            if (attr == R.styleable.StrokedTextView_strokeColor) {
                strokeColor = a.getColor(i, -1);
            } else if (attr == R.styleable.StrokedTextView_strokeWidth) {
                strokeWidth = a.getFloat(i, -1);
            }
        }

        a.recycle();
    }

    /**
     * The outline is drawn first and the normal text on top, so the fill covers the inner half of
     * the stroke.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeColor == -1 || strokeWidth == -1 || getText() == null) {
            super.onDraw(canvas);
            return;
        }

        // Created once and reused on later draws to avoid allocating in onDraw.
        if (strokePaint == null) {
            strokePaint = new TextPaint();
        }

        TextPaint textPaint = getPaint();

        // Size, typeface, flags and alpha are copied so the outline lines up with the drawn
        // glyphs.
        strokePaint.setTextSize(textPaint.getTextSize());
        strokePaint.setTypeface(textPaint.getTypeface());
        strokePaint.setFlags(textPaint.getFlags());
        strokePaint.setAlpha(textPaint.getAlpha());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);

        String textValue = getText().toString();
        // Centered across the full view width. For example, a width of 300 and text 100 wide start
        // the outline at x = 100.
        canvas.drawText(textValue, (getWidth() - strokePaint.measureText(textValue)) / 2.0f,
                getBaseline(), strokePaint);

        super.onDraw(canvas);
    }

    /**
     * Returning false leaves alpha for the framework to apply.
     */
    @Override
    protected boolean onSetAlpha(int alpha) {
        return false;
    }
}
