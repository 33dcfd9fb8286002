/*
 * Drives the workout-finished screen under Robolectric with the same extras a finished workout
 * carries: a course, day index 0, the day's item list and a saved Entry. The open helper seeds the
 * rating-prompt preferences and builds the activity, and setUp adds two reminder rows before each
 * test. Each test then reads the screen's fields, clicks its buttons and checks the intents it
 * starts. The rating test calls open several times with different open counts to show when the
 * rating dialog appears and where each star count leads.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.velnevio.muaythaitrainer.activity.ui.reminder.ReminderActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.FinishedActivity;
import com.velnevio.muaythaitrainer.custom.DialogRating;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.dialogs.FeedbackDialog;
import app.model.Course;
import app.model.Entry;
import app.model.ItemList;

/**
 * The finished screen as DoWorkoutActivity opens it: the day's extras plus the saved HISTORY entry.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishedTest extends AppTest {
    /**
     * Shared by setUp, open and the assertions; its workoutDatabase, storage and package name feed
     * both the seeded data and the expected texts.
     */
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Robolectric's media player cannot prepare a source it has no info for, so every source
        // gets a 1000 ms duration and no preparation delay, which lets the cheer start playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Two active reminders whose times the screen later joins into " 08:00, 19:30".
        app.workoutDatabase.database.execSQL("insert into reminder(time, repeat, active) values ('08:00', 0, 1), ('19:30', 127, 1)");
    }

    private FinishedActivity open(int openCount) {
        // commit writes synchronously, so the activity sees these values when it starts; IS_RATED
        // is never touched here and carries over between calls within one test.
        prefs.edit().putBoolean("IS_SHOW_RATE", true).putInt("OPEN_COUNT", openCount).commit();
        ItemList day = new ItemList();
        day.title = "Day 1";
        day.addItem(new ItemList.Point(0, 30));
        day.addItem(new ItemList.Point(6, 10));
        Entry history = new Entry();
        history.name = "30-Day Muay Thai Starter - Day 1";
        history.calories = 123;
        history.startTime = 1_000_000L;
        // The duration is 754,321 ms, which is 754 s or 12 min 34 s, and the screen shows it as
        // "12:34"; the two points added above give the exercise count "2".
        history.endTime = 1_000_000L + 754_321L;
        Course course = app.storage.getPlansById().get(1);
        Intent intent = new Intent(app, FinishedActivity.class).putExtra("PLAN", course).putExtra("DAY_NUMBER", 0)
                .putExtra("PLAN_OBJECT", day).putExtra("HISTORY", history);
        // setup runs create, start and resume, and the idle after it runs what those posted, such
        // as showing the rating dialog.
        FinishedActivity activity = Robolectric.buildActivity(FinishedActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(FinishedActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void rate(DialogRating dialog, float fraction) {
        int width = dialog.mRatingBar.getWidth();
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at x = width * fraction sets the bar's stars from that spot: 0.5 gives 3
        // stars and 1 gives a full bar, as the test asserts. The rate button then submits the
        // rating.
        dialog.mRatingBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, width * fraction, 5, 0));
        dialog.getView().findViewById(R.id.btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheSessionTheRemindersAndTheCheer() {
        FinishedActivity activity = open(0);
        assertEquals("123", text(activity, R.id.txt_kcal_count));
        assertEquals("2", text(activity, R.id.txt_exercise_count));
        assertEquals("12:34", text(activity, R.id.txt_time_count));
        assertEquals("Day 1 " + app.getString(R.string.txt_completed), text(activity, R.id.tv_completed));
        assertEquals(" 08:00, 19:30", text(activity, R.id.txt_reminder_set));
        assertEquals(R.raw.cheer, shadowOf(activity.mediaPlayer).getSourceResId());
        assertTrue(activity.mediaPlayer.isPlaying());
        // With OPEN_COUNT 0 no rating dialog is added under the tag "rate".
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rate"));

        activity.findViewById(R.id.btn_share).performClick();
        // Share and feedback start a chooser whose wrapped intent sits in EXTRA_INTENT; the idle
        // after each click runs what it posted before the next tap.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txt_feedback).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("[Feedback] Muay Thai Trainer", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txt_edit_reminder).performClick();
        assertEquals(ReminderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        // No Google account is signed in: switching sync on asks for permission and stores nothing.
        activity.findViewById(R.id.sw_google_fit).performClick();
        assertFalse(prefs.getBoolean("SYNC_GOOGLE_FIT", true));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_finish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRatingPromptSendsFiveStarsToTheStoreAndFewerToFeedback() {
        // Rate with the bar left at zero stars: that is no five
        FinishedActivity activity = open(1);
        // OPEN_COUNT 1 shows the dialog; submitting it untouched opens the FeedbackDialog tagged
        // "rating" and leaves IS_RATED false.
        DialogRating dialog = (DialogRating) activity.getSupportFragmentManager().findFragmentByTag("rate");
        dialog.getView().findViewById(R.id.btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("rating") instanceof FeedbackDialog);
        assertFalse(prefs.getBoolean("IS_RATED", false));

        activity = open(1);
        dialog = (DialogRating) activity.getSupportFragmentManager().findFragmentByTag("rate");
        assertNotNull(dialog);
        rate(dialog, 0.5f);
        assertEquals(3, dialog.rating);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("rating") instanceof FeedbackDialog);
        assertFalse(prefs.getBoolean("IS_RATED", false));

        activity = open(4);
        dialog = (DialogRating) activity.getSupportFragmentManager().findFragmentByTag("rate");
        // Five stars at count 4 set IS_RATED and open the store page by its market URI instead of
        // the feedback dialog.
        rate(dialog, 1f);
        assertTrue(prefs.getBoolean("IS_RATED", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // IS_RATED is still true from the rating above, because open never resets it, so count 7
        // is checked after a rating has been given.
        assertNull(open(7).getSupportFragmentManager().findFragmentByTag("rate"));
    }
}
