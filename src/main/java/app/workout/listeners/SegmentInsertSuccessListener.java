/*
 * A Google Tasks success listener that only logs at info level.
 */
package app.workout.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;


public final class SegmentInsertSuccessListener implements OnSuccessListener<Object> {
    /**
     * Plain string concatenation; a null argument appears as "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is ignored; only success is logged.
        Log.i("HAHA", "activitySegmentKB insert was successful!");
    }
}
