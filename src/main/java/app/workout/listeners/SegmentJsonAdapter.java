package app.workout.listeners;

import android.util.Log;

import com.velnevio.muaythaitrainer.activity.ui.workout.FinishedActivity;
import com.google.android.gms.tasks.OnFailureListener;


public final class SegmentJsonAdapter implements OnFailureListener {


    public static String appendPair(StringBuilder builder, String leftHandSide,
                                    String rightHandSide) {
        builder.append(leftHandSide);
        builder.append(rightHandSide);
        return builder.toString();
    }
    @Override
    public final void onFailure(Exception exception1) {
        int value = FinishedActivity.ZERO;
        // Logs only the failure message, which prints as "null" if the exception has none.
        Log.i("HAHA", "There was a problem inserting the activitySegmentKB: " + exception1.getLocalizedMessage());
    }
}
