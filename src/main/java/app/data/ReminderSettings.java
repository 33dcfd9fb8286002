/*
 * Reports whether reminders are on by scanning the reminder table.
 */
package app.data;

import android.content.Context;

import java.util.ArrayList;

import app.model.Reminder;

/**
 * Whether any row of the reminder table is switched on.
 */
public final class ReminderSettings {
    public Context context;

    public ReminderSettings(Context context) {
        this.context = context;
    }

    public boolean getState() {
        for (Reminder reminder : (ArrayList<Reminder>) WorkoutDatabase.getInstance(context).getReminders()) {
            // Only a value of exactly 1 counts as on. The first match ends the scan, and an empty
            // table gives false.
            if (reminder.active == 1) {
                return true;
            }
        }
        return false;
    }
}
