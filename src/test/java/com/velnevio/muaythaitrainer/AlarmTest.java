/*
 * Robolectric tests of reminder scheduling. Each test arms alarms through AlarmReceiver or
 * BootReceiver and reads them back from the shadow AlarmManager. It then delivers a fired intent
 * by hand and checks the posted notification and the stored Reminder row. WorkManager is swapped
 * for one that runs its work inline, so anything a receiver enqueues has finished when onReceive
 * returns.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.velnevio.muaythaitrainer.activity.SplashActivity;
import com.velnevio.muaythaitrainer.receiver.AlarmReceiver;
import com.velnevio.muaythaitrainer.receiver.BootReceiver;
import com.velnevio.muaythaitrainer.receiver.MyFirebaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.Executor;

import app.data.WorkoutDatabase;
import app.model.Reminder;

/** The reminder alarms, their notification, the re-arm at boot and the push message. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadows expose what was scheduled and posted, without any real alarm firing.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @Before
    public void runWorkAtOnce() {
        // An executor that runs each task on the calling thread, so enqueued work completes before
        // the enqueue call returns.
        Executor now = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(now).setTaskExecutor(now).build();
        // setDelegate makes WorkManager.getInstance return this instance instead of initializing
        // the default one.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(now), true));
    }

    @After
    public void dropWorkManager() {
        // Cleared so the next test, which has a new application, does not get this one.
        WorkManagerImpl.setDelegate(null);
    }

    private Reminder reminder(String time, int repeat, int active) {
        Reminder stats = new Reminder();
        stats.time = time;
        stats.repeat = repeat;
        stats.active = active;
        // The reminder is stored first so the receivers find it in the database; its id comes from
        // the insert.
        stats.id = WorkoutDatabase.getInstance(app).insertReminder(stats);
        return stats;
    }

    @Test
    public void oneShotAlarmPostsTheWorkoutNotificationAndSwitchesTheReminderOff() {
        Reminder once = reminder("07:00", 0, 1);
        AlarmReceiver.scheduleReminders(app, once);
        // The armed alarm's PendingIntent is unwrapped to the Intent it would broadcast, and
        // onReceive is called with that Intent directly.
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();

        new AlarmReceiver().onReceive(app, fired);
        // Idling runs whatever the receiver posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = notifications.getNotification(1);
        assertEquals("Time to workout!", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("com.velnevio.muaythaitrainer.reminder", notification.getChannelId());
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // A repeat of 0 is a one-shot reminder, so firing it turns the stored row inactive.
        assertEquals(0, ((Reminder) WorkoutDatabase.getInstance(app).getReminders().get(0)).active);
    }

    @Test
    public void weeklyAlarmStaysOnAndDailyAlarmRepeatsEveryDay() {
        // Bit 3 alone marks one weekday, and a reminder with a weekday set stays active after it
        // fires.
        Reminder weekly = reminder("18:00", 1 << 3, 1);
        AlarmReceiver.scheduleReminders(app, weekly);
        new AlarmReceiver().onReceive(app, shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((Reminder) WorkoutDatabase.getInstance(app).getReminders().get(0)).active);
        assertEquals(1, notifications.size());

        AlarmReceiver.cancelAlarms(app, weekly);
        AlarmReceiver.scheduleDailyReminder(app, "20:30");
        // One alarm left shows that cancelAlarms removed the weekly one before the daily alarm was
        // added.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void bootSetsTheDailyAlarmAndTheActiveRemindersAgain() {
        // commit writes synchronously, so BootReceiver reads this daily time.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("TIME_REMIND_DAILY", "06:45").commit();
        reminder("07:30", (1 << 1) | (1 << 4), 1);
        reminder("09:00", 0, 0);

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        // The daily time plus the active reminder's two weekday bits give the three expected
        // alarms, and the inactive reminder adds none.
        assertEquals(3, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertTrue(alarm.getIntervalMs() == AlarmManager.INTERVAL_DAY || alarm.getIntervalMs() == AlarmManager.INTERVAL_DAY * 7);
        }
    }

    @Test
    public void pushMessagePostsItsTitleAndBody() {
        // The extras use Firebase's notification keys for title and body, the form in which a push
        // message reaches the messaging service.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.n.title", "New plan").putExtra("gcm.n.body", "Try the 30-day plan");
        // startCommand hands the intent to the service as if the system had delivered it.
        Robolectric.buildService(MyFirebaseService.class, message).create().startCommand(0, 1);

        Notification notification = notifications.getNotification(0);
        assertEquals("New plan", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try the 30-day plan", notification.extras.getString(Notification.EXTRA_TEXT));
        // Push notifications are posted with id 0 on the channel named by project_id, not on the
        // reminder channel.
        assertEquals(app.getString(R.string.project_id), notification.getChannelId());
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
