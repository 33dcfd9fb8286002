/*
 * Finds each of the four views HistoryActivity uses by id in the given root view and stores it in
 * the matching field, cast to its declared type. If an id is missing from the layout,
 * findRequiredView fails with an error naming the field, and castView fails if the view has the
 * wrong class. The field-name strings appear only in those error messages.
 */
package com.velnevio.muaythaitrainer.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HistoryActivity_ViewBinding implements Unbinder {

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    target.calendarView = Utils.castView(Utils.findRequiredView(source, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.mHistoryRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_history, "field 'mHistoryRc'"), R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
    target.mProgressHistory = Utils.castView(Utils.findRequiredView(source, R.id.progressBarHistory, "field 'mProgressHistory'"), R.id.progressBarHistory, "field 'mProgressHistory'", ProgressBar.class);
    target.mNoWorkoutText = Utils.castView(Utils.findRequiredView(source, R.id.txt_no_workout, "field 'mNoWorkoutText'"), R.id.txt_no_workout, "field 'mNoWorkoutText'", TextView.class);
  }

  @Override
  public void unbind() {}
}
