/*
 * Plays DoWorkoutActivity through a two-step day built by workout(): exercise 0 timed for 3 s,
 * then exercise 6 counted as 2 reps, with a 5 s rest preference set beforehand. Time moves only
 * when a test calls idle, which advances the paused main looper and fires the screen's countdowns.
 * Assertions then read the fragment shown under the tag "Rest" or "Ready", text views, and
 * Robolectric shadows of the media players and text-to-speech. History rows are written on
 * HistoryDatabase.executor, so drainHistory runs before count queries the database.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.FinishedActivity;
import com.velnevio.muaythaitrainer.fragment.PlayFragment;
import com.velnevio.muaythaitrainer.fragment.RestFragment;
import com.velnevio.muaythaitrainer.utils.HistoryDatabase;

import android.media.MediaPlayer;

import androidx.preference.ListPreference;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;

import com.velnevio.muaythaitrainer.custom.DialogDemoWorkout;
import com.velnevio.muaythaitrainer.custom.DialogSelectSpeed;
import com.velnevio.muaythaitrainer.custom.DialogSound;
import com.velnevio.muaythaitrainer.custom.DialogSoundSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;

import app.model.Course;
import app.model.Entry;
import app.model.ItemList;

/**
 * A workout day as the preview starts it: a 3 s timed exercise, then a reps exercise of 2.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest extends AppTest {
    /**
     * The application is cast to FitnessApplication, whose storage supplies the plans used by
     * workout().
     */
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Every data source is reported as a 100000 ms clip prepared with no delay; the shadow
        // player rejects sources it has no media info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Committed synchronously so the activity, built afterwards, reads it.
        prefs.edit().putInt("REST_TIME", 5).commit();
        // One connection for the history database (no WAL), so the two saves queue up on it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        File videos = new File(app.getFilesDir(), "videos");
        videos.mkdirs();
        // Fake clips named after the two exercise ids of the day, each holding its own label, so a
        // test can tell which one was copied into the cache.
        for (String id : new String[] {"0", "6"}) {
            try (FileOutputStream out = new FileOutputStream(new File(videos, "video_" + id))) {
                out.write(("clip " + id).getBytes());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    static Intent workout(FitnessApplication app) {
        // Point(0, 3) and Point(6, 2) give the 3 s and 2-rep steps. The course is the one stored
        // under key 1, which the saved rows are later checked against as program_id 1.
        Course course = app.storage.getPlansById().get(1);
        ItemList day = new ItemList();
        day.title = "Day 1";
        day.addItem(new ItemList.Point(0, 3));
        day.addItem(new ItemList.Point(6, 2));
        return new Intent(app, DoWorkoutActivity.class).putExtra("PLAN", course).putExtra("DAY_NUMBER", 0)
                .putExtra("PLAN_OBJECT", day).putExtra("PROGRESS", 0);
    }

    static void idle(double seconds) {
        // Seconds become whole milliseconds, truncated: 0.6 gives 600 ms, 3.5 gives 3500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the history executor has run what was handed to it. */
    static void drainHistory() throws Exception {
        // Four callables share a four-party barrier, so they can only all return once four
        // executor threads hold one each at the same time. On a pool of four taking tasks in
        // order, every earlier task has then finished. The executor must run at least four tasks
        // at once, or invokeAll never returns.
        CyclicBarrier barrier = new CyclicBarrier(4);
        Callable<Object> wait = () -> barrier.await();
        HistoryDatabase.executor.invokeAll(java.util.Arrays.asList(wait, wait, wait, wait));
    }

    static int count(String sql) {
        // A count query always returns one row, so moveToFirst finds it; the cursor is closed by
        // the try block.
        try (Cursor cursor = HistoryDatabase.instance.getOpenHelper().getReadableDatabase().query(sql)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static int tint(android.view.View button) {
        // The colour the tint list gives for the button's current state, or 0 when no state
        // matches.
        return button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0);
    }

    private Fragment shown(DoWorkoutActivity activity, String tag) {
        // The activity shows its rest and ready countdown as a RestFragment under "Rest" and the
        // exercise itself as a PlayFragment under "Ready".
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theDayRunsToTheEndWithItsCuesAndIsSaved() throws Exception {
        // The voice pack holds a recorded clip for the first cue; the others are spoken.
        File pack = new File(app.getFilesDir(), "audio/" + Locale.getDefault().getLanguage() + "/male");
        // Only the file's presence is needed; it is empty, and the media info provider answers for
        // any path.
        pack.mkdirs();
        new FileOutputStream(new File(pack, "ready_to_go_the_next.mp3")).close();
        DoWorkoutActivity activity = Robolectric.buildActivity(DoWorkoutActivity.class, workout(app)).setup().get();
        // Text-to-speech is ready only when its init listener gets SUCCESS, which the shadow
        // leaves to the test.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        RestFragment ready = (RestFragment) shown(activity, "Rest");
        assertEquals("1/2", text(activity, R.id.txt_progress));
        assertEquals(app.getString(R.string.td_ready_to_go), ready.mBreak.getText().toString());
        assertEquals("00:03", ready.mExerciseCount.getText().toString());
        File clip = new File(app.getCacheDir(), "temp.mp4");
        // Step 1 plays exercise 0, so video_0 was copied over the cache file the video view plays.
        assertEquals("clip 0", new String(Files.readAllBytes(clip.toPath())));
        assertTrue(shadowOf(ready.mVideoView).getVideoURIString().endsWith("/temp.mp4"));
        assertEquals(R.raw.song_1, shadowOf(activity.backgroundMusicPlayer).getSourceResId());
        idle(0.6);
        // 0.6 s in, the recorded cue from the voice pack is playing through the helper's media
        // player instead of being spoken.
        assertTrue(activity.ttsHelper.mediaPlayer.isPlaying());
        ready.getView().findViewById(R.id.txt_add_time).performClick();
        idle(1);
        assertEquals("00:28", ready.mRestTimeProgress.getText().toString());

        // 29 more seconds run out the extended countdown and bring up the play screen.
        idle(29);
        PlayFragment play = (PlayFragment) shown(activity, "Ready");
        assertNotNull(play);
        assertEquals(R.raw.start, shadowOf(activity.endSoundPlayer).getSourceResId());
        assertNull(play.countDownTimer);
        // The exercise's timer is created only after a 3 s lead-in.
        idle(3);
        assertNotNull(play.countDownTimer);
        ShadowTextToSpeech voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The cue that had a recorded file is not also spoken; the exercise name and the start
        // word are.
        assertFalse(voice.getSpokenTextList().contains(app.getString(R.string.txt_ready_to_go_the_next)));
        assertTrue(voice.getSpokenTextList().contains("Jumping Jacks"));
        assertTrue(voice.getSpokenTextList().contains(app.getString(R.string.txt_start)));

        // 3.5 s runs out the 3 s exercise. Step 2 then rests, showing its 2 reps, and its clip,
        // video_6, overwrites the same cache file.
        idle(3.5);
        RestFragment rest = (RestFragment) shown(activity, "Rest");
        assertEquals("2/2", text(activity, R.id.txt_progress));
        assertEquals("x 2", rest.mExerciseCount.getText().toString());
        assertEquals("clip 6", new String(Files.readAllBytes(clip.toPath())));
        idle(9);
        play = (PlayFragment) shown(activity, "Ready");
        // A reps step counts one rep per finished video: the first completion moves 1/2 to 2/2,
        // and the second ends the day.
        assertEquals("1/2", play.mExerciseTime.getText().toString());
        shadowOf(play.mVideoView).getOnCompletionListener().onCompletion(null);
        assertEquals("2/2", play.mExerciseTime.getText().toString());
        shadowOf(play.mVideoView).getOnCompletionListener().onCompletion(null);

        assertTrue(activity.isFinishing());
        // The three starts are popped in order: finished screen, report, then home.
        Intent finished = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishedActivity.class.getName(), finished.getComponent().getClassName());
        assertEquals(ReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(YogaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Entry entry = finished.getParcelableExtra("HISTORY");
        assertTrue(entry.passed);
        // The name joins the course title with the day word and the day number, one more than
        // DAY_NUMBER 0.
        assertEquals("30-Day Muay Thai Starter - " + app.getString(R.string.txt_day) + " 1", entry.name);
        drainHistory();
        assertEquals(1, count("select count(*) from HistoryItem where passed = 1 and program_id = 1 and day_index = 0"));
        assertEquals(1, count("select count(*) from HistoryDate"));
        // Keyed by plan id 1 and day 0: a full pass leaves 0 here and the plan's progress at 1.
        assertEquals(0, prefs.getInt("SAVE_PROGRESS_1_0", -1));
        assertEquals(1, new app.data.AppPreferences(app).getPlanProgress(1));
    }

    @Test
    public void pauseStopsTheClockAndResumeContinuesIt() {
        // With voice off, no text-to-speech init is awaited; TRANSLATE_NAME changes what the name
        // label shows.
        prefs.edit().putBoolean("VOICE_ON", false).putBoolean("TRANSLATE_NAME", true).commit();
        DoWorkoutActivity activity = Robolectric.buildActivity(DoWorkoutActivity.class, workout(app)).setup().get();
        // Skip ends the rest countdown at once. 4.5 s then covers the 3 s lead-in and 1.5 s of the
        // 3 s exercise, leaving 1.5 s, shown as 00:02.
        activity.findViewById(R.id.txt_skip).performClick();
        idle(4.5);
        PlayFragment play = (PlayFragment) shown(activity, "Ready");
        assertEquals("00:02", play.mExerciseTime.getText().toString());
        // With translation on only the other name shows, without the time.
        assertEquals("Jumping Jacks", play.mExerciseName.getText().toString());

        activity.findViewById(R.id.btn_pause).performClick();
        // Ten paused seconds leave the clock and the step unchanged.
        idle(10);
        assertTrue(activity.viewModel.paused.getValue());
        assertEquals("00:02", play.mExerciseTime.getText().toString());
        assertEquals("1/2", text(activity, R.id.txt_progress));

        com.velnevio.muaythaitrainer.custom.PauseDialog pause =
                (com.velnevio.muaythaitrainer.custom.PauseDialog) activity.getSupportFragmentManager().findFragmentByTag("Pause");
        pause.getView().findViewById(R.id.img_resume).performClick();
        idle(0.1);
        assertFalse(activity.viewModel.paused.getValue());
        // The remaining 1.5 s run out within 3 s, moving on to step 2.
        idle(3);
        assertEquals("2/2", text(activity, R.id.txt_progress));
    }

    @Test
    public void quitAsksFirstAndThenSavesThePartialSession() throws Exception {
        prefs.edit().putBoolean("VOICE_ON", false).commit();
        DoWorkoutActivity activity = Robolectric.buildActivity(DoWorkoutActivity.class, workout(app)).setup().get();
        activity.findViewById(R.id.txt_skip).performClick();
        // 9 s covers the lead-in and the whole 3 s exercise, reaching step 2.
        idle(9);
        assertEquals("2/2", text(activity, R.id.txt_progress));

        // The back arrow opens the quit dialog and pauses; No closes it and resumes without
        // finishing.
        activity.findViewById(R.id.img_back_activity).performClick();
        idle(0.1);
        assertTrue(activity.dialogQuit.isAdded());
        assertTrue(activity.viewModel.paused.getValue());
        activity.dialogQuit.getView().findViewById(R.id.btn_no_quit).performClick();
        idle(0.1);
        assertFalse(activity.viewModel.paused.getValue());
        assertFalse(activity.isFinishing());

        // The system back press opens the same dialog.
        activity.onBackPressed();
        idle(0.1);
        activity.dialogQuit.getView().findViewById(R.id.btn_quit).performClick();
        idle(0.1);
        assertTrue(activity.isFinishing());
        drainHistory();
        // Quitting on step 2 saves an unpassed row and stores progress 1 of 2 steps, 0.5 as a
        // fraction.
        assertEquals(1, count("select count(*) from HistoryItem where passed = 0 and program_id = 1"));
        assertEquals(1, count("select count(*) from HistoryDate"));
        assertEquals(1, prefs.getInt("SAVE_PROGRESS_1_0", -1));
        assertEquals(0.5f, prefs.getFloat("SAVE_PROGRESS_PERCENT_1_0", -1f), 0.001f);
    }

    @Test
    public void speedSoundAndDemoDialogsPauseTheWorkoutAndReachIt() {
        prefs.edit().putBoolean("VOICE_ON", false).commit();
        DoWorkoutActivity activity = Robolectric.buildActivity(DoWorkoutActivity.class, workout(app)).setup().get();
        activity.findViewById(R.id.txt_skip).performClick();
        idle(4.5);
        PlayFragment play = (PlayFragment) shown(activity, "Ready");
        // Rotate requests landscape at once; the following idle lets the change settle.
        activity.findViewById(R.id.img_rotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        idle(0.1);

        activity.findViewById(R.id.txt_speed).performClick();
        idle(0.1);
        assertTrue(activity.viewModel.paused.getValue());
        DialogSelectSpeed speed = (DialogSelectSpeed) shown(activity, "speed");
        // Picker value 6 is expected to be stored as speed 1.2 and shown as 1.2x on the play
        // screen.
        speed.mSpeedNpk.setValue(6);
        // The dialogs' buttons take the app's colour, under their white labels.
        int primary = app.getColor(R.color.colorPrimary);
        assertEquals(primary, tint(speed.getView().findViewById(R.id.btn_ok)));
        speed.getView().findViewById(R.id.btn_ok).performClick();
        idle(0.1);
        assertEquals(1.2f, prefs.getFloat("EXERCISE_SPEED", 0f), 0.001f);
        assertFalse(activity.viewModel.paused.getValue());
        assertEquals("1.2x", play.mSpeed.getText().toString());

        activity.findViewById(R.id.img_setting).performClick();
        idle(0.1);
        assertTrue(activity.viewModel.paused.getValue());
        DialogSound sound = (DialogSound) shown(activity, "sound_settings");
        // The sheet's preferences live in a fragment nested in the dialog, the first of its
        // children.
        DialogSoundSettings settings = (DialogSoundSettings) sound.getChildFragmentManager().getFragments().get(0);
        ((SeekBarPreference) settings.findPreference("MUSIC_VOLUME")).setValue(90);
        assertEquals(0.5f, shadowOf(activity.backgroundMusicPlayer).getLeftVolume(), 0.001f);
        ((ListPreference) settings.findPreference("ST_TTS_LANGUAGE")).setValue("fr");
        assertEquals(Locale.FRENCH, shadowOf(activity.ttsHelper.tts).getCurrentLanguage());
        // recorded cues now come from the French voice pack
        assertEquals("audio/fr/male", activity.ttsHelper.buildAudioDir());
        ((ListPreference) settings.findPreference("BACK_GROUND_MUSIC")).setValue("song_2");
        assertEquals(R.raw.song_2, shadowOf(activity.backgroundMusicPlayer).getSourceResId());
        // the new track keeps the sheet's volume for the same slider
        assertEquals(0.5f, shadowOf(activity.backgroundMusicPlayer).getLeftVolume(), 0.001f);
        // The player in use before music is switched off, checked afterwards through this
        // reference; END is the shadow's state after release.
        MediaPlayer music = activity.backgroundMusicPlayer;
        ((SwitchPreference) settings.findPreference("MUSIC_ON")).setChecked(false);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        sound.getView().findViewById(R.id.btn_close).performClick();
        idle(0.1);
        assertFalse(activity.viewModel.paused.getValue());

        activity.findViewById(R.id.tv_exercise_name).performClick();
        idle(0.1);
        assertTrue(activity.viewModel.paused.getValue());
        DialogDemoWorkout demo = (DialogDemoWorkout) shown(activity, "images");
        assertEquals("Jumping Jacks", demo.mExerciseName.getText().toString());
        assertEquals(primary, tint(demo.getView().findViewById(R.id.btn_close)));
        assertEquals(2, demo.mTabLayout.getTabCount());
        assertEquals("Video", demo.mTabLayout.getTabAt(1).getText().toString());
        demo.getView().findViewById(R.id.btn_close).performClick();
        idle(0.1);
        assertFalse(activity.viewModel.paused.getValue());

        // The exercise ran out meanwhile: step 2 rests. Previous goes back to step 1, next forward.
        assertEquals("2/2", text(activity, R.id.txt_progress));
        // Each skip ends the rest countdown, so Previous and Next act from the play screen.
        activity.findViewById(R.id.txt_skip).performClick();
        idle(0.5);
        activity.findViewById(R.id.img_previous).performClick();
        idle(0.1);
        assertEquals("1/2", text(activity, R.id.txt_progress));
        assertEquals("Jumping Jacks", ((RestFragment) shown(activity, "Rest")).mExerciseName.getText().toString());
        activity.findViewById(R.id.txt_skip).performClick();
        idle(0.5);
        activity.findViewById(R.id.img_next).performClick();
        idle(0.1);
        assertEquals("2/2", text(activity, R.id.txt_progress));
    }

    @Test
    public void thePlayScreenKeepsItsHostWhenRebuiltAndItsRepsAndLabelsWhenTurned() {
        prefs.edit().putBoolean("VOICE_ON", false).commit();
        ActivityController<DoWorkoutActivity> controller = Robolectric.buildActivity(DoWorkoutActivity.class, workout(app)).setup();
        DoWorkoutActivity activity = controller.get();
        activity.findViewById(R.id.txt_skip).performClick();
        idle(0.5);
        // the play screen's view is rebuilt while it stays attached: Next still reaches the workout
        PlayFragment play = (PlayFragment) shown(activity, "Ready");
        // Detaching and reattaching destroys and rebuilds the fragment's view while the fragment
        // stays added, so the Next button must still reach the activity.
        activity.getSupportFragmentManager().beginTransaction().detach(play).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(play).commitNow();
        idle(0.1);
        activity.findViewById(R.id.img_next).performClick();
        idle(0.1);
        assertEquals("2/2", text(activity, R.id.txt_progress));

        // step 2 counts 2 reps; turning the device keeps the bar on the first rep and the demo's label
        activity.findViewById(R.id.txt_skip).performClick();
        idle(0.5);
        play = (PlayFragment) shown(activity, "Ready");
        activity.findViewById(R.id.tv_exercise_name).performClick();
        idle(0.1);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The same PlayFragment and demo dialog are read after the change, so their rep bar and
        // label are expected to survive it.
        controller.configurationChange(landscape);
        assertEquals(2, play.mBottomProgressBar.getMax());
        // Max 2 is the step's reps; progress 1 is the first rep.
        assertEquals(1, play.mBottomProgressBar.getProgress());
        assertEquals("Lead hand", ((DialogDemoWorkout) shown(activity, "images")).tvSub.getText().toString());
    }
}
