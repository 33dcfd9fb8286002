/*
 * Binds DialogDemoWorkout's fields from a source view: each required view is found by id, cast to
 * the field's type and stored on the target. The close button gets a CloseButtonClickListener that
 * routes clicks to target.onClick(), and unbind() removes that listener and drops the button.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class DialogDemoWorkout_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can remove the click listener; set to null there.
   */
  public View closeButton;

  public DialogDemoWorkout_ViewBinding(final DialogDemoWorkout target, View source) {
    target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.tv_exercise_name, "field 'mExerciseName'"), R.id.tv_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_exercise_description, "field 'mExerciseDescription'"), R.id.tv_exercise_description, "field 'mExerciseDescription'", TextView.class);
    target.tvSub = Utils.castView(Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub'"), R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The description names the bound method and is used in the failure message if btn_close is
    // absent from the source view.
    View view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeButton = view;
    view.setOnClickListener(new CloseButtonClickListener(target));
  }

  @Override
  public void unbind() {
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
