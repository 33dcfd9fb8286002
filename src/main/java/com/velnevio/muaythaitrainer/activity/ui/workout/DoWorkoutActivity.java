/*
 * Runs one workout day as a sequence of steps from plan.items by swapping a RestFragment tagged
 * "Rest" and a PlayFragment tagged "Ready" in the content_workout container. currentProgress
 * indexes plan.items: each step's startX selects an Action from the application's exercise list,
 * and its startY is the spoken target. onFinished moves from rest to play. onCountdownFinished
 * adds the exercise time to a history Entry, then either opens the next rest or, after the last
 * step, saves history and progress and opens the result screens. A handler-driven label shows
 * total elapsed time, and the view model's paused flag follows onResume, onPause and back presses.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;
import com.velnevio.muaythaitrainer.custom.DialogQuit;
import com.velnevio.muaythaitrainer.custom.ProgressLineView;
import com.velnevio.muaythaitrainer.fragment.PlayFragment;
import com.velnevio.muaythaitrainer.fragment.RestFragment;
import com.velnevio.muaythaitrainer.utils.HistoryDatabase;

import app.workout.listeners.ExerciseViewModel;
import app.workout.listeners.MusicAndBmiObserver;
import app.workout.listeners.PauseResumeObserver;
import app.workout.listeners.WorkoutLogObserver;
import app.workout.listeners.WorkoutMusicObserver;
import observers.SoundSettingObserver;
import app.workout.listeners.ReadyAudioListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.model.Action;
import app.model.Course;
import app.model.Entry;
import app.model.ItemList;
import app.model.Timestamp;

import app.data.AppPreferences;
import app.data.AudioPlayer;
import app.data.LanguageHelper;
import data.SaveEntryTask;
import data.SaveTimestampTask;

@SuppressLint({"SetTextI18n", "NonConstantResourceId"})
public class DoWorkoutActivity extends AppCompatActivity implements RestFragment.RestListener,
        PlayFragment.OnFragmentInteractionListener, DialogQuit.OnQuitListener {

    public static final int INITIAL_VALUE = 0;

    @BindView(com.velnevio.muaythaitrainer.R.id.txt_progress)
    public TextView mProgress;
    @BindView(com.velnevio.muaythaitrainer.R.id.img_workout)
    public ImageView mWorkoutImg;
    @BindView(com.velnevio.muaythaitrainer.R.id.workout_progress)
    public ProgressLineView mProgressLineView;
    @BindView(com.velnevio.muaythaitrainer.R.id.txt_workout_time)
    public TextView mWorkoutTime;
    public AppPreferences settings;
    // Steps of the workout. plan.items is indexed by currentProgress, and its size sets totalSteps
    // and the progress bar maximum.
    public ItemList plan;
    // Course being trained. It supplies the history name, image and id, and the id used in the
    // saved-progress keys.
    public Course course;
    // Launch extras. On completion the same bundle gets the HISTORY entry added and becomes the
    // FinishedActivity intent's extras.
    public Bundle extras;
    // Exercise catalogue from the application storage, indexed by each step's startX rather than
    // by step position.
    public ArrayList<Action> actions;
    public DialogQuit dialogQuit;
    // Record of this session. It is filled in onCreate, grows in onCountdownFinished and is saved
    // when the last step ends.
    public Entry history;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    // Zero-based index of the current step; labels show it as currentProgress + 1, so index 0 of 8
    // reads "1/8".
    public int currentProgress = 0;
    // Set false in onCreate and onCountdownFinished, and true in onFinished and on each
    // onTimeUpdated call.
    public boolean isResting = false;
    // Zero-based day index read from DAY_NUMBER. It appears as planProgress + 1 in the history
    // name and keys the saved progress of this day.
    public int planProgress = 0;

    public ExerciseViewModel viewModel;

    // Start of the whole session for the elapsed-time label; it is set once in onCreate, and
    // nothing here subtracts pauses from it.
    public long workoutStartTime = 0;

    public AudioPlayer ttsHelper;
    // The background, end-ring and tick players are each released before being recreated, and all
    // three are released in onDestroy.
    public MediaPlayer backgroundMusicPlayer;
    public MediaPlayer endSoundPlayer;

    public MediaPlayer tickSoundPlayer;

    // Milliseconds spent paused during the current exercise. It is subtracted from that exercise's
    // length and reset to zero when an exercise starts and when it ends.
    public long pausedDuration;
    // Moment the current PlayFragment was shown; onCountdownFinished measures the exercise length
    // from here.
    public long startTime;
    // When the current pause began; PauseResumeObserver adds the pause length to pausedDuration.
    public long pauseStartTime;

    // Updates the mm:ss label from workoutStartTime and reposts itself every 500 ms until
    // onDestroy removes it. Minutes are not wrapped at an hour, so 3700 seconds shows "61:40".
    public Runnable timerTask = new Runnable() {
        @Override
        public final void run() {
            long currentTime = System.currentTimeMillis();
            // Integer division drops the sub-second part, so 1999 ms counts as 1 second.
            int elapsedSeconds = (int) ((currentTime - workoutStartTime) / 1000);

            int minutes = elapsedSeconds / 60;
            int seconds = elapsedSeconds % 60;

            mWorkoutTime.setText(String.format("%02d:%02d", minutes, seconds));

            // Runs again after half a second
            handler.postDelayed(this, 500);
        }
    };

    // Swaps in a context set to the ST_LANGUAGE language before the activity loads any resource,
    // so getString and the layout use that language.
    @Override
    public final void attachBaseContext(Context base) {
        String lang = "";

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(base);
        String language = defaultSharedPreferences.getString("ST_LANGUAGE", "");

        // Only stored values longer than two characters are cut to their first two, so "en_US"
        // becomes "en". Empty values use the device language.
        if (!language.isEmpty() && language.length() > 2) {
            lang = language.substring(0, 2);
        } else if (!language.isEmpty()) {
            lang = language;
        } else {
            lang = Locale.getDefault().getLanguage();
        }

        // Whatever lang resolves to is passed to LanguageHelper, including the device language
        // when nothing is stored.
        Context context = LanguageHelper.applyLanguage(base, lang);
        super.attachBaseContext(context);
    }

    // Steps back one exercise and shows the rest screen for that exercise with the configured rest
    // time; at step 0 nothing happens. The bar and label move back, but time already added to
    // history.duration stays.
    public final void previousStep() {
        if (currentProgress > 0) {

            currentProgress--;
            mProgressLineView.setProgress(currentProgress);
            mProgress.setText("" + (currentProgress + 1) + "/" + totalSteps);

            String nextText = getString(com.velnevio.muaythaitrainer.R.string.txt_next_of_exercise) + " " + (currentProgress + 1) + "/" + totalSteps;
            int restTime = settings.getRestTime();

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Replacing the container drops the fragment that was playing, so its countdown stops
            // with it.
            transaction.replace(com.velnevio.muaythaitrainer.R.id.content_workout, RestFragment.newInstance(currentExercise(), currentAction(), restTime, nextText), "Rest");
            transaction.commit();
        }
    }

    // Copies the base context's current configuration into the override but keeps the override's
    // uiMode, so only uiMode differs from the base configuration.
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    // Redraws the step label and bar from the kept fields after a configuration change, using the
    // same currentProgress + 1 format as onCreate.
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        mProgress.setText("" + (currentProgress + 1) + "/" + totalSteps);
        mProgressLineView.setProgress(currentProgress);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.velnevio.muaythaitrainer.R.layout.activity_do_workout);
        // Fills the @BindView fields and wires the back image; everything below that touches the
        // views depends on this running after setContentView.
        ButterKnife.bind(this);

        // Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        settings = new AppPreferences(this);

        // The view model is scoped to this activity; the history log LiveData from its repository
        // is observed with the activity's lifecycle.
        viewModel = new ViewModelProvider(this).get(ExerciseViewModel.class);
        viewModel.repository.dao.loadAllLive().observe(this, new WorkoutLogObserver());

        settings.init();

        // The code below reads plan, course and actions unconditionally, so the launch intent must
        // carry PLAN_OBJECT, PLAN and the application's exercises.
        extras = getIntent().getExtras();
        if (extras != null) {
            plan = extras.getParcelable("PLAN_OBJECT");
            course = extras.getParcelable("PLAN");
            planProgress = extras.getInt("DAY_NUMBER", 0);
            // PROGRESS lets a session start at a later step instead of the first, and the bar and
            // labels below start from it.
            currentProgress = extras.getInt("PROGRESS", 0);

            // Get action list from application
            FitnessApplication app = (FitnessApplication) getApplicationContext();
            actions = app.storage.getExercises();
        }

        //Start timer
        workoutStartTime = System.currentTimeMillis();
        // The handler was created with the activity on the main thread, so the timer's view
        // updates run there.
        handler.postDelayed(timerTask, 0);

        // totalSteps has to be set before the labels and onResume compare or print it.
        totalSteps = plan.items.size();

        com.bumptech.glide.Glide.with(this).load(Uri.parse("file:///android_asset/images/banner.jpg")).into(mWorkoutImg);

        mProgressLineView.setProgress(currentProgress);

        // The maximum is the step count, so onProgressChanged can pass a fractional value such as
        // 2.5 for half of the third step.
        mProgressLineView.setMax(plan.items.size());
        isResting = false;

        // Speech uses the language stored in settings.
        ttsHelper = new AudioPlayer(this, settings.getLanguage());


        // Each LiveData gets an observer holding this activity; PauseResumeObserver is the one
        // that reacts to setPaused calls from onResume, onPause and onBackPressed.
        viewModel.paused.observe(this, new PauseResumeObserver(this));

        viewModel.backgroundMusic.observe(this, new WorkoutMusicObserver(this));

        viewModel.musicVolume.observe(this, new SoundSettingObserver(1, this));
        viewModel.ttsLanguage.observe(this, new SoundSettingObserver(2, this));

        viewModel.musicOn.observe(this, new MusicAndBmiObserver(0, this));


        history = new Entry();
        String desc;
        // A multi-day course is named by day, where planProgress 2 shows "Day 3"; a single-day
        // course is named by its level code.
        if (course.getTotalCount() > 1) {
            desc = course.getCourseName() + " - " + getString(com.velnevio.muaythaitrainer.R.string.txt_day) + " " + (planProgress + 1);
        } else {
            desc = course.getCourseName() + " - Level " + course.getLevelCode();
        }
        history.name = desc;
        history.image = course.getImageUrl();
        history.startTime = Calendar.getInstance().getTimeInMillis();
        // Whole days since the epoch, counted in UTC by plain division: 86,400,000 ms gives day 1.
        // The same value later keys the saved Timestamp.
        history.dateId = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        history.startDate = dateFormat.format(Calendar.getInstance().getTimeInMillis());
        history.programId = course.getCourseId();
        // planProgress is stored as the zero-based day index, while the name above shows it plus
        // one.
        history.dayIndex = planProgress;

        // Quit confirmation dialog
        dialogQuit = new DialogQuit();
        // The dialog reports back to this activity through its listener field.
        dialogQuit.listener = this;

        String progressText = "" + (currentProgress + 1) + "/" + totalSteps;
        mProgress.setText(progressText);
        String nextText = getString(com.velnevio.muaythaitrainer.R.string.txt_next_of_exercise) + " " + (currentProgress + 1) + "/" + totalSteps;

        // A gender setting of 0 selects the male voice; any other value selects the other voice.
        ttsHelper.useMaleVoice = settings.getGender() == 0;

        // Queues the opening announcement: the "ready" line, then startY, with "seconds" added
        // when the unit contains "s", then the name. Example: unit "s" with startY 30 speaks "30",
        // "seconds". When isTranslateName is on, the spoken name is the alternate name.
        if (settings.isVoiceOn()) {
            // Say: "Ready to go"
            ttsHelper.enqueue(getString(com.velnevio.muaythaitrainer.R.string.txt_ready_to_go_the_next));
            if (currentExercise().getUnit().contains("s")) {
                ttsHelper.enqueue("" + currentAction().startY);
                ttsHelper.enqueue(getString(com.velnevio.muaythaitrainer.R.string.td_seconds));
            } else {
                ttsHelper.enqueue("" + currentAction().startY);
            }
            String voiceName = settings.isTranslateName() ? currentExercise().getAltName() : currentExercise().getName();
            ttsHelper.enqueue(voiceName);
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Builds the first rest screen directly from plan.items and actions at currentProgress,
        // the same step that currentExercise and currentAction return.
        transaction.replace(com.velnevio.muaythaitrainer.R.id.content_workout, RestFragment.newInstance(actions.get(plan.items.get(currentProgress).startX), plan.items.get(currentProgress), 123, nextText), "Rest");
        transaction.commit();
    }

    // Shuts down speech, cancels any queued playback runnable and releases all players before the
    // timer is removed. Without removing timerTask, the handler would keep reposting it and keep a
    // reference to the destroyed activity.
    @Override
    public final void onDestroy() {
        // Stop TTS voice
        if (ttsHelper != null) {
            TextToSpeech tts = ttsHelper.tts;
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            if (ttsHelper.handler != null) {
                ttsHelper.handler.removeCallbacks(ttsHelper.playbackRunnable);
            }
            MediaPlayer mediaPlayer = ttsHelper.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }

        // Stop music
        if (backgroundMusicPlayer != null) {
            backgroundMusicPlayer.release();
        }
        if (tickSoundPlayer != null) {
            tickSoundPlayer.release();
        }
        if (endSoundPlayer != null) {
            endSoundPlayer.release();
        }

        // Timer
        handler.removeCallbacks(timerTask);

        super.onDestroy();
    }

    // The background player is recreated on every resume because onPause releases it. The track is
    // the raw resource named by BACK_GROUND_MUSIC, "song_1" by default, at the saved music volume.
    @Override
    public final void onResume() {
        super.onResume();

        // Prepare the player
        if (settings.preferences.getBoolean("MUSIC_ON", true)) {
            if (backgroundMusicPlayer != null) {
                backgroundMusicPlayer.release();
            }
            // Create the MediaPlayer
            backgroundMusicPlayer = MediaPlayer.create(this,
                    getResources().getIdentifier(settings.preferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", getPackageName()));
            backgroundMusicPlayer.setLooping(true); // Set looping
            // The same level goes to both stereo channels.
            backgroundMusicPlayer.setVolume(settings.getMusicVolumeLevel(), settings.getMusicVolumeLevel());
            backgroundMusicPlayer.start(); // no need to call prepare(); create() does that for you
        }

        //Start playing
        if (currentProgress < totalSteps) {
            // Only unpauses while a step is still running; after the last step the flag is left
            // alone.
            viewModel.setPaused(false);
        }

    }

    // Releases the background music, which onResume rebuilds, and pauses the view model while
    // steps remain, so leaving the screen stops the exercise.
    @Override
    public final void onPause() {
        super.onPause();

        //Pause playing
        if (backgroundMusicPlayer != null) {
            backgroundMusicPlayer.release();
        }

        if (currentProgress < totalSteps) {
            viewModel.setPaused(true);
        }
    }

    // Ends the rest phase and starts the exercise. It plays the start ring if RING_ON is set
    // (default on), speaks "start", the target and the name, resets the per-exercise timing, and
    // shows a PlayFragment with the Action, the step, the step index and totalSteps.
    @Override
    public final void onFinished() {
        isResting = true;

        if (settings.preferences.getBoolean("RING_ON", true)) {
            // Sound off
            if (endSoundPlayer != null) {
                endSoundPlayer.release();
            }
            // Create the MediaPlayer
            endSoundPlayer = MediaPlayer.create(this, com.velnevio.muaythaitrainer.R.raw.start);
            // This ring is played at 0.6 volume, while the ring in onCountdownFinished uses the
            // player's default volume.
            endSoundPlayer.setVolume(0.6f, 0.6f);
            endSoundPlayer.setLooping(false); // Set looping
            endSoundPlayer.start(); // no need to call prepare(); create() does that for you
        }

        if (settings.isVoiceOn()) {
            // Say: "Start"
            ttsHelper.interruptAndPlay(getString(com.velnevio.muaythaitrainer.R.string.txt_start));
            if (currentExercise().getUnit().contains("s")) {
                ttsHelper.enqueue("" + currentAction().startY);
                ttsHelper.enqueue(getString(com.velnevio.muaythaitrainer.R.string.td_seconds));
            } else {
                ttsHelper.enqueue("" + currentAction().startY);
            }
            String voiceName = settings.isTranslateName() ? currentExercise().getAltName() : currentExercise().getName();
            // Unlike the other announcements, the name is added straight to the queue, and a
            // ReadyAudioListener holding this activity is set as resumeListener.
            ReadyAudioListener callback = new ReadyAudioListener(this);
            ttsHelper.queue.add(voiceName);
            ttsHelper.resumeListener = callback;
        }

        // Per-exercise timing starts here; onCountdownFinished subtracts startTime and
        // pausedDuration from the time it is called.
        pausedDuration = 0;
        startTime = Calendar.getInstance().getTimeInMillis();
        Action action = actions.get(plan.items.get(currentProgress).startX);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        ItemList.Point point = plan.items.get(currentProgress);
        Fragment playFragment = new PlayFragment();
        Bundle bundle = new Bundle();
        // The keys exercise_object, action_object, progress and total are what the PlayFragment
        // arguments carry.
        bundle.putParcelable("exercise_object", action);
        bundle.putParcelable("action_object", point);
        bundle.putInt("progress", currentProgress);
        bundle.putInt("total", totalSteps);
        playFragment.setArguments(bundle);
        transaction.replace(com.velnevio.muaythaitrainer.R.id.content_workout, playFragment, "Ready");
        transaction.commit();
    }

    // Called with the seconds left in the exercise. Halfway is startY / 2 in integer division, so
    // startY 45 announces at 22 remaining, and an odd target never lands exactly in the middle.
    @Override
    public final void onTimeUpdated(int timeRemaining) {
        isResting = true;

        if (settings.isVoiceOn()) {
            int halfTime = currentAction().startY / 2;
            if (timeRemaining == halfTime) {
                ttsHelper.enqueue(getString(com.velnevio.muaythaitrainer.R.string.td_v_half_time));
            }
        }

        // Ticks default to off, unlike RING_ON, which defaults to on. A new tick player is created
        // for each call.
        boolean isTickOn = settings.preferences.getBoolean("IS_TICK", false);
        if (isTickOn) {
            // timer tick
            if (tickSoundPlayer != null) {
                tickSoundPlayer.release();
            }
            tickSoundPlayer = MediaPlayer.create(this, com.velnevio.muaythaitrainer.R.raw.tick);
            tickSoundPlayer.start();
        }
    }

    // Speaks the last three seconds of rest as "3", "2", "1". Values of 0 and above 3 stay silent.
    // Any exception is printed, so a failed tick does not stop the rest countdown.
    @Override
    public final void onRestTick(int remaining) {
        try {
            if (settings.isVoiceOn()) {
                //Say: "3" ... "2" ... "1" ...
                if (remaining < 4 && remaining > 0) {
                    ttsHelper.enqueue("" + remaining);
                }
            }

            boolean isTickOn = settings.preferences.getBoolean("IS_TICK", false);

            if (isTickOn) {
                // timer tick
                if (tickSoundPlayer != null) {
                    tickSoundPlayer.release();
                }
                tickSoundPlayer = MediaPlayer.create(this, com.velnevio.muaythaitrainer.R.raw.tick);
                tickSoundPlayer.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // The bar value is the step index plus the fraction done; step index 2 at 0.5 sets 2.5 on a
    // bar whose maximum is totalSteps.
    @Override
    public final void onProgressChanged(float percentage) {
        mProgressLineView.setProgress(currentProgress + percentage);
    }

    // Total steps for the current workout
    public int totalSteps = 0;

    // Handler for delayed operations
    public Handler handler = new Handler();

    // Helper to get current action based on progress
    public final ItemList.Point currentAction() {
        // Both helpers read the step at currentProgress, so after currentProgress changes they
        // refer to the new step.
        return plan.items.get(currentProgress);
    }

    public final Action currentExercise() {
        // The step's startX picks the exercise from actions; it is not the step's own position.
        return actions.get(plan.items.get(currentProgress).startX);
    }

    // Called when countdown phase completes
    @Override
    public final void onCountdownFinished() {
        // Play “start” sound if enabled
        boolean ring = settings.preferences.getBoolean("RING_ON", true);
        // Ends the current exercise. The start ring plays when RING_ON is set (default on).
        if (ring) {
            if (endSoundPlayer != null) {
                endSoundPlayer.release();
            }
            // Create the MediaPlayer
            endSoundPlayer = MediaPlayer.create(this, com.velnevio.muaythaitrainer.R.raw.start);
            endSoundPlayer.setLooping(false); // Set looping
            endSoundPlayer.start(); // no need to call prepare(); create() does that for you
        }

        isResting = false;

        // Calculate elapsed exercise time
        long elapsedMillis = Calendar.getInstance().getTimeInMillis() - startTime - pausedDuration;
        // Seconds are (now − startTime − pausedDuration) / 1000 as an absolute value. For example,
        // 95,400 ms elapsed with 5,000 ms paused counts 90 seconds.
        int elapsedSeconds = (int) Math.abs(elapsedMillis / 1000);
        if (elapsedSeconds < 0) {
            // ignore negative durations
        } else {
            // One exercise adds at most 3000 seconds, so 3125 counts as 3000.
            if (elapsedSeconds > 3000) elapsedSeconds = 3000;
            history.duration += elapsedSeconds;
        }

        // Reset paused duration and determine next action
        pausedDuration = 0;

        // More steps remain when the index is below the last one; for 8 steps, indexes 0 to 6
        // advance and index 7 completes.
        if (currentProgress < totalSteps - 1) {
            // Start next exercise
            currentProgress++;
            mProgressLineView.setProgress(currentProgress);
            ItemList.Point nextPoint = plan.items.get(currentProgress);
            Action nextExercise = actions.get(nextPoint.startX);
            mProgress.setText("" + (currentProgress + 1) + "/" + totalSteps);
            String restMsg = getString(com.velnevio.muaythaitrainer.R.string.txt_next_of_exercise)
                    + " " + (currentProgress + 1) + "/" + totalSteps;
            // The rest screen gets the rest-time setting plus one second, so a setting of 10
            // yields 11.
            int restDuration = settings.getRestTime() + 1;

            // currentProgress has already advanced, so the announcement names the upcoming
            // exercise and its target.
            if (settings.isVoiceOn()) {
                ttsHelper.interruptAndPlay(getString(com.velnevio.muaythaitrainer.R.string.txt_take_a_rest_the_next));
                if (currentExercise().getUnit().contains("s")) {
                    ttsHelper.enqueue("" + currentAction().startY);
                    ttsHelper.enqueue(getString(com.velnevio.muaythaitrainer.R.string.td_seconds));
                } else {
                    ttsHelper.enqueue("" + currentAction().startY);
                }
                String voiceName = settings.isTranslateName()
                        ? currentExercise().getAltName()
                        : currentExercise().getName();
                ttsHelper.enqueue(voiceName);
            }

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(com.velnevio.muaythaitrainer.R.id.content_workout, RestFragment.newInstance(
                    nextExercise, nextPoint, restDuration, restMsg), "Rest");
            transaction.commit();

        } else {
            // Workout complete: save results and navigate to finished workout activity

            // Reset the stored progress of this day
            settings.editor.putInt("SAVE_PROGRESS_" + course.getCourseId() + "_" + planProgress, 0);
            // commit writes synchronously so the reset is stored before the screens change.
            settings.editor.commit();

            // Update progress in settings
            settings.saveProgressPercent(1f, course.getCourseId(), planProgress);

            // Finalize history entry
            history.endTime = Calendar.getInstance().getTimeInMillis();
            // Active seconds are clamped to 0 through 10000 before the calorie estimate.
            int activeSeconds = history.duration;
            if (activeSeconds < 0) {
                activeSeconds = 0;
            } else if (activeSeconds > 10000) {
                activeSeconds = 10000;
            }
            // Calories are 800 per hour scaled by weight over 65. For example, 1800 s gives 400,
            // and a weight of 78 gives 480, which is stored as an int.
            float calories = ((float) activeSeconds / 3600f) * 800f;
            calories = settings.getStoredWeight() / 65f * calories;
            history.calories = (int) calories;
            history.passed = true;

            // Save entry and time stamp
            // Both saves run on HistoryDatabase.executor, off the main thread. The timestamp uses
            // history.dateId as computed in onCreate.
            HistoryDatabase.executor.execute(new SaveEntryTask(viewModel.repository, history));
            HistoryDatabase.executor.execute(new SaveTimestampTask(viewModel.repository, new Timestamp(history.dateId)));

            // Update overall plan progress in settings if advancing to next day
            if (planProgress + 1 > settings.getPlanProgress(course.getCourseId())) {
                settings.savePlanProgress(course.getCourseId(), planProgress + 1);
            }

            // Navigate to main activity, then report, then finished activity
            Intent mainIntent = new Intent(this, YogaActivity.class);
            // CLEAR_TOP clears whatever sits above an existing YogaActivity in the task before the
            // report screens are stacked on it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);

            startActivity(new Intent(this, ReportActivity.class));

            // Started last, FinishedActivity ends up in front, with ReportActivity behind it.
            Intent finishIntent = new Intent(this, FinishedActivity.class);
            // The launch extras are reused here, so they must not be null when the last step
            // completes.
            extras.putParcelable("HISTORY", history);
            finishIntent.putExtras(extras);
            startActivity(finishIntent);

            // finish() removes the workout screen so that back from the results does not return to
            // it.
            finish();
        }
    }

    @Override
    public final void onPreviousClicked() {
        // The previous button goes back one step, which shows that step's rest screen.
        previousStep();
    }

    @Override
    public final void onNextClicked() {
        // Skipping works like finishing: the elapsed time is still added, and on the last step the
        // workout completes and saves.
        onCountdownFinished();
    }

    @Override
    public final void onBackPressed() {

        // Pausing happens before the dialog check, so the workout stays paused even when the
        // dialog is not shown again.
        viewModel.setPaused(true);

        // A dialog that is already added is not shown a second time; super is never called, so
        // back alone does not close the activity.
        if ((dialogQuit == null) || dialogQuit.isAdded()) {
            // Can't show dialog
            return;
        }

        try {
            dialogQuit.show(getSupportFragmentManager(), "Quit");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reached from the back image through BackClickListener; it works like the system back key.
    @OnClick
    public void onClick(View view) {
        onBackPressed();
    }

    // Immersive fullscreen flags are reapplied whenever the window regains focus, for example
    // after the quit dialog closes.
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
