/*
 * Keeps a rating clamped to 0..max and draws it as max circles in equal cells. When changes are
 * allowed, a released touch becomes a rating rounded up to the step, and the listener is told.
 * setStars does all the clamping and the redraw.
 */
package com.velnevio.muaythaitrainer.admodule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars, filled up to the rating; when it may change, a tap sets the rating to the tapped
 * star (rounded up to the step) and tells the listener.
 */
public class CustomRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float stars;
    private int max = 5;
    private float step = 1f;
    private boolean canChange;
    private OnRatingChangeListener listener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStars(float stars) {
        this.stars = Math.max(0, Math.min(max, stars));
        invalidate();
    }

    public float getStars() {
        return stars;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /** Whole stars when true, else half stars. */
    public void setStep(boolean wholeStars) {
        this.step = wholeStars ? 1f : 0.5f;
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setOnStarChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without the width check, a tap before layout would divide by zero in the ratio below.
        if (!canChange || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: width 500, max 5 and a tap at 230 give raw 2.3, so whole steps set 3 and
            // half steps set 2.5 (ceil of 4.6 is 5, times 0.5); taps past either edge are clamped
            // by setStars.
            float raw = event.getX() / getWidth() * max;
            setStars((float) Math.ceil(raw / step) * step);
            if (listener != null) {
                listener.onRatingChange(stars);
            }
        }
        // Consuming ACTION_DOWN as well is what lets the later ACTION_UP reach this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = (float) getWidth() / max;
        // Width 500, max 5 and height 60 give cells 100 wide and a radius of 24.
        float radius = Math.min(size, getHeight()) / 2f * 0.8f;
        for (int i = 0; i < max; i++) {
            // A cell is filled when its index is below the rating, so 2.5 fills cells 0, 1 and 2.
            paint.setColor(i < stars ? 0xFFFFC107 : 0xFFBDBDBD);
            canvas.drawCircle(size * i + size / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
