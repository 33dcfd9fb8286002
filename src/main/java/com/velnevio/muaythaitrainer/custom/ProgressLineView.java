/*
 * Draws a segmented horizontal progress bar: max equal slots split by thin separator marks, one
 * filled block per whole unit of progress, and a thumb block sized by the fractional part. Colors,
 * max and progress come from XML attributes in the constructor and change through setMax and
 * setProgress, which trigger a redraw. onMeasure stores the offered width in lineWidth, and onDraw
 * rebuilds every rectangle from lineWidth, max and progress on each pass.
 */
package com.velnevio.muaythaitrainer.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velnevio.muaythaitrainer.R;

import java.util.ArrayList;

public class ProgressLineView extends View {

  /**
   * lineWidth is overwritten by onMeasure unless the width spec is UNSPECIFIED; lineHeight is used
   * only for measuring.
   */
  public int lineWidth = 600;
  public int lineHeight = 15;
  public float progress = 5.5f;
  public int max = 10;
  public Paint paint = null;
  public int progressColor = Color.parseColor("#32cd32");
  public int thumbColor = Color.parseColor("#3CB371");
  public int trackColor = Color.parseColor("#C0C0C0");
  public int segmentColor = Color.parseColor("#FFFFFF");
  public RectF progressRect;
  public RectF barRect = null;
  public RectF trackRect = null;
  public ArrayList segmentRects;
  public ArrayList filledSegmentRects;
  
  public ProgressLineView(Context context, AttributeSet attrs) {
    // The initializer values for max, progress and the four colors are all replaced here, so
    // missing attributes fall back to the getter defaults rather than to those initializers.
    super(context, attrs);
    // Each value is read at its index in R.styleable.ProgressLineView. max
    // defaults to 1 and progress to 0.
    TypedArray listAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressLineView, 0, 0);

    // Get values from xml attributes
    max = listAttrs.getInteger(R.styleable.ProgressLineView_plv4Max, 1);
    progressColor = listAttrs.getColor(R.styleable.ProgressLineView_plv3ProgressColor, Color.GREEN);
    trackColor = listAttrs.getColor(R.styleable.ProgressLineView_plv2TrackColor, Color.GRAY);
    thumbColor = listAttrs.getColor(R.styleable.ProgressLineView_plv1ThumbColor, Color.YELLOW);
    segmentColor = listAttrs.getColor(R.styleable.ProgressLineView_plv6SegmentColor, Color.WHITE);
    progress = listAttrs.getFloat(R.styleable.ProgressLineView_plv5Progress, 0);
  }

  @Override
  @SuppressLint("DrawAllocation")
  public void onDraw(Canvas canvas) {
    
    super.onDraw(canvas);

    // Get views origin coordinates, apply padding
    int top = getPaddingTop();
    // The bar height is fixed at 20 pixels below the top padding, whatever height onMeasure gave
    // the view.
    int bottom = getPaddingTop() + 20;
    int width = lineWidth;

    // Init paint
    paint = new Paint();
    segmentRects = new ArrayList();
    filledSegmentRects = new ArrayList();

    // Calc filled bar width
    barRect = new RectF(0, top, width, bottom);
    trackRect = new RectF(0, top, width, bottom);
    float wholeUnits = progress;
    // The fractional part sizes the thumb, so 5.5 gives 0.5 and wholeUnits 5.
    double fraction = ((wholeUnits % 1));
    wholeUnits = (int) wholeUnits;

    // Calc step between segments
    int step = lineWidth / max;
    int segmentLen = lineWidth / 200;
    int stepSegment = step - (int) (segmentLen * .9);
    int newStep = stepSegment + segmentLen; // step with segment

    // Build segments
    int stepX = stepSegment;
    // Separators start at stepSegment and repeat every newStep: x = 58, 119, 180 and so on, each
    // segmentLen wide.
    for (int i = 0; i < max; i++) {
      segmentRects.add(new RectF(stepX, top, stepX + segmentLen, bottom));

      stepX += newStep;
    }

    // Build filled parts, one per whole progress unit
    for (int i = 0; i < wholeUnits; i++) {
      // Block i spans i*newStep to i*newStep + stepSegment, the gap before separator i: for i = 1,
      // 61 to 119.
      RectF filledSegment = new RectF(i * newStep, top, (i * newStep) + stepSegment, bottom);
      filledSegmentRects.add(filledSegment);
    }

    double thumbWidth = fraction * newStep;
    // The thumb starts where the whole blocks end: progress 5.5 gives 5 * 61 = 305, running to 305
    // + 30.5 = 335.5.
    progressRect = new RectF((int) (wholeUnits * newStep), top, (float) ((wholeUnits * newStep) + thumbWidth), bottom);

    // Draw bar background
    paint.setColor(progressColor);
    canvas.drawRect(barRect, paint);

    paint.setColor(trackColor);
    // The track covers the same rectangle as the bar just drawn; separators, filled blocks and the
    // thumb are then painted over it in that order.
    canvas.drawRect(trackRect, paint);

    // Draw segments
    paint.setColor(segmentColor);
    for (Object segmentObj : segmentRects) {
      RectF segment = (RectF) segmentObj;
      canvas.drawRect(segment, paint);
    }

    // Draw filled bar progress
    paint.setColor(progressColor);
    for (Object segmentObj : filledSegmentRects) {
      RectF segment = (RectF) segmentObj;
      canvas.drawRect(segment, paint);
    }

    // Draw progress thumb
    paint.setColor(thumbColor);
    canvas.drawRect(progressRect, paint);

  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

    // Get width
    int width;
    switch (widthMode) {
      case View.MeasureSpec.EXACTLY:  // exact value
        width = widthSize;
        // Both EXACTLY and AT_MOST take the spec size as the drawing width, so the bar spans
        // whatever width the parent offers.
        lineWidth = width;
        break;
      case View.MeasureSpec.AT_MOST:  // wrap_content
        width = View.MeasureSpec.getSize(widthMeasureSpec);
        lineWidth = width;
        break;
      default:    // unspecified
        // With no constraint the current lineWidth is kept, 600 before any measure changed it.
        width = lineWidth;
        break;
    }

    // Get height
    int height;
    switch (heightMode) {
      case View.MeasureSpec.EXACTLY:  // exact value
        height = heightSize;
        break;
      case View.MeasureSpec.AT_MOST:  // wrap_content
        // wrap_content asks for lineHeight, 15, capped by the available size.
        height = Math.min(lineHeight, heightSize);
        break;
      default:    // unspecified
        height = lineHeight;
        break;
    }

    setMeasuredDimension(width, height);
  }

  public void setMax(int maxOfBar) {
    max = maxOfBar;
    // invalidate schedules onDraw, which recomputes every slot from the new value.
    invalidate();
  }

  public void setProgress(float progress) {
    // Only the whole part fills blocks and the fraction sizes the thumb, so 3.25 draws three
    // blocks and a thumb a quarter of newStep wide.
    this.progress = progress;
    invalidate();
  }
}
