/*
 * Wires MyWorkoutActivity's views by hand. It looks up the workout list and the ad banner by id
 * and assigns them to the activity's fields. Clicks on the add button are routed through a
 * debounced listener to showAlertAdd.
 */
package com.velnevio.muaythaitrainer.activity.ui.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

public class MyWorkoutActivity_ViewBinding implements Unbinder {
  public View addButton;
  public MyWorkoutActivity_ViewBinding(MyWorkoutActivity target, View view) {
    target.mRcWorkout = Utils.castView(Utils.findRequiredView(view, R.id.rc_my_workout, "field 'mRcWorkout'"), R.id.rc_my_workout, "field 'mRcWorkout'", RecyclerView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // findRequiredView throws when the id is absent; the description string is used in that error.
    addButton = Utils.findRequiredView(view, R.id.fb_add, "method 'showAlertAdd'");
    addButton.setOnClickListener(new ShowAlertAddClickListener(target));
  }

  @Override
  public void unbind() {
    // Only the click listener is detached; the activity keeps its view references.
    addButton.setOnClickListener(null);
  }

}
