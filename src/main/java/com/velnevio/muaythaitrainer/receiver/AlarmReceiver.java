/*
 * Schedules reminder alarms with AlarmManager and, when one fires, posts the workout notification.
 * scheduleReminders sets either one single alarm or one weekly repeating alarm per weekday bit of
 * a Reminder, keyed by request codes derived from its id, and cancelAlarms rebuilds the same codes
 * to remove them. scheduleDailyReminder keeps one daily alarm under the fixed code 10000.
 * onReceive handles each firing: it holds a short wake lock, posts a notification that opens
 * SplashActivity, and for single alarms enqueues ReminderWorker with the reminder id.
 */
package com.velnevio.muaythaitrainer.receiver;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import androidx.work.Data;

import androidx.work.WorkManager;

import androidx.core.app.NotificationCompat;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.SplashActivity;
import com.velnevio.muaythaitrainer.service.ReminderWorker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.model.Reminder;

public class AlarmReceiver extends BroadcastReceiver {

    @SuppressLint({"WakelockTimeout", "InvalidWakeLockTag"})
    @Override
    public void onReceive(Context context, Intent intent) {
        // The wake lock expires on its own after one second if the release at the end of this
        // method is not reached first.
        final int WAKE_LOCK_TIMEOUT_MS = 1000;

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = null;
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "muay_thai_workout");
        }
        if (wakeLock != null) {
            wakeLock.acquire(WAKE_LOCK_TIMEOUT_MS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            NotificationChannel channel = new NotificationChannel("com.velnevio.muaythaitrainer.reminder", "Reminder", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Repeating this on every alarm leaves an existing channel's importance unchanged.
            notificationManager.createNotificationChannel(channel);
        }

        Intent notifyIntent = new Intent(context, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TASK
        // removes the existing task so the app opens fresh at SplashActivity.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_UPDATE_CURRENT reuses request code 0 and replaces the extras of an existing
        // matching PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel id must match the channel created above for the notification to appear on
        // API 26+.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.velnevio.muaythaitrainer.reminder");

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // The priority set in this step is replaced by the setPriority call further down.
            builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
        }
        // The second argument is the drawable level used when the icon is a level-list.
        builder.setSmallIcon(R.drawable.ic_small_muay_thai, 1);
        builder.setContentTitle(context.getString(R.string.txt_time_to_workout));
        builder.setContentIntent(contentIntent);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setAutoCancel(true);
        // set large icon on API 23+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.ic_muay_thai));
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null){
            // Notification id 1 is fixed, so a new reminder replaces the one still shown from an
            // earlier alarm.
            notificationManager.notify(1, builder.build());
        }

        Bundle bundle = intent.getExtras();
        // Only single alarms set ONE_TIME to true, so weekly alarms, daily alarms and broadcasts
        // without extras all take the else branch.
        if (bundle != null && bundle.getBoolean("ONE_TIME")) {
            Log.d("AlarmReceiver", "onReceive one time notification!!!");
            // For one-shot alarms ID_ONE_TIME carries stats.id. It reads as 0 if absent.
            Data inputData = new Data.Builder().putInt("REMINDER_ID", bundle.getInt("ID_ONE_TIME")).build();
            WorkRequest workRequest = new OneTimeWorkRequest.Builder(ReminderWorker.class).
                    setInputData(inputData).
                    build();
            WorkManager.getInstance(context).enqueue(workRequest);
        }
        else {
            Log.d("AlarmReceiver", "onReceive repeat notification!!!");
        }

        if (wakeLock != null) {
            // Releasing here ends the wake lock before its one-second timeout when the work above
            // finishes sooner.
            wakeLock.release();
        }
    }

    /**
     * Cancels the single-alarm code first and then each weekday code, so it clears whichever mode
     * was last scheduled for this id. The intents here carry no extras, and extras play no part in
     * matching PendingIntents.
     */
    public static void cancelAlarms(Context context, Reminder stats) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Request code stats.id * 10 is the one-shot slot. For example, id 3 cancels
                // code 30.
                pendingIntent = PendingIntent.getBroadcast(context, stats.id * 10, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
            }
            else {
                pendingIntent = PendingIntent.getBroadcast(context, stats.id * 10, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }
            alarmManager.cancel(pendingIntent);

            // repeat is a weekday bitmask, from bit 0 for Sunday to bit 6 for Saturday. A value
            // of 0 means no weekly alarms exist.
            if (stats.repeat > 0) {
                for (int i = 0; i < 7; i++) {
                    // Only weekday codes whose bit is set are rebuilt, so stats.repeat must hold
                    // the value the alarms were scheduled with.
                    if (((stats.repeat >> i) & 1) == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // This uses the same code scheme as scheduleReminders. Score 3 with
                            // repeat 5 (bits 0 and 2) cancels codes 30 and 32.
                            pendingIntent = PendingIntent.getBroadcast(context, stats.id * 10 + i, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
                        }
                        else {
                            pendingIntent = PendingIntent.getBroadcast(context, stats.id * 10 + i, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        alarmManager.cancel(pendingIntent);
                    }
                }
            }
        }
    }

    /**
     * Registers a high-importance channel with id "default". The reminder notification in
     * onReceive posts on its own channel instead.
     */
    public static void createNotificationChannels(Context context) {
        Log.d("AlarmReceiver", "createNotificationChannels!!!!");
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("default", "Default", importance);
            channel.setDescription("Default notification channel");
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Sets one alarm that repeats daily at time, given as "HH:mm", under the fixed request code
     * 10000. Setting an alarm with the same PendingIntent replaces the earlier daily alarm.
     */
    public static void scheduleDailyReminder(Context context, String time) {
        Log.d("AlarmReceiver", "scheduleDailyReminder " + time);
        // Used only to log the computed alarm time.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm dd-MM-yyyy");

        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("DAILY_TIME", true);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 10000, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            pendingIntent = PendingIntent.getBroadcast(context, 10000, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());

        try {
            // Only the hour and minute of the parsed Date are used; they are copied onto today's
            // date below.
            Date date = format.parse(time);
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            // set schedule for alarm
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, date.getHours());
            calendar.set(Calendar.MINUTE, date.getMinutes());
            calendar.set(Calendar.SECOND, 0);
            // A time already past today moves one day ahead. For example, "07:30" at 09:00 gives
            // 07:30 tomorrow, while "21:00" at 09:00 stays today.
            if (calendar.getTimeInMillis() < currentTimeMillis) {
                calendar.add(Calendar.HOUR_OF_DAY, 24);
            }
            Log.d("AlarmReceiver", "scheduleDailyReminder at time =" + dateFormat.format(calendar.getTimeInMillis()));
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            long intervalMillis = AlarmManager.INTERVAL_DAY;
            // RTC_WAKEUP wakes the device at the wall-clock time, and the alarm then repeats every
            // INTERVAL_DAY.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intervalMillis, pendingIntent);

        } catch (Exception e) {
            // Any failure, including an unparsable time, is only logged, and this call then sets
            // no alarm.
            e.printStackTrace();
            Log.d("AlarmReceiver", "scheduleDailyReminder error: " + e.toString());
        }

    }

    /**
     * Schedules a reminder from stats. time is the "HH:mm" time, id its id, and repeat its
     * weekday bitmask (0 for a single alarm).
     */
    public static void scheduleReminders(Context context, Reminder stats) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        DateFormat dateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault());
        try {
            PendingIntent pendingIntent;
            // An unparsable time is caught below, and nothing is scheduled.
            Date date = format.parse(stats.time);
            if (stats.repeat == 0) {// single shot alarm
                // A single alarm at the next occurrence of the time, under request code id *
                // 10.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, date.getHours());
                calendar.set(Calendar.MINUTE, date.getMinutes());
                calendar.set(Calendar.SECOND, 0);
                // For example, a "06:00" reminder saved at 08:15 fires at 06:00 the next day.
                if (calendar.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) {
                    // if set alarm for next day
                    calendar.add(Calendar.DATE, 1);
                }
                Intent intent = new Intent(context, AlarmReceiver.class);
                // ONE_TIME true makes onReceive enqueue ReminderWorker for stats.id when this
                // alarm fires.
                intent.putExtra("ONE_TIME", true);
                intent.putExtra("ID_ONE_TIME", stats.id);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(context, stats.id * 10, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                }
                else {
                    // Before API 31 this PendingIntent is created with FLAG_ONE_SHOT, so it can be
                    // sent only once.
                    pendingIntent = PendingIntent.getBroadcast(context, stats.id * 10, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                }
                if (alarmManager != null) {
                    // On API 19+ set is not exact, so the system may deliver the alarm somewhat
                    // late.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
            else {// normal repeat feature
                for (int j = 0; j < 7; j++) {
                    // Bit j selects Calendar day j + 1, since Calendar numbers Sunday as 1 through
                    // Saturday as 7. For example, repeat 34 has bits 1 and 5, giving Monday and
                    // Friday alarms under codes id * 10 + 1 and id * 10 + 5.
                    if (((stats.repeat >> j) & 1) == 1) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, date.getHours());
                        calendar.set(Calendar.MINUTE, date.getMinutes());
                        calendar.set(Calendar.SECOND, 0);
                        // Setting DAY_OF_WEEK moves the date within the current calendar week,
                        // which can land before today. The check below then pushes it one week
                        // ahead.
                        calendar.set(Calendar.DAY_OF_WEEK, j + 1);
                        if (calendar.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) {
                            // if set alarm for next week
                            calendar.add(Calendar.DATE, 7);
                        }

                        Log.d("AlarmReceiver", "set alarm on :" + date.getHours() + " : " + date.getMinutes() + dateFormat.format(calendar.getTime()));
                        Intent intent = new Intent(context, AlarmReceiver.class);
                        // ONE_TIME false keeps onReceive from enqueueing ReminderWorker for weekly
                        // alarms.
                        intent.putExtra("ONE_TIME", false);
                        // Request code id * 10 + j gives each weekday its own PendingIntent.
                        // Codes stay distinct across reminders while j is 0..6.
                        intent.putExtra("ID_ONE_TIME", stats.id * 10 + j);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getBroadcast(context, stats.id * 10 + j, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        else {
                            pendingIntent = PendingIntent.getBroadcast(context, stats.id * 10 + j, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        if (alarmManager != null) {
                            // Each weekday alarm repeats every seven days from its first
                            // occurrence.
                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                        }
                    }
                }
            }

        } catch (ParseException e) {
            // Only a parse failure is caught, and it happens before any alarm is set.
            e.printStackTrace();
        }


    }
}
