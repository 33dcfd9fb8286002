// Stand-in for MPAndroidChart's components.Description (com.github.PhilJay:MPAndroidChart): the chart's description line, which here has no text.
package com.github.mikephil.charting.components;

/**
 * This stub's Chart never draws it, while MPAndroidChart draws the default text at the chart's
 * lower right unless disabled.
 */
public class Description extends ComponentBase {
}
