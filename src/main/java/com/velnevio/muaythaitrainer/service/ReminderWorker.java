/*
 * Switches one reminder off by writing 0 to its active flag; the reminder id comes from the
 * REMINDER_ID input key.
 */
package com.velnevio.muaythaitrainer.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.data.WorkoutDatabase;

public class ReminderWorker extends Worker {

    @NonNull
    @Override
    public Result doWork() {
        Object id= getInputData().getKeyValueMap().get("REMINDER_ID");
        // A missing key or a non-Integer value becomes id 0, and the update then targets id 0.
        int reminderId=(id instanceof Integer)?(Integer)id:0;
        WorkoutDatabase.getInstance(getApplicationContext()).updateReminderActive(reminderId,0);
        return Result.success();
    }

    public ReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
