/*
 * Robolectric tests for PreviewActivity on day 0 of a course: the title, length summary and
 * exercise rows, the x2 and translate switches, continue and restart from saved progress, edit
 * mode (edit dialog, reorder, delete, add through SelectExerciseActivity, save and reset), the
 * premium lock, and fetching a missing voice pack and videos from a local HTTP host. Before each
 * test WorkManager is replaced by one that runs work on the calling thread, so any download
 * finishes while the activity is set up, and the voice folder is created so nothing is fetched
 * unless a test removes it. workManagerRunsInline and downloadHost are static so other tests can
 * reuse them.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.sun.net.httpserver.HttpServer;
import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.premium.PremiumActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity;
import com.velnevio.muaythaitrainer.custom.DialogEditWorkout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.data.AppPreferences;
import app.dialogs.DemoSwipeCallback;
import app.model.ItemList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest extends AppTest {
    /**
     * The FitnessApplication cast gives access to its storage and files folder.
     */
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();

    /** WorkManager with an in-memory database whose work runs on the calling thread. */
    static void workManagerRunsInline(Context context) {
        // Both executors are synchronous, so enqueued work and WorkManager's own bookkeeping both
        // run before enqueue returns.
        Configuration config = new Configuration.Builder().setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build();
        // setDelegate replaces the WorkManager singleton, so later getInstance calls made by the
        // app return this instance; it must run before the activity enqueues anything.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    @Before
    public void voicePackPresent() {
        workManagerRunsInline(app);
        // Only the folder is made, and it stays empty; the download test relies on that, since
        // Files.delete removes only an empty folder.
        new File(app.getFilesDir(), "audio/en/male").mkdirs();
    }

    private PreviewActivity open(int courseId) {
        // DAY_NUMBER 0 is the day shown as "Day 1".
        Intent intent = ProgramTest.programIntent(app, PreviewActivity.class, courseId);
        intent.putExtra("DAY_NUMBER", 0);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(PreviewActivity activity, int position) {
        return ProgramTest.row(activity.findViewById(R.id.rc_demo), position);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void previewShowsTheDayAndTheSwitchesChangeTheList() {
        PreviewActivity activity = open(1);
        // The screen title is the course name upper-cased.
        assertEquals(app.storage.getPlansById().get(1).getCourseName().toUpperCase(), activity.getTitle().toString());
        assertEquals("Day 1", text(activity.getWindow().getDecorView(), R.id.tv_level));
        // 2 timed of 30 s, 5 of 12 reps at 2 s, and 7 rests of 30 s: 390 s.
        assertEquals("6 minutes \u2022 7 exercises", text(activity.getWindow().getDecorView(), R.id.tv_workout_intro).trim());
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.rc_demo)).getAdapter().getItemCount());
        assertEquals("Skipping Rope", text(row(activity, 0), R.id.tv_exercise_name_demo));
        // Row 0 is a timed exercise shown as mm:ss, and row 2 a repetition one shown as "x 12".
        assertEquals("00:30", text(row(activity, 0), R.id.txt_exercise_time));
        assertEquals("x 12", text(row(activity, 2), R.id.txt_exercise_time));
        // The bundled videos were unpacked, so nothing is downloaded and Go is ready.
        assertTrue(new File(app.getFilesDir(), "videos/video_1").exists());
        assertTrue(activity.findViewById(R.id.btn_goto).isEnabled());

        // x2 doubles the exercises but not the rests: 2×60 + 5×24×2 + 7×30 = 570 s, 9.5 minutes,
        // shown as 9, just as 390 s (6.5) shows 6, so minutes drop the fraction.
        click(activity.findViewById(R.id.cb_x2));
        assertEquals("01:00", text(row(activity, 0), R.id.txt_exercise_time));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_workout_intro).startsWith("9 minutes"));

        // The translate switch shows the other exercise names and stores the choice in
        // AppPreferences.
        click(activity.findViewById(R.id.cb_translate));
        assertEquals("Kradot Chueak", text(row(activity, 0), R.id.tv_exercise_name_demo));
        assertTrue(new AppPreferences(app).isTranslateName());
    }

    @Test
    public void savedProgressOffersContinueAndRestartAndGoStartsTheWorkout() {
        // SAVE_PROGRESS_<course>_<day> holds the exercises already done; 3 of 7 is 42.86%, shown
        // as 43%, so this percentage is rounded.
        new AppPreferences(app).editor.putInt("SAVE_PROGRESS_1_0", 3).commit();
        PreviewActivity activity = open(1);
        assertEquals("Continue 43%", text(activity.getWindow().getDecorView(), R.id.txt_start));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_reset).getVisibility());
        // The bar's progress fills the whole Go control, under its white label.
        ProgressBar bar = activity.findViewById(R.id.progress_ready_bottom);
        assertEquals(activity.findViewById(R.id.btn_goto).getHeight(), ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress).getBounds().height());

        // Go passes the day, the saved progress 3, the plan and the seven-item exercise list on to
        // DoWorkoutActivity.
        click(activity.findViewById(R.id.btn_goto));
        Intent workout = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoWorkoutActivity.class.getName(), workout.getComponent().getClassName());
        assertEquals(0, workout.getIntExtra("DAY_NUMBER", -1));
        assertEquals(3, workout.getIntExtra("PROGRESS", -1));
        assertEquals(1, workout.getExtras().getParcelable("PLAN") != null ? 1 : 0);
        assertEquals(7, ((ItemList) workout.getParcelableExtra("PLAN_OBJECT")).items.size());

        // Restart starts the same workout with progress 0.
        click(activity.findViewById(R.id.txt_reset));
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("PROGRESS", -1));
    }

    @Test
    public void editModeReordersEditsDeletesAddsAndSavesThePlan() {
        PreviewActivity activity = open(1);
        // The save menu item first switches into edit mode, where each row shows a delete icon;
        // pressed again, it saves.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.img_delete).getVisibility());

        // Tapping a row in edit mode opens DialogEditWorkout under the tag "ACTION_EDITOR", its
        // picker set to the row's 30 s.
        click(row(activity, 0).findViewById(R.id.container));
        DialogEditWorkout editor = (DialogEditWorkout) activity.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        NumberPicker picker = editor.requireView().findViewById(R.id.npk_reps_number);
        assertEquals(30, picker.getValue());
        // The listener is called directly because setting a picker's value in code does not fire
        // it; after OK the row shows 45 s.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 30, 45);
        click(editor.requireView().findViewById(R.id.btn_ok));
        assertEquals("00:45", text(row(activity, 0), R.id.txt_exercise_time));
        // Cancel leaves the row as it was (read back once saved).
        click(row(activity, 2).findViewById(R.id.container));
        editor = (DialogEditWorkout) activity.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        picker = editor.requireView().findViewById(R.id.npk_reps_number);
        // Row 2's 12 is changed to 99 and then cancelled, so the saved plan still holds 12.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 12, 99);
        click(editor.requireView().findViewById(R.id.btn_cancel));

        RecyclerView list = activity.findViewById(R.id.rc_demo);
        // The swipe callback's onMove is called directly; startX identifies the exercise and
        // startY its amount, as the reset to (1, 30) at the end shows.
        new DemoSwipeCallback(activity.demoAdapter).onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        assertEquals(3, activity.workoutSession.getPoint(0).startX);
        assertEquals(1, activity.workoutSession.getPoint(2).startX);

        // Deleting row 3 leaves 6 rows; adding action 5 appends it at position 6, back to 7.
        click(row(activity, 3).findViewById(R.id.img_delete));
        assertEquals(6, list.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.action_add);
        Intent picker2 = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectExerciseActivity.class.getName(), picker2.getComponent().getClassName());
        assertEquals(0, picker2.getIntExtra("PARENT", -1));
        // The picker's result is delivered by hand, with ADD_ACTIONS holding the single exercise
        // 5.
        shadowOf(activity).receiveResult(picker2, Activity.RESULT_OK, new Intent().putIntegerArrayListExtra("ADD_ACTIONS", new ArrayList<>(Arrays.asList(5))));
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(5, activity.workoutSession.getPoint(6).startX);

        // x2 is a switch on top of the saved plan: the amounts are saved at x1.
        click(activity.findViewById(R.id.cb_x2));
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals("Save!!!", ShadowToast.getTextOfLatestToast());
        // Reopening reads the saved plan: the reorder, the kept 12, the edited 45, and the added
        // exercise 5 at 30.
        PreviewActivity reopened = open(1);
        assertEquals(3, reopened.workoutSession.getPoint(0).startX);
        assertEquals(12, reopened.workoutSession.getPoint(1).startY);
        assertEquals(45, reopened.workoutSession.getPoint(2).startY);
        assertEquals(30, reopened.workoutSession.getPoint(6).startY);
        assertEquals(5, reopened.workoutSession.getPoint(6).startX);

        // The first save item enters edit mode again, and reset restores the course's own first
        // exercise, 1 at 30.
        shadowOf(reopened).clickMenuItem(R.id.action_save);
        shadowOf(reopened).clickMenuItem(R.id.action_reset);
        assertEquals(1, reopened.workoutSession.getPoint(0).startX);
        assertEquals(30, reopened.workoutSession.getPoint(0).startY);
    }

    @Test
    public void lastExerciseCannotBeDeleted() {
        PreviewActivity activity = open(1);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Seven deletes on seven rows: six succeed and the last is refused with a toast, so a day
        // keeps at least one exercise.
        for (int i = 0; i < 7; i++) {
            click(row(activity, 0).findViewById(R.id.img_delete));
        }
        assertEquals(1, activity.workoutSession.getPointCount());
        assertEquals("Need at least 1 exercise", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumCourseIsLockedForANonMember() {
        // The purchase that lifts the lock is PremiumLockTest's.
        PreviewActivity activity = open(3);
        DialogFragment lock = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        // Watch video shows a load-failure toast, go premium starts PremiumActivity, and the back
        // arrow finishes the preview.
        click(lock.requireView().findViewById(R.id.ln_watch_video));
        assertEquals("Can not load video", ShadowToast.getTextOfLatestToast());
        click(lock.requireView().findViewById(R.id.ln_go_premium));
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(lock.requireView().findViewById(R.id.img_back_activity));
        assertTrue(activity.isFinishing());
    }

    /**
     * A download host on 127.0.0.1, set as the app's DOWNLOAD_HOST: it serves the English male voice
     * pack, and any other path as its own text.
     */
    static HttpServer downloadHost(FitnessApplication app) throws Exception {
        // The archive holds a "male/" folder entry and a three-byte male/start.mp3; it is built
        // once and served for every request of /audio/en/male.zip.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("male/"));
            out.putNextEntry(new ZipEntry("male/start.mp3"));
            out.write(new byte[] {1, 2, 3});
        }
        // Port 0 lets the system choose a free port, read back through getAddress for
        // DOWNLOAD_HOST; a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Any other path is answered with its own text, so a downloaded file's content shows
            // which URL was requested.
            byte[] body = exchange.getRequestURI().getPath().equals("/audio/en/male.zip") ? zip.toByteArray() : exchange.getRequestURI().getPath().getBytes();
            // The body is fully built first, so its exact length is sent as the response length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        new AppPreferences(app).editor.putString("DOWNLOAD_HOST", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        return server;
    }

    @Test
    public void missingVoicePackAndVideosAreFetchedFromTheDownloadHost() throws Exception {
        // Removing the empty voice folder makes the preview fetch the pack from the local host
        // during setup.
        Files.delete(new File(app.getFilesDir(), "audio/en/male").toPath());
        new File(app.getFilesDir(), "videos").mkdirs();
        HttpServer server = downloadHost(app);
        try {
            PreviewActivity activity = open(1);

            // The archive's male/ prefix lands under audio/en, giving audio/en/male/start.mp3.
            assertTrue(new File(app.getFilesDir(), "audio/en/male/start.mp3").exists());
            assertEquals("/videos/video_12", new String(Files.readAllBytes(new File(app.getFilesDir(), "videos/video_12").toPath())));
            // The ready bar reads 7, the same as the day's seven exercises, once the downloads are
            // done.
            assertEquals(7, ((ProgressBar) activity.findViewById(R.id.progress_ready_bottom)).getProgress());
            assertTrue(activity.findViewById(R.id.btn_goto).isEnabled());
            assertEquals("info ready", text(activity.getWindow().getDecorView(), R.id.txt_start));
        } finally {
            // Stopped in finally with no delay, so the port is released even if an assertion
            // fails.
            server.stop(0);
        }
    }
}
