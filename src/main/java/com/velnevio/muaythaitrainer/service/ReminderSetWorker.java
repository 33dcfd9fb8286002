/*
 * Reads every stored reminder from WorkoutDatabase and passes each active one to
 * AlarmReceiver.scheduleReminders to arm its alarm.
 */
package com.velnevio.muaythaitrainer.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.data.WorkoutDatabase;

import app.model.Reminder;

import com.velnevio.muaythaitrainer.receiver.AlarmReceiver;

import java.util.ArrayList;

/**
 * Re-arms alarms for stored reminders. Only entries whose active equals 1 are scheduled; all
 * others are skipped.
 */
public class ReminderSetWorker extends Worker {
    @NonNull
    @Override
    public Result doWork() {
        // The cast holds only when getReminders returns an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<Reminder> reminders = (ArrayList<Reminder>) WorkoutDatabase.getInstance(getApplicationContext()).getReminders();
        for (Reminder stats : reminders) {
            if(stats.active==1) {
                AlarmReceiver.scheduleReminders(getApplicationContext(),stats);
            }
        }
        // Success is reported whatever was scheduled, including when no reminder is stored or
        // active.
        return Result.success();
    }

    public ReminderSetWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
