/*
 * Computes BMI from the public weight and height, or uses startBmiVal, and maps it onto a fixed 15
 * to 40 scale. The scale is drawn as four coloured bands with a marker at the value. Setting the
 * fields does not redraw the view.
 */
package com.velnevio.muaythaitrainer.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velnevio.muaythaitrainer.R;

/**
 * BMI gauge: coloured bands from BMI 15 to 40 and a marker at the current value.
 */
public class BMIView extends View {
    /** Band limits and colours: underweight, normal, overweight, obese. */
    private static final float[] LIMITS = {15f, 18.5f, 25f, 30f, 40f};
    private static final int[] COLORS = {Color.rgb(66, 165, 245), Color.rgb(102, 187, 106), Color.rgb(255, 167, 38), Color.rgb(239, 83, 80)};

    /** kg */
    public float weight;
    /** m */
    public float height;
    /** The BMI shown until weight and height are set. */
    public float startBmiVal;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getBmiValue() {
        // Example: 70 kg at 1.75 m gives 70 / 3.0625, about 22.9, which is the normal band; a
        // weight or height of zero or less falls back to startBmiVal.
        return weight > 0 && height > 0 ? weight / (height * height) : startBmiVal;
    }

    public String getBodyDescription() {
        float bmi = getBmiValue();
        // Each check is strict, so exactly 18.5 already counts as normal, and values below 15
        // still read as underweight.
        if (bmi < LIMITS[1]) return getContext().getString(R.string.bmi_underweight);
        if (bmi < LIMITS[2]) return getContext().getString(R.string.bmi_normal);
        if (bmi < LIMITS[3]) return getContext().getString(R.string.bmi_overweight);
        return getContext().getString(R.string.bmi_obese);
    }

    private float toX(float bmi) {
        float clamped = Math.max(LIMITS[0], Math.min(LIMITS[4], bmi));
        // Clamping pins off-scale values to an edge; with no padding and width 500, BMI 22.9 lands
        // at 7.9 / 25 * 500, about 158.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * (clamped - LIMITS[0]) / (LIMITS[4] - LIMITS[0]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() * 0.4f;
        float bottom = getHeight() * 0.7f;
        // COLORS has one entry fewer than LIMITS, so band i spans LIMITS[i] to LIMITS[i+1].
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawRect(toX(LIMITS[i]), top, toX(LIMITS[i + 1]), bottom, paint);
        }
        float x = toX(getBmiValue());
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(x - 3, getHeight() * 0.2f, x + 3, getHeight() * 0.9f, paint);
    }
}
