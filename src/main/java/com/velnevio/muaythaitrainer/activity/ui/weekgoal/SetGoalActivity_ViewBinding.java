package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.view.View;
import android.widget.Spinner;

import app.click.ViewFinder;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

/**
 * Wires the two spinner fields and routes save-button clicks to saveGoal.
 */
public class SetGoalActivity_ViewBinding implements Unbinder {
    public SetGoalActivity_ViewBinding(SetGoalActivity butterknife_target, View butterknife_source) {
        butterknife_target.spWeekGoal = ViewFinder.castView(ViewFinder.findRequiredView(butterknife_source, R.id.spnWeekGoal, "field 'spWeekGoal'"), R.id.spnWeekGoal, "field 'spWeekGoal'", Spinner.class);
        butterknife_target.spFirstDayOfWeek = ViewFinder.castView(ViewFinder.findRequiredView(butterknife_source, R.id.spnFirstDayOfWeek, "field 'spFirstDayOfWeek'"), R.id.spnFirstDayOfWeek, "field 'spFirstDayOfWeek'", Spinner.class);
        // Holds the save button so its click listener stays attached.
        saveButton = ViewFinder.findRequiredView(butterknife_source, R.id.btn_save, "method 'saveGoal'");
        saveButton.setOnClickListener(new SaveGoalClickListener(butterknife_target));
    }
    public View saveButton;
}
