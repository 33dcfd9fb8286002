package com.velnevio.muaythaitrainer.custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.n_2;
import androidx.lifecycle.l0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdView;

import model.Exercise;
import model.Workout;

import prefs.Settings;

import viewmodel.WorkoutViewModel;

@SuppressLint({"SetTextI18n", "NonConstantResourceId"})
public class PauseDialog extends n_2 {
    public static final int DEFAULT_VALUE = 0;
    public WorkoutViewModel viewModel;
    @BindView
    public CustomVideoView mVideoView;
    @BindView
    public TextView mExerciseName, mExerciseCount, mProgress;
    @BindView
    public AdView mAdBanner;
    public Exercise exercise;
    public Workout.Action action;
    public String videoPath;
    public String progressText;
    public Settings settings;

    public PauseDialog() {
    }

    @Override
    public void S(Bundle savedInstanceState) {
        super.S(savedInstanceState);
        A0(R.style.full_screen_dialog);

        settings = Settings.getInstance(y());

        viewModel = new l0_2(w())
                .a(WorkoutViewModel.class);
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning a FrameLayout wrapper lets the content be cleared and inflated again inside it
        // after a configuration change.
        ViewGroup dialogView = new FrameLayout(w());

        dialogView.removeAllViewsInLayout();

        View v = inflater.inflate(R.layout.fragment_pause, dialogView);

        ButterKnife.a(v, this);

        return dialogView;
    }

    @Override
    public void h0(View view, Bundle savedInstanceState) {
        // Plays whatever file sits at temp.mp4 in the cache directory; nothing here creates it.
        videoPath = y().getCacheDir() + "/temp.mp4";

        // Set video PATH
        mVideoView.setVideoURI(Uri.parse(videoPath));

        mVideoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));

        mVideoView.start();

        // exercise and action come only from the arguments bundle; without it they stay null and
        // this line throws.
        mExerciseName.setText(exercise.getName());

// Check action type, workout by time or by repeats
        if (exercise.getType().contains("s")) {
            int minutes = action.count / 60;
            int seconds = action.count % 60;
            String mTime = String.format("%02d:%02d", minutes, seconds);
            mExerciseCount.setText(mTime);
        } else {
            mExerciseCount.setText("x " + action.count);
        }

        mProgress.setText(progressText);

        // A banner loads only when ads are both enabled and allowed.
        if (settings.adsEnabled() && settings.adsAllowed()) {
            t5.e_2 adRequest = new t5.e_2(new t5.e_2.a_2());
            mAdBanner.a(adRequest);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup dialogView = (ViewGroup) Z;
        // The old views are removed and the layout is inflated again. Binding runs again because
        // the previous references point at removed views.
        dialogView.removeAllViewsInLayout();

        View v = LayoutInflater.from(w()).inflate(R.layout.fragment_pause, dialogView);

        ButterKnife.a(v, this);

        mExerciseName.setText(exercise.getName());
        mExerciseCount.setText("x" + action.count + exercise.getType());
        mProgress.setText(progressText);

        mVideoView.setVideoURI(Uri.parse(videoPath));

        mVideoView.setOnPreparedListener(mediaPlayer -> {

            mediaPlayer.setLooping(true);
            // PlaybackParams needs API 23, so older devices play at normal speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams myPlayBackParams = new PlaybackParams();
                myPlayBackParams.setSpeed(settings.getPlaybackSpeed());

                mediaPlayer.setPlaybackParams(myPlayBackParams);
            }
        });

        mVideoView.start();
    }

    @Override
    public Dialog y0(Bundle savedInstanceState) {

        Dialog dialog = super.y0(savedInstanceState);
        // A window feature must be requested before content is added, so this comes before any
        // layout is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        Bundle arguments = this.y;
        if (arguments != null) {
            exercise = arguments.getParcelable("EXERCISE");
            progressText = arguments.getString("progress");
            action = arguments.getParcelable("action_object");
        }

        return dialog;
    }

    @Override
    public void f0() {
        super.f0();

        Dialog dialog = this.C0;
        // Resize only when a dialog exists. The window then fills the screen both ways.
        if (dialog != null) {

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setLayout(width, height);
        }
    }

    @OnClick
    public void onClick() {
        x0(false, false);
        // Resuming clears the paused flag. onDismiss clears it too, so any way of closing resumes
        // the workout.
        viewModel.setPaused(false);
    }

    @Override
    public void W() {
        super.W();

        // mVideoView stays null if no view was ever bound.
        if (mVideoView != null) {
            mVideoView.stopVideo();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.setPaused(false);
    }
}
