/*
 * Finds each of the five views HistoryFragment uses by id in the inflated layout and stores it in
 * the fragment's fields with its declared type. These are the four views shared with the activity
 * plus the ad banner. A missing id fails in findRequiredView with an error naming the field, and a
 * view of the wrong class fails in castView, so the layout must contain all five.
 */
package com.velnevio.muaythaitrainer.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HistoryFragment_ViewBinding implements Unbinder {

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    target.calendarView = Utils.castView(Utils.findRequiredView(source, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.mHistoryRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_history, "field 'mHistoryRc'"), R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
    target.mProgressHistory = Utils.castView(Utils.findRequiredView(source, R.id.progressBarHistory, "field 'mProgressHistory'"), R.id.progressBarHistory, "field 'mProgressHistory'", ProgressBar.class);
    target.mNoWorkoutText = Utils.castView(Utils.findRequiredView(source, R.id.txt_no_workout, "field 'mNoWorkoutText'"), R.id.txt_no_workout, "field 'mNoWorkoutText'", TextView.class);
    // The banner is required too, so a layout without adView cannot be bound even when ads are
    // off.
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override
  public void unbind() {}
}
