package app.data;

import android.content.Context;

import java.util.ArrayList;

import app.model.Stats;

/**
 * Whether any row of the reminder table is switched on.
 */
public final class ReminderSettings {
    public Context context;

    public ReminderSettings(Context context) {
        this.context = context;
    }

    public boolean getState() {
        for (Stats stats : (ArrayList<Stats>) WorkoutDatabase.getInstance(context).getReminders()) {
            if (stats.attempts == 1) {
                return true;
            }
        }
        return false;
    }
}
