// Stand-in for MPAndroidChart's components.YAxis (com.github.PhilJay:MPAndroidChart): a left or right value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;
    private final float mSpacePercentBottom = 10f;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        // Labels sit centred on their grid line unless an offset moves them.
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** Room above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    /** This stand-in never inverts an axis. */
    public boolean isInverted() {
        return false;
    }

    /** Adds the top and bottom space to the data range; a fixed minimum gets no bottom space. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        // Space comes from the already widened range, so values all at 5 give 3.8 to 6.2.
        // MPAndroidChart takes it from the flat range and gives 4 to 6.
        float range = mAxisRange;
        if (!mCustomAxisMin) {
            mAxisMinimum -= range / 100f * mSpacePercentBottom;
        }
        mAxisMaximum += range / 100f * mSpacePercentTop;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
