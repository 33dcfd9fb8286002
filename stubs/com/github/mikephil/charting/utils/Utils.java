// Stand-in for MPAndroidChart's utils.Utils (com.github.PhilJay:MPAndroidChart): dp to pixel conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        // No Utils.init call is needed here, while MPAndroidChart returns dp unchanged until init
        // is called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
