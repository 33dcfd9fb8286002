/*
 * Binds a PlayFragment to its inflated layout. The constructor looks up each required view in
 * source by id, stores the typed ones in the fragment's fields, and gives eight clickable views a
 * listener object that forwards the click to the fragment's onClick. Those eight views are also
 * kept in this object's own fields, so unbind can detach each listener and drop the reference.
 * Lookups go through ButterKnife's Utils, which throws when an id is absent from source or the
 * view has the wrong class, and puts the quoted description in the message. Construct it after the
 * layout exists, and call unbind once.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.CustomVideoView;

import butterknife.internal.Utils;

public class PlayFragment_ViewBinding implements Unbinder {
  /**
   * Each View field here holds a view that got a click listener in the constructor; unbind reads
   * them to remove it.
   */
  public View doneView;

  public View exerciseNameView;

  public View nextView;

  public View previousView;

  public View rotateView;

  public View pauseView;

  public View speedView;

  public View settingView;

  public PlayFragment_ViewBinding(final PlayFragment target, View source) {
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    // One local is reused for every clickable view, since the same view is cast into a fragment
    // field, stored for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exercise_name, "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = Utils.castView(view, R.id.tv_exercise_name, "field 'mExerciseName'", TextView.class);
    exerciseNameView = view;
    view.setOnClickListener(new ExerciseNameClickListener(target));
    target.mExerciseTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'mExerciseTime'"), R.id.txt_time, "field 'mExerciseTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_previous, "field 'mPrevious' and method 'onClick'");
    target.mPrevious = Utils.castView(view, R.id.img_previous, "field 'mPrevious'", TextView.class);
    previousView = view;
    view.setOnClickListener(new PreviousClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.img_next, "field 'mNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new NextClickListener(target));
    target.mBottomProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_ready_bottom, "field 'mBottomProgressBar'"), R.id.progress_ready_bottom, "field 'mBottomProgressBar'", ProgressBar.class);
    target.mReadyProgress = Utils.castView(Utils.findRequiredView(source, R.id.progress_ready, "field 'mReadyProgress'"), R.id.progress_ready, "field 'mReadyProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txt_speed, "field 'mSpeed' and method 'onClick'");
    target.mSpeed = Utils.castView(view, R.id.txt_speed, "field 'mSpeed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new SpeedClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_done, "field 'mDoneImg' and method 'onClick'");
    target.mDoneImg = Utils.castView(view, R.id.img_done, "field 'mDoneImg'", ImageView.class);
    doneView = view;
    view.setOnClickListener(new DoneClickListener(target));
    target.mCountDownText = Utils.castView(Utils.findRequiredView(source, R.id.tv_count_down, "field 'mCountDownText'"), R.id.tv_count_down, "field 'mCountDownText'", TextView.class);
    target.mSub = Utils.castView(Utils.findRequiredView(source, R.id.tv_sub, "field 'mSub'"), R.id.tv_sub, "field 'mSub'", TextView.class);
    // The pause, setting and rotate views set no fragment field; they only get a listener and a
    // slot here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_pause, "method 'onClick'");
    pauseView = view;
    view.setOnClickListener(new PauseClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new SettingClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_rotate, "method 'onClick'");
    rotateView = view;
    view.setOnClickListener(new RotateClickListener(target));
  }

  @Override
  public void unbind() {
    exerciseNameView.setOnClickListener(null);
    exerciseNameView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
  }
}
