// Stand-in for RuleView (com.zjun:rule-view): a horizontal ruler dragged under a fixed centre mark to pick a value in steps of 0.1.
package com.zjun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class RuleView extends View {

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    /**
     * The step is fixed at 0.1 with a number every 10 ticks, where the library takes the step and
     * the ticks per number as arguments to setValue.
     */
    private static final float STEP = 0.1f;
    private final float gap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0f;
    private float maxValue = 100f;
    /** The value under the centre mark while dragging, before rounding to a step. */
    private float position = 50f;
    private float currentValue = 50f;
    private float lastX;
    private OnValueChangedListener listener;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 8f * density;
        paint.setTextSize(14f * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the range and the value, kept inside the range and rounded to 0.1. */
    public void setValue(float minValue, float maxValue, float value) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        position = value;
        update();
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /** Clamps the position and tells the listener when the rounded value changed. */
    private void update() {
        position = Math.max(minValue, Math.min(maxValue, position));
        float value = Math.round(position * 10f) / 10f;
        if (value != currentValue) {
            currentValue = value;
            if (listener != null) {
                listener.onValueChanged(value);
            }
        }
        invalidate();
    }

    /** Dragging left moves the ruler left, so higher values come under the mark. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                position -= (event.getX() - lastX) / gap * STEP;
                lastX = event.getX();
                update();
                return true;
            // Release ends the move here, while the library's ruler keeps sliding in a fling and
            // then settles on a step.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                position = currentValue;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** A tick every 0.1, a long tick with its number every whole unit, and the centre mark. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float height = getHeight();
        int first = (int) Math.ceil((position - centre / gap * STEP) / STEP);
        int last = (int) Math.floor((position + centre / gap * STEP) / STEP);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        for (int i = first; i <= last; i++) {
            float value = i * STEP;
            if (value < minValue - STEP / 2 || value > maxValue + STEP / 2) {
                continue;
            }
            float x = centre + (value - position) / STEP * gap;
            boolean whole = i % 10 == 0;
            canvas.drawLine(x, 0, x, height * (whole ? 0.45f : 0.25f), paint);
            if (whole) {
                canvas.drawText(String.format(Locale.getDefault(), "%d", i / 10), x, height * 0.8f, paint);
            }
        }
        paint.setColor(Color.rgb(0, 150, 136));
        paint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        canvas.drawLine(centre, 0, centre, height * 0.55f, paint);
    }
}
