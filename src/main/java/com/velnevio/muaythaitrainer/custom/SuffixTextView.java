/*
 * Text view that shows a suffix on its right, drawn by a compound drawable at half the text size
 * and in the hint color. The suffix is measured with a leading space during onMeasure, and that
 * width is added to the right compound padding so the main text leaves room for it.
 */
package com.velnevio.muaythaitrainer.custom;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.dialogs.SuffixTextViewDrawable;

public class SuffixTextView extends TextView {
    public String suffix;
    public float suffixWidth;

    public TextPaint suffixPaint;

    public SuffixTextViewDrawable suffixDrawable;

    public SuffixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        getResources();

        suffixPaint = new TextPaint();
        // Half the view's text size, so the suffix is smaller than the value beside it.
        suffixPaint.setTextSize(getTextSize()/2);
        suffixPaint.setColor(getCurrentHintTextColor());
        suffixPaint.setTextAlign(Paint.Align.RIGHT);

        suffixDrawable = new SuffixTextViewDrawable(this);
    }

    @Override
    public int getCompoundPaddingRight() {
        // Rounded up to whole pixels, so the reserved space is never narrower than the measured
        // suffix.
        return super.getCompoundPaddingRight() + (int) Math.ceil(suffixWidth);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (suffix != null) {
            // The width is only recomputed while measuring, and a null suffix leaves the previous
            // width in place.
            suffixWidth = suffixPaint.measureText(" " + suffix);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        // Installing the drawable triggers a new layout, and that is when the width above is
        // updated.
        setCompoundDrawables(null, null, suffixDrawable, null);
    }
}
