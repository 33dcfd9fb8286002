/*
 * Checks the reminder screen from end to end: creating and editing reminders through its time
 * picker and weekday dialog, what is written to the WorkoutDatabase, the alarms set with
 * AlarmManager, and the rows in its list. A reminder always passes through two dialogs in order,
 * the time first and the weekdays second. Only the second dialog's positive button stores it. The
 * stored weekdays are a bit mask whose bit index is the position in the weekday list. Alarms are
 * read from Robolectric's shadow of the screen's alarm service.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import org.robolectric.RuntimeEnvironment;

import com.velnevio.muaythaitrainer.activity.ui.reminder.ReminderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.data.WorkoutDatabase;
import app.model.Reminder;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void reminderAddedOnMondayAndThursdayIsStoredWithItsAlarmsAndSwitchesOff() {
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        activity.findViewById(R.id.btn_add_reminder).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker before its positive button hands the time on to the weekday
        // dialog.
        timePicker.updateTime(7, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick(view, position, id) toggles the weekday at that position. Positions 1
        // and 4 come out as Mon and Thu further down.
        days.getListView().performItemClick(null, 1, 1);
        days.getListView().performItemClick(null, 4, 4);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the stored reminder and its alarms settle before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        Reminder stored = (Reminder) WorkoutDatabase.getInstance(app).getReminders().get(0);
        assertEquals("07:30", stored.time);
        // Bits 1 and 4 are set: 2 + 16 = 18.
        assertEquals((1 << 1) | (1 << 4), stored.repeat);
        assertEquals(1, stored.active);
        // Robolectric keeps alarms per context; the screen's context carries its language
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // There is one alarm per chosen weekday, each repeating every 7 days, which is 604,800,000
        // ms.
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarms.getScheduledAlarms().get(0).getIntervalMs());

        LinearLayout list = activity.findViewById(R.id.list_reminders);
        assertEquals("07:30", ((TextView) list.getChildAt(0).findViewById(R.id.txt_reminder_time)).getText().toString());
        assertEquals("Mon, Thu", ((TextView) list.getChildAt(0).findViewById(R.id.txt_reminder_days)).getText().toString());
        ((SwitchCompat) list.getChildAt(0).findViewById(R.id.sw_reminder)).setChecked(false);
        assertEquals(0, ((Reminder) WorkoutDatabase.getInstance(app).getReminders().get(0)).active);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void editingAOneShotReminderMovesItsAlarm() {
        // Inserted directly with no weekday bit set, so it is a one-shot reminder, listed as Once.
        // The id returned by the insert is kept on the object.
        Reminder once = new Reminder();
        once.time = "06:00";
        once.active = 1;
        once.id = WorkoutDatabase.getInstance(app).insertReminder(once);
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.list_reminders);
        assertEquals("Once", ((TextView) list.getChildAt(0).findViewById(R.id.txt_reminder_days)).getText().toString());

        // Tapping the row edits the reminder through the same two dialogs. Here the weekday dialog
        // is confirmed with nothing chosen.
        list.getChildAt(0).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(21, 15);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<Reminder> rows = WorkoutDatabase.getInstance(app).getReminders();
        // Still one row, because editing updates the stored reminder instead of adding another.
        assertEquals(1, rows.size());
        assertEquals("21:15", rows.get(0).time);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // An interval of 0 is a single, non-repeating alarm, now set for the new time.
        assertEquals(0, alarms.getScheduledAlarms().get(0).getIntervalMs());
    }
}
