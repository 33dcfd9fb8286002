/*
 * Binds six view fields of an ExerciseDetailActivity to views found under a given root view, in
 * the shape of a ButterKnife Unbinder. All lookups run in the constructor, so the layout must
 * already be inflated into source before this is built.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws, naming the field, if the id is missing from source or the view has another
   * class. Fields are set in order, so those before a failing one stay assigned.
   */
  public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target, View source) {
    target.mExerciseName = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_exercise_name_demo, "field 'mExerciseName'"),
        R.id.tv_exercise_name_demo, "field 'mExerciseName'", TextView.class);
    target.mExerciseDescription = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_exercise_description, "field 'mExerciseDescription'"),
        R.id.tv_exercise_description, "field 'mExerciseDescription'", TextView.class);
    target.mTabLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"),
        R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.castView(
        Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"),
        R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The view with this id must be a FrameLayout or a subclass of it.
    target.frameNativeAds = Utils.castView(
        Utils.findRequiredView(source, R.id.fl_adplaceholder, "field 'frameNativeAds'"),
        R.id.fl_adplaceholder, "field 'frameNativeAds'", FrameLayout.class);
    target.tvSub = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub'"),
        R.id.tv_sub, "field 'tvSub'", TextView.class);
  }

  /**
   * Clears nothing, so the target's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
