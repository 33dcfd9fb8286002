/*
 * Plays one workout exercise's video from a cache file and tracks it either as a timed countdown
 * or as a rep count, reporting progress to the host activity through
 * OnFragmentInteractionListener. onCreate reads the exercise, its action and its place in the
 * workout from the arguments. onViewCreated fills the views and, when voice cues are off, starts
 * an ExerciseCountdownTimer at once; otherwise nothing counts until onAudioFinished runs
 * configurePlayback. configurePlayback, onConfigurationChanged and onResumeReady all share
 * remainingSeconds, so a countdown restarted through startCountdown resumes from the last whole
 * second reached. onDestroyView cancels the timer and releases the player.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import util.ArrayUtils;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.CustomVideoView;
import com.velnevio.muaythaitrainer.custom.DialogDemoWorkout;
import com.velnevio.muaythaitrainer.custom.DialogSelectSpeed;
import com.velnevio.muaythaitrainer.custom.DialogSound;
import com.velnevio.muaythaitrainer.custom.PauseDialog;

import app.workout.listeners.ExerciseViewModel;

import app.model.Action;
import app.model.ItemList;

import app.data.AppPreferences;

import ui.ExerciseCountdownTimer;
import ui.ExerciseStepListener;
import ui.DelayedRestartListener;
import ui.LoopOnPreparedListener;

@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n"})
public class PlayFragment extends Fragment implements View.OnClickListener {

    // onAttach throws unless the host activity implements this. onTimeUpdated receives seconds
    // left for a timed exercise but the 1-based rep number for a rep exercise.
    public interface OnFragmentInteractionListener {
        void onCountdownFinished();

        void onTimeUpdated(int remainingSeconds);

        void onNextClicked();

        void onPreviousClicked();

        void onProgressChanged(float progressPercentage);
    }

    // For a timed exercise whose action id is in this list, the video loops continuously. Any
    // other timed exercise plays its video without looping and gets a DelayedRestartListener on
    // completion.
    public int[] loopingActionIds = {169,170,171,172,173,174,175,177,178,179,180,181,182,183,184};

    // Holds either the ready countdown (ExerciseCountdownTimer) or the exercise countdown from
    // startCountdown. startCountdown, onDestroyView and the previous/next clicks cancel it and set
    // it to null before replacing or leaving it.
    public CountDownTimer countDownTimer;

    public OnFragmentInteractionListener listener;

    // startY is read as the duration in seconds when the exercise unit contains "s", and as the
    // number of reps otherwise.
    public ItemList.Point exerciseAction;
    // Taken from the activity's ViewModelProvider, so the activity shares it.
    // setDialogVisible(true) is called before each dialog opened from onClick is shown.
    public ExerciseViewModel viewModel;

    @BindView(R.id.txt_speed)
    public TextView mSpeed;

    @BindView(R.id.img_previous)
    public TextView mPrevious;

    @BindView(R.id.img_done)
    public ImageView mDoneImg;

    @BindView(R.id.img_next)
    public TextView mNext;

    @BindView(R.id.progress_ready)
    public ProgressBar mReadyProgress;

    @BindView(R.id.progress_ready_bottom)
    public ProgressBar mBottomProgressBar;

    // Reset to 0 just before each ExerciseCountdownTimer is created with this fragment.
    public int readyTicks;
    public String videoPath;
    // Whole seconds still to go for a timed exercise, updated on each tick. For a rep exercise it
    // is reused as a zero-based rep index, which is shown with 1 added.
    public int remainingSeconds;
    // Set once to startY in onViewCreated. It is the denominator for progress fractions and the
    // full scale of both bars in milliseconds.
    public int totalSeconds;

    @BindView(R.id.tv_count_down)
    public TextView mCountDownText;

    @BindView(R.id.tv_sub)
    public TextView mSub;
    @BindView(R.id.txt_time)
    public TextView mExerciseTime;

    @BindView(R.id.tv_exercise_name)
    public TextView mExerciseName;

    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;

    public static final int defaultFlag = 0;

    public Action exercise;
    public AppPreferences settings;
    // Zero-based position of this exercise in the workout. totalExercises is the count. Both are 0
    // when no arguments are given.
    public int progressIndex;
    public int totalExercises;

    // Needs totalSeconds already set by onViewCreated. Pass remainingSeconds to resume: the bar is
    // first set to the time already elapsed, and each tick keeps measuring against totalSeconds
    // rather than against the seconds passed in.
    public void startCountdown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Set up progress bar initial state
        mBottomProgressBar.setMax(totalSeconds * 1000);
        // Worked example: with 30 total and 12 remaining, the bar starts at 18,000 of 30,000.
        mBottomProgressBar.setProgress((totalSeconds - remainingSeconds) * 1000);

        // The 10 ms interval keeps both bars moving smoothly. The text and listener updates below
        // run only when the whole second changes.
        countDownTimer = new CountDownTimer(seconds * 1000, 10) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Update remaining seconds only when the whole second changes
                int newRemainingSeconds = (int) millisUntilFinished / 1000;
                // The cast applies to millisUntilFinished before the division, so the result is
                // truncated: 29,990 ms gives 29.
                if (remainingSeconds != newRemainingSeconds) {
                    remainingSeconds = newRemainingSeconds;

                    // Format the time as MM:SS
                    int minutes = (remainingSeconds % 3600) / 60;
                    // Because minutes are taken from remainingSeconds % 3600, whole hours do not
                    // appear: 3,725 seconds shows as 02:05.
                    int seconds = remainingSeconds % 60;
                    String timeText = String.format("%02d:%02d", minutes, seconds);
                    mExerciseTime.setText(timeText);

                    // Update progress
                    float progressFraction = (float) (totalSeconds - remainingSeconds) / totalSeconds;

                    // Update the listener if it's available
                    if (listener != null) {
                        // Worked example: 30 total with 20 remaining sends 0.333.
                        listener.onProgressChanged(progressFraction); // Send the fraction (0.0-1.0)
                        listener.onTimeUpdated(remainingSeconds);
                    }
                }

                // The value is elapsed milliseconds against the full duration. After a resume at
                // 12 of 30 seconds, the first ticks land near 18,000, which continues the position
                // set above.
                mReadyProgress.setProgress((int) (totalSeconds * 1000 - millisUntilFinished));
                mBottomProgressBar.setProgress((int) (totalSeconds * 1000 - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Set explicitly so that a later resume sees 0 even if no tick landed below one
                // second.
                remainingSeconds = 0;
                mBottomProgressBar.setProgress(totalSeconds * 1000);
                if (listener != null) {
                    listener.onCountdownFinished();
                }
            }
        }.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, exercise and exerciseAction stay null, and onViewCreated dereferences
        // exerciseAction directly, so these arguments are needed.
        if (getArguments() != null) {
            exercise = getArguments().getParcelable("exercise_object");
            exerciseAction = getArguments().getParcelable("action_object");
            progressIndex = getArguments().getInt("progress");
            totalExercises = getArguments().getInt("total");
        }
        setHasOptionsMenu(false);
        viewModel = new ViewModelProvider(getActivity()).get(ExerciseViewModel.class);

        // Every video load in this class uses this single fixed cache path.
        videoPath = requireContext().getCacheDir() + "/temp.mp4";
        settings = new AppPreferences(requireContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled here so that ticks stop touching views that are being torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mVideoView != null) {
            mVideoView.releasePlayer();
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Initialize with actual duration
        remainingSeconds = exerciseAction.startY;
        totalSeconds = remainingSeconds;

        mSpeed.setText("" + settings.getExerciseSpeed() + "x");


        mVideoView.setVideoURI(Uri.parse(videoPath));
        mVideoView.setOnPreparedListener(new LoopOnPreparedListener());


        mSub.setText(exercise.getSub());

        int minutes;
        int seconds;
        // A unit containing "s" marks a timed exercise. The done button is only shown for rep
        // exercises.
        if (exercise.getUnit().contains("s")) {
            mDoneImg.setVisibility(View.INVISIBLE);
            minutes = exerciseAction.startY / 60;
            // remainingSeconds equals startY at this point, so 90 seconds gives 01:30.
            seconds = remainingSeconds % 60;
            String timeText = String.format("%02d:%02d", minutes, seconds);
            // The ternary binds last, so the translated name is shown alone and only the plain
            // name gets the time suffix.
            mExerciseName.setText(settings.isTranslateName() ? exercise.getAltName() : exercise.getName() + " x " + timeText);
            mExerciseTime.setText(timeText);
            mBottomProgressBar.setMax(exerciseAction.startY * 1000);
            mBottomProgressBar.setProgress(0);

            mReadyProgress.setMax(exerciseAction.startY * 1000);
            mReadyProgress.setProgress(0);
        } else {
            mDoneImg.setVisibility(View.VISIBLE);
            // For rep exercises the suffix is the rep count, and the time view shows "x" plus the
            // count.
            mExerciseName.setText(settings.isTranslateName() ? exercise.getAltName() : exercise.getName() + " x " + exerciseAction.startY);
            mExerciseTime.setText("x" + exerciseAction.startY);
        }

        // When voice is off, the ready countdown starts immediately. When voice is on, no timer
        // starts here, and counting waits for onAudioFinished.
        mVideoView.start();
        if (!settings.isVoiceOn()) {

            readyTicks = 0;
            countDownTimer = new ExerciseCountdownTimer(this);
            countDownTimer.start();
        }

        // Set initial enabled state
        if (progressIndex == 0) {
            // Only the first and middle positions are handled. For the last exercise, neither
            // branch runs, so both buttons keep their states from the layout.
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f); // Disabled state
        } else if (progressIndex > 0 && progressIndex < totalExercises - 1) {
            // Middle exercise - both enabled
            mPrevious.setEnabled(true);
            mPrevious.setAlpha(1f); // Enabled state
            mNext.setEnabled(true);
            mNext.setAlpha(1f); // Enabled state
        }
    }

    @Override
    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_speed:
                // Every dialog branch flags the shared ViewModel before showing its dialog.
                viewModel.setDialogVisible(true);
                // Get current exercise object
                var exerciseObj = exercise;
                var speedDialog = new DialogSelectSpeed();

                // Pass exercise details to dialog
                Bundle speedArgs = new Bundle();
                speedArgs.putParcelable("EXERCISE_OBJECT", exerciseObj);
                speedDialog.setArguments(speedArgs);

                // Show dialog
                speedDialog.show(getParentFragmentManager(), "speed");
                break;
            case R.id.tv_exercise_name:
                viewModel.setDialogVisible(true);
                // Get current exercise object
                var exerciseObj1 = exercise;
                var workoutDialog = new DialogDemoWorkout();

                // Pass exercise details to dialog
                Bundle exerciseArgs = new Bundle();
                exerciseArgs.putParcelable("EXERCISE_OBJECT", exerciseObj1);
                workoutDialog.setArguments(exerciseArgs);

                workoutDialog.show(getParentFragmentManager(), "images");
                break;
            case R.id.btn_pause:
                viewModel.setDialogVisible(true);
                // Get current exercise object
                var exerciseObj2 = exercise;
                // progressIndex is zero-based, hence the +1: index 1 of 5 shows 2/5.
                var exerciseActionObj = exerciseAction;
                // Construct progress string (e.g., "2/5")
                var progressString = getString(R.string.txt_next_of_exercise) + " " + (progressIndex + 1) + "/" + totalExercises;

                var dialog = new PauseDialog();

                // Pass current exercise details to dialog
                var args = new Bundle();
                args.putParcelable("EXERCISE", exerciseObj2);
                args.putParcelable("action_object", exerciseActionObj);
                args.putString("progress", progressString); // Pass the progress string
                dialog.setArguments(args);

                // Show dialog
                dialog.show(getParentFragmentManager(), "Pause");
                break;
            case R.id.img_previous:
                if (progressIndex > 0) { // Only allow if not first exercise
                    // The timer is cancelled before the host is told, so its onFinish cannot call
                    // onCountdownFinished after the host has moved on.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // Notify the Activity
                    if (listener != null) {
                        listener.onPreviousClicked();
                    }
                }
                break;
            case R.id.img_next:
            case R.id.img_done:
                // Next and done share this path, so finishing a rep exercise by hand behaves like
                // skipping forward.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Notify the Activity
                if (listener != null) {
                    listener.onNextClicked();
                }
                break;
            case R.id.img_rotate:
                // Any requested orientation other than landscape, unspecified included, switches
                // to landscape.
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                else
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.img_setting:
                viewModel.setDialogVisible(true);
                // Create and show the DialogSound
                var dialogSound = new DialogSound();
                dialogSound.show(getParentFragmentManager(), "sound_settings");
                break;
            default:
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A fragment receives this call only when the activity handles the change itself instead
        // of being recreated. So the layout is emptied and inflated again into the same root from
        // onCreateView, and the views are bound again.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup view = (ViewGroup) this.getView();
        view.removeAllViewsInLayout();
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_play, view));
        // Unlike in onViewCreated, the plain name here carries the unit as well, for example "
        // x30s".
        String name = settings.isTranslateName() ? exercise.getAltName() : exercise.getName() + "  x" + exerciseAction.startY + exercise.getUnit();
        mExerciseName.setText(name);
        mSpeed.setText("" + settings.getExerciseSpeed() + "x");
        mVideoView.setVideoURI(Uri.parse(videoPath));

        if (exercise.getUnit().contains("s")) {
            mDoneImg.setVisibility(View.INVISIBLE);
            // Resumes from the seconds left before the rotation rather than from the full
            // duration.
            startCountdown(remainingSeconds);

            if (ArrayUtils.contains(loopingActionIds, exercise.getActionId())) {
                mVideoView.setOnPreparedListener(mp -> {
                    mp.setLooping(true); // Start with looping true for continuous playback
                    // PlaybackParams needs API 23, so on older devices the video plays at normal
                    // speed.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        PlaybackParams params = new PlaybackParams().setSpeed(settings.getExerciseSpeed());
                        mp.setPlaybackParams(params);
                    }
                });
            } else {
                mVideoView.setOnPreparedListener(mp -> {
                    mp.setLooping(false);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        PlaybackParams params = new PlaybackParams().setSpeed(settings.getExerciseSpeed());
                        mp.setPlaybackParams(params);
                    }
                });

                // Set the completion listener
                mVideoView.setOnCompletionListener(new DelayedRestartListener(this));
            }

            mVideoView.start();
        } else {
            mDoneImg.setVisibility(View.VISIBLE);
            mExerciseTime.setText("x" + exerciseAction.startY);
            // Reps count only when IS_AUTO_NEXT is on, which is the default when the preference is
            // absent. Otherwise only the "x" count is shown.
            if (settings.preferences.getBoolean("IS_AUTO_NEXT", true)) {
                mVideoView.setVideoURI(Uri.parse(videoPath));
                mVideoView.setOnPreparedListener(mp -> {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        PlaybackParams params = new PlaybackParams().setSpeed(settings.getExerciseSpeed());
                        mp.setPlaybackParams(params);
                    }
                    mp.setLooping(false);
                });
                // For reps, the bar is measured in reps rather than milliseconds.
                mBottomProgressBar.setMax(exerciseAction.startY);
                // Resetting the rep index means that a rotation restarts counting at rep 1. For 12
                // reps the text reads 1/12.
                remainingSeconds = 0; // Reset remaining seconds
                mExerciseTime.setText(remainingSeconds + 1 + "/" + exerciseAction.startY);
                // Each completed playback goes to ExerciseStepListener, which receives this
                // fragment.
                mVideoView.setOnCompletionListener(new ExerciseStepListener(this));
                mBottomProgressBar.setProgress(remainingSeconds + 1);
                if (listener != null) {
                    listener.onTimeUpdated(remainingSeconds + 1);
                }
                mVideoView.start(); // Start playing the video
            }
        }
        mCountDownText.setVisibility(View.GONE);

        // Only a timed exercise resets the bottom bar here; the running countdown's ticks then
        // overwrite it with elapsed time. A rep-based one keeps its rep count set above.
        if (exercise.getUnit().contains("s")) {
            mBottomProgressBar.setMax(exerciseAction.startY * 1000);
            mBottomProgressBar.setProgress(0);
        }

        // The ready bar is scaled to the action's duration in milliseconds whatever the unit.
        mReadyProgress.setMax(exerciseAction.startY * 1000);
        mReadyProgress.setProgress(0);
        mVideoView.start();
        // Set initial enabled state
        if (progressIndex == 0) {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f); // Disabled state
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Keep this check to ensure the fragment is being used correctly
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared only when the host goes, so a view rebuilt while attached keeps its callbacks.
        // onAttach sets it again.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The FrameLayout gives a root that stays in place, which onConfigurationChanged can empty
        // and refill without replacing the fragment's view.
        ViewGroup view = new FrameLayout(getActivity());
        view.removeAllViewsInLayout();
        // inflate with a non-null root attaches the layout to it and returns that root, so
        // ButterKnife finds the child views inside it.
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_play, view));
        return view;
    }

    // Uses remainingSeconds as left by earlier ticks or by a rep reset. For timed exercises it
    // starts the exercise countdown and sets the player's looping and speed. For rep exercises
    // with auto-next on, it reloads the video and starts counting reps.
    public void configurePlayback() {
        mSpeed.setText("" + settings.getExerciseSpeed() + "x");
        mCountDownText.setVisibility(View.INVISIBLE); // Hide the countdown timer
        // Handle "s" type exercises (time-based)
        if (exercise.getUnit().contains("s")) {
            // Resume the countdown from the remaining seconds
            startCountdown(remainingSeconds);

            if (ArrayUtils.contains(loopingActionIds, exercise.getActionId())) {
                mVideoView.setOnPreparedListener(mp -> {
                    mp.setLooping(true); // Start with looping true for continuous playback
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        PlaybackParams params = new PlaybackParams().setSpeed(settings.getExerciseSpeed());
                        mp.setPlaybackParams(params);
                    }
                });
            } else {
                mVideoView.setOnPreparedListener(mp -> {
                    mp.setLooping(false);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        PlaybackParams params = new PlaybackParams().setSpeed(settings.getExerciseSpeed());
                        mp.setPlaybackParams(params);
                    }
                });

                // Set the completion listener
                mVideoView.setOnCompletionListener(new DelayedRestartListener(this));
            }
        }
        // Handle "x" type exercises (rep-based)
        else {
            // Same rep setup as in onConfigurationChanged: the index resets to 0, the bar maximum
            // becomes the rep count, and the host is told rep 1.
            if (settings.preferences.getBoolean("IS_AUTO_NEXT", true)) {
                mVideoView.setVideoURI(Uri.parse(videoPath));
                mVideoView.setOnPreparedListener(mp -> {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        PlaybackParams params = new PlaybackParams().setSpeed(settings.getExerciseSpeed());
                        mp.setPlaybackParams(params);
                    }
                    mp.setLooping(false);
                });
                mBottomProgressBar.setMax(exerciseAction.startY);
                remainingSeconds = 0; // Reset remaining seconds
                mExerciseTime.setText(remainingSeconds + 1 + "/" + exerciseAction.startY);
                mVideoView.setOnCompletionListener(new ExerciseStepListener(this));
                mBottomProgressBar.setProgress(remainingSeconds + 1);
                if (listener != null) {
                    listener.onTimeUpdated(remainingSeconds + 1);
                }
                mVideoView.start(); // Start playing the video
            } else {
                // With auto-next off, no rep counting starts. Only the target count is shown, and
                // the done button is left to the user.
                mExerciseTime.setText("x" + exerciseAction.startY);
            }

        }

    }

    // AudioPlayer calls this once the spoken cues before the exercise have been played.
    public void onAudioFinished() {
        configurePlayback();
    }

    public void onResumeReady() {
        Log.d("HAHA", "onResumeReady");
        mSpeed.setText("" + settings.getExerciseSpeed() + "x");
        // Shows the plain name only, with neither translation nor the count suffix used elsewhere.
        mExerciseName.setText(exercise.getName());

        mCountDownText.setVisibility(View.INVISIBLE); // Hide the countdown timer

        // The video URI is set before configurePlayback installs the prepared and completion
        // listeners for the reloaded file.
        mVideoView.setVideoURI(Uri.parse(videoPath));
        configurePlayback();
    }
}
