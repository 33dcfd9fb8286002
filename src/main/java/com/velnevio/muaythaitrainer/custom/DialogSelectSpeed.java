/*
 * A bottom sheet for choosing exercise playback speed. It loops a cached video at the saved speed
 * and shows a picker over eleven labels from 0.6x to 1.6x. The picker index selects from
 * speedValues; OK stores that value as EXERCISE_SPEED and dismisses, while Cancel just dismisses.
 * It shares the activity's ExerciseViewModel and unpauses it on dismiss, and on a configuration
 * change it re-inflates the layout into the same root and reruns setupPlayer.
 */
package com.velnevio.muaythaitrainer.custom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.lifecycle.ViewModelProvider;

import app.dialogs.SelectSpeedShowListener;
import app.dialogs.SelectSpeedValueChangeListener;
import app.data.AppPreferences;
import app.workout.listeners.ExerciseViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DialogSelectSpeed extends BottomSheetDialogFragment {

  @BindView(R.id.npk_speed)
  public NumberPicker mSpeedNpk;

  @BindView(R.id.videoView)
  public CustomVideoView mVideoView;

  public MediaPlayer mediaPlayer;

  public ExerciseViewModel viewModel;

  /**
   * speedLabels and speedValues must keep the same length and order, since one picker index reads
   * both.
   */
  public String[] speedLabels = { "0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x",
      "1.5x", "1.6x" };
  public float[] speedValues = { 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f };
  /**
   * Index 0 is 0.6x, used when the saved speed matches none of the values.
   */
  public static final int DEFAULT_SPEED_INDEX = 0;

  public String videoPath;
  public float currentSpeed = 1.0f;

  @OnClick({ R.id.btn_cancel, R.id.btn_ok })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_ok:

        // The picker range is 0 to speedValues.length - 1, so its value is a valid index, and
        // commit writes before the dismiss.
        prefs.editor.putFloat("EXERCISE_SPEED", speedValues[mSpeedNpk.getValue()]);
        prefs.editor.commit();
        break;
      case R.id.btn_cancel:
        break;
      default:
        return;
    }
    dismiss();
  }

  public AppPreferences prefs;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    // viewModel and prefs are set here, before any view exists, because setupPlayer and onDismiss
    // rely on them.
    viewModel = new ViewModelProvider(requireActivity()).get(ExerciseViewModel.class);
    prefs = AppPreferences.getInstance(requireContext());

    mediaPlayer = new MediaPlayer();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Returning a plain FrameLayout wrapper gives onConfigurationChanged a container it can clear
    // and refill without replacing the fragment's view.
    ViewGroup root = new FrameLayout(requireActivity());
    root.removeAllViewsInLayout();
    View view = inflater.inflate(R.layout.dialog_choose_speed, root);
    ButterKnife.bind(this, view);

    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    setupPlayer();
  }

  public final void setupPlayer() {
    // The video is read from temp.mp4 in the cache directory, and currentSpeed is loaded before
    // the prepared callback that applies it can run.
    videoPath = requireContext().getCacheDir() + "/temp.mp4";
    currentSpeed = prefs.getExerciseSpeed();
    mVideoView.setVideoURI(Uri.parse(videoPath));

    // The prepared callback receives the VideoView's own player, not the mediaPlayer field.
    mVideoView.setOnPreparedListener(mp -> {
      DialogSelectSpeed.applyPlaybackSpeed(DialogSelectSpeed.this, mp);
    });

    mVideoView.setZOrderOnTop(false);
    mVideoView.start();

    mSpeedNpk.setMaxValue(speedLabels.length - 1);
    mSpeedNpk.setMinValue(0);

    // Load saved speed
    float savedSpeed = prefs.getExerciseSpeed();
    int speedIndex = DEFAULT_SPEED_INDEX;

    for (int i = 0; i < speedValues.length; i++) {
      // This is an exact float match: a saved 1.0f finds index 4, while a value such as 1.05f
      // matches nothing and leaves index 0 (0.6x).
      if (savedSpeed == speedValues[i]) {
        speedIndex = i;
        break;
      }
    }

    mSpeedNpk.setValue(speedIndex);
    // Labels replace the numbers shown, and blocking descendant focus keeps the picker's text
    // field from taking keyboard input.
    mSpeedNpk.setDisplayedValues(speedLabels);
    mSpeedNpk.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    mSpeedNpk.setOnValueChangedListener(
        new SelectSpeedValueChangeListener(this));
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setOnShowListener(new SelectSpeedShowListener(this));

    return dialog;
  }

  // The show listener calls this once the sheet is expanded; the player is already set up.
  public void onDialogShown() {
  }

  public static void applyPlaybackSpeed(DialogSelectSpeed source, MediaPlayer mp) {
    mp.setLooping(true);
    // Speed is applied only on API 23 and up; older versions loop at normal speed.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      PlaybackParams params = new PlaybackParams().setSpeed(source.currentSpeed);
      mp.setPlaybackParams(params);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (getDialog() != null) {
      getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    viewModel.setPaused(false);
    // Releases the player created in onCreate.
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Use LayoutInflater
    LayoutInflater
        inflater = LayoutInflater.from(requireActivity());
    // getView() is the FrameLayout from onCreateView, so the cast holds; the old content is
    // dropped, re-inflated and rebound before setupPlayer runs again.
    ViewGroup container = (ViewGroup) getView();
    container.removeAllViewsInLayout();
    View view = inflater.inflate(R.layout.dialog_choose_speed, container);
    ButterKnife.bind(this, view);

    setupPlayer();
  }
}
