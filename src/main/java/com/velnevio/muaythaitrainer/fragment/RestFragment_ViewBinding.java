/*
 * Binds a RestFragment to its inflated layout through ButterKnife's Utils. It fills the fragment's
 * video, text and ad fields, and throws when an id is missing or the view has the wrong class. The
 * exercise name, skip and add-time views get anonymous DebouncedClickListeners that hand the
 * clicked view to the fragment's onClick, where the view id picks the action. These three views
 * are kept here so unbind can remove their listeners.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.CustomVideoView;
import com.google.android.gms.ads.AdView;

import app.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class RestFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach each view that got a listener.
   */
  public View exerciseNameView;

  public View skipView;

  public View addTimeView;

  public RestFragment_ViewBinding(final RestFragment target, View source) {
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    target.mProgressCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_count, "field 'mProgressCount'"), R.id.txt_workout_count, "field 'mProgressCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exercise_name, "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = Utils.castView(view, R.id.tv_exercise_name, "field 'mExerciseName'", TextView.class);
    exerciseNameView = view;
    // Each anonymous listener captures the final target parameter, so the fragment stays reachable
    // from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onClicked(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mRestTimeProgress = Utils.castView(Utils.findRequiredView(source, R.id.rest_progress, "field 'mRestTimeProgress'"), R.id.rest_progress, "field 'mRestTimeProgress'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    target.mBreak = Utils.castView(Utils.findRequiredView(source, R.id.txt_break, "field 'mBreak'"), R.id.txt_break, "field 'mBreak'", TextView.class);
    target.mSub = Utils.castView(Utils.findRequiredView(source, R.id.tv_sub, "field 'mSub'"), R.id.tv_sub, "field 'mSub'", TextView.class);
    // Skip and add-time have no fragment field; only a listener is attached.
    view = Utils.findRequiredView(source, R.id.txt_skip, "method 'onClick'");
    skipView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onClicked(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_time, "method 'onClick'");
    addTimeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onClicked(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    exerciseNameView.setOnClickListener(null);
    exerciseNameView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    addTimeView.setOnClickListener(null);
    addTimeView = null;
  }
}
