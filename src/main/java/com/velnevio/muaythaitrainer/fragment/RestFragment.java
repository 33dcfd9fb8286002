/*
 * Counts down a rest period while showing an exercise's video and details. newInstance packs the
 * exercise, the ItemList.Point, the rest length and a count string into arguments, and onCreate
 * unpacks them. onViewCreated copies the point's video into a cache file, plays it, fills the
 * labels and starts a CountDownTimer. The timer writes the seconds left to remainingSeconds and
 * the rest_progress text, and reports them to the host through RestListener. Skip ends the rest
 * through the same onFinished call, and add-time extends it by fifteen seconds.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.CustomVideoView;
import com.velnevio.muaythaitrainer.custom.DialogDemoWorkout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.workout.listeners.ExerciseViewModel;

import app.model.Action;

import app.model.ItemList;

import files.FileCopier;

import ui.RestLoopPreparedListener;

import app.data.AppPreferences;

@SuppressLint("NonConstantResourceId")
public class RestFragment extends Fragment implements View.OnClickListener {
    public final static int DEFAULT_VALUE = 0;
    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;
    @BindView(R.id.txt_exercise_count)
    public TextView mExerciseCount;
    @BindView(R.id.tv_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.tv_sub)
    public TextView mSub;
    @BindView(R.id.txt_break)
    public TextView mBreak;
    @BindView(R.id.txt_workout_count)
    public TextView mProgressCount;
    @BindView(R.id.rest_progress)
    public TextView mRestTimeProgress;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    /**
     * count is shown as-is in txt_workout_count; remainingSeconds holds the whole seconds left,
     * updated by ticks and used to restart the timer in onPause, resetState and add-time.
     */
    public String count;
    public int restTime;
    public int remainingSeconds;
    public Action exercise;

    public ExerciseViewModel viewModel;
    public CountDownTimer countDownTimer;
    public String videoPath;
    public AppPreferences settings;

    public RestFragment() {
    }

    /**
     * startX names the video file under files/videos; startY is shown as mm:ss when the exercise
     * unit contains "s" and as "x N" otherwise.
     */
    public ItemList.Point action;

    /**
     * The bundle keys here must match the ones onCreate reads back.
     */
    public static RestFragment newInstance(Action exercise, ItemList.Point action, int rest, String count) {
        final RestFragment fragment = new RestFragment();
        final Bundle args = new Bundle();
        args.putParcelable("exercise_object", exercise);
        args.putParcelable("action_object", action);
        args.putInt("rest", rest);
        args.putString("count", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The listener comes only from the host activity, so attaching to a context that does not
        // implement RestListener throws.
        if (context instanceof RestListener) {
            mListener = (RestListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {

        // With a non-null root, inflate attaches the layout to this FrameLayout and returns the
        // FrameLayout itself. As a result, getView() later yields this wrapper, which
        // onConfigurationChanged empties and refills.
        ViewGroup contentView = new FrameLayout(requireActivity());
        contentView.removeAllViewsInLayout();
        View viewMain = inflater.inflate(R.layout.fragment_rest, contentView);
        ButterKnife.bind(this, viewMain);
        return viewMain;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained from the activity's ViewModelProvider, so the same ExerciseViewModel instance
        // is shared with other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ExerciseViewModel.class);

        if (getArguments() != null) {
            exercise = getArguments().getParcelable("exercise_object");
            action = getArguments().getParcelable("action_object");
            restTime = getArguments().getInt("rest");
            remainingSeconds = restTime;
            count = getArguments().getString("count");
        }

        settings = new AppPreferences(requireContext());

    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the listener and cancelling the timer stop any later onRestTick or onFinished
        // calls once the fragment has left its host.
        mListener = null;

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    /**
     * Any earlier timer is cancelled first. Two live timers would both call onRestTick and
     * onFinished.
     */
    public final void startCountDown(final int duration) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Durations are in milliseconds, so a duration of 30 gives a 30000 ms timer with a tick
        // requested every 1000 ms.
        countDownTimer = new CountDownTimer(duration * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Ticks don't land on exact seconds, so the time is truncated to whole seconds,
                // and text and listener update only when that number changes. For example, 29950
                // ms gives 29, shown as 00:29, and 75 seconds shows as 01:15.
                if (remainingSeconds != (int) (millisUntilFinished / 1000)) {
                    remainingSeconds = (int) (millisUntilFinished / 1000);
                    mRestTimeProgress.setText("" + String.format("%02d:%02d", remainingSeconds / 60, remainingSeconds % 60));
                    if (mListener != null) {
                        mListener.onRestTick(remainingSeconds);
                    }
                }
            }

            public void onFinish() {

                // The end writes 00:00 from DEFAULT_VALUE for both parts, then reports the finish;
                // remainingSeconds keeps its last ticked value.
                mRestTimeProgress.setText("" + String.format("%02d:%02d", DEFAULT_VALUE, DEFAULT_VALUE));
                if (mListener != null) {
                    mListener.onFinished();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Restarts the countdown from the seconds left rather than the full rest. videoPath must
     * already be set by onViewCreated.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mVideoView.pause();
        startCountDown(remainingSeconds);
        mVideoView.setVideoURI(Uri.parse(videoPath));
        mVideoView.setOnPreparedListener(new RestLoopPreparedListener());
        mVideoView.start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The source is named from action.startX and copied to the single cache file temp.mp4,
        // which VideoDemoFragment also plays, so each rest replaces what that fragment shows.
        final String source = requireContext().getFilesDir() + "/videos/video_" + action.startX;
        final String dest = requireContext().getCacheDir() + "/temp.mp4";

        FileCopier.copy(source, dest);

        videoPath = requireContext().getCacheDir() + "/temp.mp4";
        mVideoView.setVideoURI(Uri.parse(videoPath));
        mVideoView.setOnPreparedListener(new RestLoopPreparedListener());
        mVideoView.start();

        mExerciseName.setText(settings.isTranslateName() ? exercise.getAltName() : exercise.getName());
        mSub.setText(exercise.getSub());
        // startY is split into minutes and seconds: 90 gives 01:30 when the unit contains "s", and
        // "x 90" otherwise.
        final int minutes = action.startY / 60;
        final int seconds = action.startY % 60;
        final String text = String.format("%02d:%02d", minutes, seconds);

        if (exercise.getUnit().contains("s")) {
            mExerciseCount.setText(text);
        } else {
            mExerciseCount.setText("x " + action.startY);
        }

        mProgressCount.setText(count);

        int countDownSeconds = restTime;

        // A rest of 123 is handled apart: the label becomes the ready text, restTime becomes 16,
        // and the countdown and remainingSeconds start from 15.
        if (restTime == 123) {
            mBreak.setText(getString( R.string.td_ready_to_go));
            restTime = 15 + 1;
            countDownSeconds = 15;
            remainingSeconds = countDownSeconds;
        }

        startCountDown(countDownSeconds);

        if (settings.shouldShowAds() && settings.isSplashOk()) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Dispatch is by view id, so the three views bound in RestFragment_ViewBinding share this
        // method; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_exercise_name:
                viewModel.setDemoShowing(Boolean.TRUE);
                DialogDemoWorkout dialogDemoWorkout = new DialogDemoWorkout();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", exercise);
                dialogDemoWorkout.setArguments(args);
                dialogDemoWorkout.show(getChildFragmentManager(), "images");
                break;
            case R.id.txt_skip:
                // The timer is cancelled first so its own onFinish cannot report a second end
                // after the listener is told here.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                if (mListener != null) {
                    mListener.onFinished();
                }
                break;
            case R.id.txt_add_time:
                // Both counters grow by fifteen and the timer restarts from the new remainder;
                // with 20 seconds left it restarts at 35.
                restTime = restTime + 15;
                remainingSeconds = remainingSeconds + 15;
                startCountDown(remainingSeconds);
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the layout inside the wrapper returned by onCreateView and rebinds every field.
        // The running timer reads mRestTimeProgress on each tick, so it writes to the new view.
        final LayoutInflater inflater = LayoutInflater.from(requireActivity());
        ViewGroup contentView = (ViewGroup) getView();
        contentView.removeAllViewsInLayout();
        final View viewMain = inflater.inflate(R.layout.fragment_rest, contentView);
        ButterKnife.bind(this, viewMain);

        mExerciseName.setText(settings.isTranslateName() ? exercise.getAltName() : exercise.getName());
        mSub.setText(exercise.getSub());
        final int minutes = action.startY / 60;
        final int seconds = action.startY % 60;
        final String text = String.format("%02d:%02d", minutes, seconds);

        if (exercise.getUnit().contains("s")) {
            mExerciseCount.setText(text);
        } else {
            mExerciseCount.setText("x " + action.startY);
        }

        mVideoView.setVideoURI(Uri.parse(videoPath));
        // The prepared listener loops the video and, from API 23 where PlaybackParams exists,
        // applies the exercise speed preference.
        mVideoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams myPlayBackParams = new PlaybackParams();
                myPlayBackParams.setSpeed(settings.getExerciseSpeed());
                mediaPlayer.setPlaybackParams(myPlayBackParams);
            }
        });
        mVideoView.start();

    }

    public final void resetState() {
        // Restarts timer and video from the seconds left, then refills the name, count and
        // progress text from the stored fields.
        startCountDown(remainingSeconds);
        mVideoView.setVideoURI(Uri.parse(videoPath));
        mVideoView.setOnPreparedListener(new RestLoopPreparedListener());
        mVideoView.start();

        mExerciseName.setText(settings.isTranslateName() ? exercise.getAltName() : exercise.getName());

        final int minutes = action.startY / 60;
        final int seconds = action.startY % 60;
        final String text = String.format("%02d:%02d", minutes, seconds);

        if (exercise.getUnit().contains("s")) {
            mExerciseCount.setText(text);
        } else {
            mExerciseCount.setText("x " + action.startY);
        }

        mProgressCount.setText(count);
    }

    /**
     * Implemented by the host activity. onRestTick gets the whole seconds left whenever that
     * number changes, and onFinished is called on timer end or skip.
     */
    public interface RestListener {
        void onRestTick(int time);

        void onFinished();
    }

    public RestListener mListener;

}
