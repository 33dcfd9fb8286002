/*
 * The whole list is rebuilt from the database after every save, so the rows shown match the stored
 * ones. Edits work on a copy of the row, which goes to saveReminder with the untouched original,
 * so the old alarms can be cancelled by their old time and days before new ones are set. Adding
 * follows the same path with a null original, which leads to an insert instead of an update.
 */
package com.velnevio.muaythaitrainer.activity.ui.reminder;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.receiver.AlarmReceiver;

import java.util.ArrayList;
import java.util.Locale;

import app.data.LanguageHelper;
import app.data.WorkoutDatabase;
import app.model.Reminder;

/**
 * The rows of the reminder table: a tap edits the time and weekdays, the switch turns one on or
 * off, and the button adds one. Reminder holds a row: id, time = "HH:mm", repeat = weekday
 * bits (bit 0 = Sunday, none = once), active.
 */
public class ReminderActivity extends AppCompatActivity {
    public LinearLayout listReminders;
    public WorkoutDatabase database;

    @Override
    public void attachBaseContext(Context base) {
        String language = PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");
        // Same language rule as the main screen: the first two letters of the stored code, else
        // the device language.
        super.attachBaseContext(LanguageHelper.applyLanguage(base, language.length() > 2 ? language.substring(0, 2) : language.isEmpty() ? Locale.getDefault().getLanguage() : language));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        database = WorkoutDatabase.getInstance(this);
        listReminders = findViewById(R.id.list_reminders);
        findViewById(R.id.btn_add_reminder).setOnClickListener(v -> editReminder(null));
        showReminders();
    }

    public void showReminders() {
        // Old rows are removed first, otherwise each refresh would add a second copy of every row.
        listReminders.removeAllViews();
        for (Reminder stats : (ArrayList<Reminder>) database.getReminders()) {
            View row = getLayoutInflater().inflate(R.layout.item_reminder, listReminders, false);
            ((TextView) row.findViewById(R.id.txt_reminder_time)).setText(stats.time);
            ((TextView) row.findViewById(R.id.txt_reminder_days)).setText(daysText(stats.repeat));
            SwitchCompat switchActive = row.findViewById(R.id.sw_reminder);
            switchActive.setChecked(stats.active == 1);
            // setChecked above runs before this listener is attached, so filling the row does not
            // trigger a save.
            switchActive.setOnCheckedChangeListener((button, checked) -> {
                // The switch saves a copy, so the captured row keeps its old values for cancelling
                // its alarms.
                Reminder changed = copyOf(stats);
                changed.active = checked ? 1 : 0;
                saveReminder(stats, changed);
            });
            row.setOnClickListener(v -> editReminder(stats));
            listReminders.addView(row);
        }
    }

    public String daysText(int repeat) {
        if (repeat == 0) {
            return getString(R.string.txt_once);
        }
        // 127 is all seven bits set, Sunday through Saturday.
        if (repeat == 127) {
            return getString(R.string.txt_every_day);
        }
        String[] days = getResources().getStringArray(R.array.reminder_days);
        StringBuilder text = new StringBuilder();
        // Example: repeat 34 has bits 1 and 5 set, giving days[1] and days[5] of reminder_days
        // joined by a comma.
        for (int i = 0; i < 7; i++) {
            if (((repeat >> i) & 1) == 1) {
                text.append(text.length() > 0 ? ", " : "").append(days[i]);
            }
        }
        return text.toString();
    }

    /** Asks the time, then the weekdays; a new reminder (old == null) starts switched on. */
    public void editReminder(Reminder old) {
        // Editing a copy means cancelling either dialog leaves the stored and shown row unchanged.
        Reminder stats = old == null ? new Reminder() : copyOf(old);
        if (old == null) {
            stats.time = "08:00";
            stats.active = 1;
        }
        // Expects time as "HH:mm"; the two parts seed the 24-hour picker.
        String[] time = stats.time.split(":");
        new TimePickerDialog(this, (picker, hour, minute) -> {
            // Example: hour 7 and minute 5 become "07:05".
            stats.time = String.format(Locale.US, "%02d:%02d", hour, minute);
            boolean[] checked = new boolean[7];
            for (int i = 0; i < 7; i++) {
                checked[i] = ((stats.repeat >> i) & 1) == 1;
            }
            // The weekday dialog starts with the row's current bits checked; each toggle sets or
            // clears bit day, e.g. checking the third item ORs in 4.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.title_reminder)
                    .setMultiChoiceItems(R.array.reminder_days, checked, (dialog, day, on) ->
                            stats.repeat = on ? stats.repeat | (1 << day) : stats.repeat & ~(1 << day))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> saveReminder(old, stats))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    /** Stores the row, cancels the alarms of its old form and sets them again when it is on. */
    public void saveReminder(Reminder old, Reminder stats) {
        if (old == null) {
            // insertReminder returns the new id, which is kept on the row so the scheduled alarms
            // and later edits use it.
            stats.id = database.insertReminder(stats);
        } else {
            // Alarms are cancelled with the old row's values before the new ones are written,
            // which matters when the time or days changed.
            AlarmReceiver.cancelAlarms(this, old);
            database.updateReminder(stats);
        }
        // A row switched off has its alarms cancelled above and none set again.
        if (stats.active == 1) {
            AlarmReceiver.scheduleReminders(this, stats);
        }
        showReminders();
    }

    /**
     * A field-by-field copy of id, time, repeat and active.
     */
    public Reminder copyOf(Reminder stats) {
        Reminder copy = new Reminder();
        copy.id = stats.id;
        copy.time = stats.time;
        copy.repeat = stats.repeat;
        copy.active = stats.active;
        return copy;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
