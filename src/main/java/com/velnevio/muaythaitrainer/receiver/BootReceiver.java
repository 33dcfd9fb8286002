/*
 * After the device boots, restores the daily reminder alarm from the stored time and then enqueues
 * ReminderSetWorker. The alarm uses the "TIME_REMIND_DAILY" preference, "20:00" when unset, with
 * the same next-occurrence rule as scheduleDailyReminder. The worker is enqueued after the try
 * block, so it runs even when the stored time cannot be parsed.
 */
package com.velnevio.muaythaitrainer.receiver;

import androidx.work.OneTimeWorkRequest;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.work.WorkManager;

import com.velnevio.muaythaitrainer.service.ReminderSetWorker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.data.AppPreferences;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("HAHA1","restart alarm");
        // A broadcast without an action is ignored.
        if(action == null){
            return;
        }
        // Other actions reaching this receiver do nothing.
        if (action.equals("android.intent.action.BOOT_COMPLETED")|| action.equals("android.intent.action.QUICKBOOT_POWERON")) {
            String timeRemindDaily = AppPreferences.getInstance(context).preferences.getString("TIME_REMIND_DAILY", "20:00");
            // AlarmManager alarms do not survive a reboot, so the daily alarm has to be set again
            // here.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            try {
                Date date = format.parse(timeRemindDaily);
                Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                // This uses the same extra and request code 10000 as scheduleDailyReminder.
                // Both therefore refer to one PendingIntent, and the later call replaces the
                // earlier alarm.
                alarmIntent.putExtra("DAILY_TIME", true);
                // set schedule for alarm
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, date.getHours());
                calendar.set(Calendar.MINUTE, date.getMinutes());
                calendar.set(Calendar.SECOND, 0);
                // For example, a stored "20:00" at boot time 21:10 gives 20:00 the next day, while
                // at 18:00 it stays today.
                if (calendar.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) {
                    // if set alarm for next day
                    calendar.add(Calendar.DATE, 1);
                }
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(context, 10000, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                }
                else {
                    pendingIntent = PendingIntent.getBroadcast(context, 10000, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                if (alarmManager != null) {
                    Log.d("AlarmReceiver", "set reminder daily time=" + timeRemindDaily);
                    // The alarm repeats every INTERVAL_DAY from that first time, waking the device
                    // at the wall-clock time.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                }

            } catch (ParseException e) {
                // A stored time that does not parse leaves the daily alarm unset, yet execution
                // continues to the worker below.
                e.printStackTrace();
            }
            // run reminder worker
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ReminderSetWorker.class).build();
            // The request has no input data, so the worker gets nothing from this receiver.
            WorkManager.getInstance(context).enqueue(workRequest);

        }
    }
}
