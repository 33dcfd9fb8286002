package com.velnevio.muaythaitrainer.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdView;

import app.click.c_2;

public class PauseDialog_ViewBinding implements Unbinder {
  public View viewImgResume;

  /**
   * Each field is looked up by id in source. The resume image gets no field on the target, only a
   * click listener kept in viewImgResume.
   */
  public PauseDialog_ViewBinding(final PauseDialog target, View source) {
    target.mVideoView = c_2.a(c_2.b(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    target.mExerciseName = c_2.a(c_2.b(source, R.id.tv_exercise_name, "field 'mExerciseName'"), R.id.tv_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseCount = c_2.a(c_2.b(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mProgress = c_2.a(c_2.b(source, R.id.txt_workout_count, "field 'mProgress'"), R.id.txt_workout_count, "field 'mProgress'", TextView.class);
    target.mAdBanner = c_2.a(c_2.b(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    View view;
    // The resume click ends in the no-argument onClick, so the clicked view is dropped.
    view = c_2.b(source, R.id.img_resume, "method 'onClick'");
    viewImgResume = view;
    view.setOnClickListener(new PauseDialogResumeClickListener(target));
  }
}
