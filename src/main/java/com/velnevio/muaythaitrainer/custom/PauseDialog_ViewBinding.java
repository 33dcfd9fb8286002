/*
 * Binds a PauseDialog to its views: the constructor finds and casts the video view, three text
 * views and the ad banner into the dialog's fields, then sets a debounced listener on img_resume
 * that calls onClick. unbind removes only that listener.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

public class PauseDialog_ViewBinding implements Unbinder {
  public View viewImgResume;

  public PauseDialog_ViewBinding(final PauseDialog target, View source) {
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.tv_exercise_name, "field 'mExerciseName'"), R.id.tv_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_count, "field 'mProgress'"), R.id.txt_workout_count, "field 'mProgress'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    View view;
    // The resume view has no field on the dialog, so the binding keeps it to detach the listener
    // later.
    view = Utils.findRequiredView(source, R.id.img_resume, "method 'onClick'");
    viewImgResume = view;
    view.setOnClickListener(new PauseDialogResumeClickListener(target));
  }

  @Override
  public void unbind() {
    // The reference is nulled afterwards, so a second unbind throws NullPointerException.
    viewImgResume.setOnClickListener(null);
    viewImgResume = null;
  }
}
