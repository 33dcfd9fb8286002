package app.workout.listeners;

import android.util.Log;

import com.velnevio.muaythaitrainer.activity.ui.workout.FinishedActivity;
import com.google.android.gms.tasks.OnSuccessListener;


public final class AnalyticsCallbacks implements OnSuccessListener<Object> {
    public static String concat(String first, String second) {
        return first + second;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is ignored; only success is logged.
        Void result = (Void) obj;
        int value = FinishedActivity.ZERO;
        Log.i("HAHA", "activitySegmentKB insert was successful!");
    }
}
