/*
 * A Google Tasks failure listener that logs the insert's failure at info level and has no other
 * effect.
 */
package app.workout.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;


public final class SegmentInsertFailureListener implements OnFailureListener {


    /**
     * Returns the builder's whole content, including anything already in it, e.g. a builder
     * holding "ab" plus "c" and "d" gives "abcd".
     */
    public static String appendPair(StringBuilder builder, String leftHandSide,
                                    String rightHandSide) {
        builder.append(leftHandSide);
        builder.append(rightHandSide);
        return builder.toString();
    }
    @Override
    public final void onFailure(Exception exception) {
        // Logs only the failure message, which prints as "null" if the exception has none.
        Log.i("HAHA", "There was a problem inserting the activitySegmentKB: " + exception.getLocalizedMessage());
    }
}
