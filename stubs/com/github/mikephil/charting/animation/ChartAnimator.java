// Stand-in for MPAndroidChart's animation.ChartAnimator (com.github.PhilJay:MPAndroidChart): no animation is run, so charts draw at full size.
package com.github.mikephil.charting.animation;

/**
 * Empty here, unlike MPAndroidChart's, which holds animation phases and animate methods.
 */
public class ChartAnimator {
}
