/*
 * Robolectric tests of start-up and the first screens. They cover the application's database copy,
 * the splash routing and the language choice with its effect on every screen. They also cover the
 * main navigation, the app-open ad on return and the voice-pack download. Tests that need the
 * manifest's content providers start them first and end their screens with close, so the process
 * lifecycle ends stopped before AppTest's cleanup drops the singletons.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velnevio.muaythaitrainer.activity.SplashActivity;
import com.velnevio.muaythaitrainer.activity.ui.boarding.BoardingActivity;
import com.velnevio.muaythaitrainer.activity.ui.language.LanguageActivity;
import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;
import com.velnevio.muaythaitrainer.admodule.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.sun.net.httpserver.HttpServer;
import com.velnevio.muaythaitrainer.activity.PreviewActivity;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {
    /**
     * The cast holds because Robolectric creates the application class the manifest names.
     */
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();

    @Test
    public void applicationCopiesAndOpensTheBundledDatabase() {
        // The bundled database must already have been copied during application start, before the
        // test body runs.
        File copied = app.getDatabasePath("workout.db");
        assertTrue(copied.exists());
        assertNotNull(app.storage);
        // Counting the matching rows of sqlite_master proves that all three tables exist in the
        // opened copy.
        try (Cursor cursor = app.workoutDatabase.database.rawQuery("select name from sqlite_master where type = 'table' and name in ('my_workout', 'reminder', 'main_program')", null)) {
            assertEquals(3, cursor.getCount());
        }
    }

    @Test
    public void splashOpensTheLanguageScreenOnFirstOpenAndTheMainScreenLater() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the paused main-looper clock lets the splash wait and its timeout run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(LanguageActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // commit writes synchronously, so the second splash sees the flag cleared.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("IS_FIRST_OPEN", false).commit();
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(YogaActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageChoiceIsSavedAndAppliedToTheNextScreens() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // A tap on the Done label reaches the control under it.
        View label = activity.findViewById(R.id.txtDone);
        // getLocationInWindow gives the label's window position, and the decor view takes window
        // coordinates.
        int[] at = new int[2];
        label.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the label's centre make a tap that goes through normal touch
            // dispatch, unlike performClick on the label itself.
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + label.getWidth() / 2f, at[1] + label.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Done with no language chosen only shows this toast.
        assertEquals(activity.getString(R.string.txt_choice_any_language), ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.rcLanguage);
        list.measure(0, 0);
        // Robolectric does not lay views out, so the list is measured and laid out by hand for its
        // view holders to exist.
        list.layout(0, 0, 1080, 3000);
        assertEquals(16, list.getAdapter().getItemCount());

        int vietnamese = activity.languages.indexOf(activity.languages.stream().filter(l -> l.code.equals("vi_VN")).findFirst().get());
        list.scrollToPosition(vietnamese);
        // A second layout after scrolling binds the holder at the chosen position; without it the
        // holder would be null.
        list.layout(0, 0, 1080, 3000);
        list.findViewHolderForAdapterPosition(vietnamese).itemView.performClick();
        activity.findViewById(R.id.imgDone).performClick();

        assertEquals("vi_VN", PreferenceManager.getDefaultSharedPreferences(app).getString("ST_LANGUAGE", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoardingActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<YogaActivity> main = Robolectric.buildActivity(YogaActivity.class).setup();
        // A screen built afterwards shows the explore tab's title in Vietnamese, so the stored
        // choice reaches later screens.
        assertEquals("Khám phá", ((BottomNavigationView) main.get().findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_explore).getTitle().toString());
    }

    @Test
    public void aStoredTwoLetterLanguageIsAppliedOnEveryScreen() {
        // Unlike the previous test, the stored value has only a language and no region.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ST_LANGUAGE", "vi").commit();
        Class<?>[] screens = {SplashActivity.class, LanguageActivity.class, BoardingActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.firstsetup.FirstSetupActivity.class, YogaActivity.class,
                com.velnevio.muaythaitrainer.activity.premium.PremiumActivity.class, PreviewActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.workout.FinishedActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.workout.ExerciseDetailActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.custom.CustomMyWorkoutActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.custom.MyWorkoutActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.diet.DietActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.diet.MealDetailActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.diet.ShoppingListActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity.class,
                com.velnevio.muaythaitrainer.activity.ui.reminder.ReminderActivity.class};
        java.util.List<String> notInVietnamese = new java.util.ArrayList<>();
        for (Class<?> screen : screens) {
            // the device stays in English; each screen applies the stored language as it attaches
            java.util.Locale.setDefault(java.util.Locale.ENGLISH);
            // get without setup stops after attach, so the check covers only what a screen does
            // while attaching, before onCreate.
            android.app.Activity attached = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class)).get();
            if (!"vi".equals(attached.getResources().getConfiguration().getLocales().get(0).getLanguage())) {
                // Failures are collected so that one run names every screen that missed the
                // language.
                notInVietnamese.add(screen.getSimpleName());
            }
        }
        // Comparing with an empty list prints the failing names in the assertion message.
        assertEquals(java.util.Collections.emptyList(), notInVietnamese);
    }

    @Test
    public void mainScreenInflatesItsNavigation() {
        YogaActivity activity = Robolectric.buildActivity(YogaActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        // Five tabs, and the navigation graph starts on home.
        assertEquals(5, nav.getMenu().size());
        assertEquals(R.id.nav_home, activity.navController.getCurrentDestination().getId());
        // Selecting a tab through the view drives the NavController to that destination.
        nav.setSelectedItemId(R.id.nav_explore);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_explore, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void comingBackToTheAppTriesTheAppOpenAdAndShowsNothingWithoutFill() throws Exception {
        // The providers run the app's start-up code as a real process start would, before the
        // onStart logs are counted.
        startProviders();
        ActivityController<YogaActivity> controller = Robolectric.buildActivity(YogaActivity.class).setup();
        AppOpenManager manager = AppOpenManager.getInstance();
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenManager").stream().filter(log -> log.msg.equals("onStart")).count());
        controller.pause().stop();
        // ProcessLifecycleOwner reports the app stopped only after a short delay once the last
        // activity stops, so the clock is advanced a second before coming back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("AppOpenManager").stream().filter(log -> log.msg.equals("onStart")).count());
        // No ad fills in the test, so no ad is held and no loading dialog is left open.
        assertEquals(null, manager.defaultAd);
        assertEquals(null, manager.loadingDialog);
        assertTrue(manager.disabledActivities.contains(SplashActivity.class));
        close(controller);
    }

    @Test
    public void previewDownloadsTheVoicePackWithTheWorkManagerThatTheProvidersSetUp() throws Exception {
        // Here WorkManager comes from the providers' start-up, not from a test delegate, so the
        // download runs with the app's own configuration.
        startProviders();
        // A local HTTP server from PreviewTest serves the download; finally stops it even when an
        // assertion fails.
        HttpServer server = PreviewTest.downloadHost(app);
        try {
            Intent intent = ProgramTest.programIntent(app, PreviewActivity.class, 1).putExtra("DAY_NUMBER", 0);
            ActivityController<PreviewActivity> preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup();
            // The work runs on WorkManager's own threads and starts on the main one.
            long deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos();
            WorkInfo download;
            // Each pass idles the main looper and re-queries the Sync-tagged work, stopping when
            // the work finishes or the twenty-second deadline passes.
            do {
                shadowOf(Looper.getMainLooper()).idle();
                download = WorkManager.getInstance(app).getWorkInfosByTag("Sync").get().get(0);
            } while (!download.getState().isFinished() && System.nanoTime() < deadline);
            assertEquals(WorkInfo.State.SUCCEEDED, download.getState());
            // Success is also checked by a file that the pack is expected to put under the app's
            // files directory.
            assertTrue(new File(app.getFilesDir(), "audio/en/male/start.mp3").exists());
            close(preview);
        } finally {
            // A delay of 0 closes the server at once.
            server.stop(0);
        }
    }
}
