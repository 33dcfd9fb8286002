// Stand-in for MPAndroidChart's utils.ColorTemplate (com.github.PhilJay:MPAndroidChart): the "no colour" marker.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /** Marks a colour that is not set; its alpha is 0, so drawing with it shows nothing. */
    public static final int COLOR_NONE = 0x00112233;
}
