/*
 * Shows a full-screen pause overlay that loops the cached exercise video, the exercise name, its
 * time or repeat count and a progress text, and may load a banner ad. The arguments are read in
 * onCreateDialog, which DialogFragment calls before onCreateView and onViewCreated, where they are
 * first used. The layout sits inside a FrameLayout root, so onConfigurationChanged can clear it
 * and inflate it again in place. However the dialog closes, the shared ExerciseViewModel's paused
 * flag is set to false.
 */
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

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.model.Action;
import app.model.ItemList;

import app.data.AppPreferences;

import app.workout.listeners.ExerciseViewModel;

@SuppressLint({"SetTextI18n", "NonConstantResourceId"})
public class PauseDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    // Taken from the activity's ViewModelProvider, so this is the same ExerciseViewModel instance
    // other fragments of that activity obtain.
    public ExerciseViewModel viewModel;
    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;
    public TextView mExerciseName, mExerciseCount, mProgress;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    // exercise, action and progressText stay null unless the arguments hold EXERCISE,
    // action_object and progress; onViewCreated dereferences exercise and action, so the caller
    // must supply both.
    public Action exercise;
    public ItemList.Point action;
    public String videoPath;
    public String progressText;
    public AppPreferences settings;

    public PauseDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full_screen_dialog style; onStart also stretches the window to match_parent.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);

        settings = AppPreferences.getInstance(requireContext());

        viewModel = new ViewModelProvider(requireActivity())
                .get(ExerciseViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This FrameLayout is the root handed back to DialogFragment; inflating with it as parent
        // attaches fragment_pause inside it and returns that same root as v.
        ViewGroup dialogView = new FrameLayout(requireActivity());

        dialogView.removeAllViewsInLayout();

        View v = inflater.inflate(R.layout.fragment_pause, dialogView);

        // Binding fills mVideoView, the three text views and mAdBanner, and hooks the resume
        // click; onViewCreated uses all of them.
        ButterKnife.bind(this, v);

        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The clip is expected at temp.mp4 in the app cache directory; this dialog only plays it.
        videoPath = requireContext().getCacheDir() + "/temp.mp4";

        // Set video PATH
        mVideoView.setVideoURI(Uri.parse(videoPath));

        // Looping keeps the clip repeating for as long as the pause lasts.
        mVideoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));

        mVideoView.start();

        mExerciseName.setText(exercise.getName());

// Check action type, workout by time or by repeats
        if (exercise.getUnit().contains("s")) {
            // Any unit containing the letter s counts as timed, and startY is shown as zero-padded
            // minutes and seconds: 95 gives 1 and 35, so 01:35; other units show the count, as in
            // x 12.
            int minutes = action.startY / 60;
            int seconds = action.startY % 60;
            String time = String.format("%02d:%02d", minutes, seconds);
            mExerciseCount.setText(time);
        } else {
            mExerciseCount.setText("x " + action.startY);
        }

        mProgress.setText(progressText);

        // The banner is requested only when both preference checks pass.
        if (settings.adsEnabled() && settings.adsAllowed()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getView returns the FrameLayout root from onCreateView, so clearing it and inflating
        // again rebuilds the layout for the new configuration.
        ViewGroup dialogView = (ViewGroup) getView();
        dialogView.removeAllViewsInLayout();

        View v = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_pause, dialogView);

        // Rebinding points the fields at the new views, since the old ones were just removed.
        ButterKnife.bind(this, v);

        mExerciseName.setText(exercise.getName());
        // Here the count is joined straight to the unit without time formatting: startY 12 with
        // unit s shows x12s.
        mExerciseCount.setText("x" + action.startY + exercise.getUnit());
        mProgress.setText(progressText);

        mVideoView.setVideoURI(Uri.parse(videoPath));

        mVideoView.setOnPreparedListener(mediaPlayer -> {

            mediaPlayer.setLooping(true);
            // PlaybackParams exists from API 23, so older devices play at normal speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams myPlayBackParams = new PlaybackParams();
                myPlayBackParams.setSpeed(settings.getPlaybackSpeed());

                mediaPlayer.setPlaybackParams(myPlayBackParams);
            }
        });

        mVideoView.start();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window's content is set, which is why it happens
        // while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        Bundle arguments = getArguments();
        if (arguments != null) {
            exercise = arguments.getParcelable("EXERCISE");
            progressText = arguments.getString("progress");
            action = arguments.getParcelable("action_object");
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            // The window is available once the dialog starts, and match_parent on both axes makes
            // it cover the screen.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @OnClick
    public void onClick() {
        // onDismiss writes the same false value again when the dialog closes, so the repeat has no
        // further effect.
        dismiss();
        viewModel.setPaused(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // mVideoView is set only once the view was bound, so the check covers a detach before
        // onCreateView ran.
        if (mVideoView != null) {
            mVideoView.stopVideo();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers closes that do not go through onClick, such as the back button, so the flag is
        // cleared for those too.
        viewModel.setPaused(false);
    }
}
