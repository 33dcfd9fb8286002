/*
 * Observer that writes each entry of an emitted list to the debug log, plus two static helpers
 * that turn integer codes into label strings.
 */
package app.workout.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.model.Entry;

import java.util.List;

public final class WorkoutLogObserver implements Observer<Object> {
    @Override
    public void onChanged(Object o) {
        // The unchecked cast relies on the observed data emitting a List of Entry.
        List<Entry> list = (List) o;

        for (Entry entry : list) {
            // Debug logging only: prints each entry's name and clamped calories, and leaves the
            // list unchanged.
            Log.d("HAHA", new StringBuilder(" name:").append(entry.name).append(" calories:").append(entry.getClampedCalories()).toString());
        }
    }


    /**
     * Maps codes 1 to 4 to fixed labels; any other value, including 0, yields the string "null",
     * not a null reference.
     */
    public static String describeStatus(int workInfoState) {
        if (workInfoState == 1)
            return "OK";

        if (workInfoState == 2)
            return "TRANSIENT_ERROR";

        if (workInfoState == 3)
            return "FATAL_ERROR";

        return workInfoState == 4 ? "INVALID_PAYLOAD" : "null";
    }

    /**
     * Same scheme for codes 1 to 3; e.g. 2 gives SWITCH_TO_SOURCE_SERVICE and 5 gives "null".
     */
    public static String describeCommand(int command) {
        if (command == 1)
            return "INITIALIZE";

        if (command == 2)
            return "SWITCH_TO_SOURCE_SERVICE";

        return command == 3 ? "DECODE_DATA" : "null";
    }
}
