/*
 * Looks up the two spinners by id, assigns them to SetGoalActivity's fields, and wires the save
 * button to SaveGoalClickListener. The button is kept in saveButton so unbind() can remove that
 * listener; the spinner fields are not cleared.
 */
package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.view.View;
import android.widget.Spinner;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

public class SetGoalActivity_ViewBinding implements Unbinder {
    public SetGoalActivity_ViewBinding(SetGoalActivity target, View source) {
        target.spWeekGoal = Utils.castView(Utils.findRequiredView(source, R.id.spnWeekGoal, "field 'spWeekGoal'"), R.id.spnWeekGoal, "field 'spWeekGoal'", Spinner.class);
        target.spFirstDayOfWeek = Utils.castView(Utils.findRequiredView(source, R.id.spnFirstDayOfWeek, "field 'spFirstDayOfWeek'"), R.id.spnFirstDayOfWeek, "field 'spFirstDayOfWeek'", Spinner.class);
        saveButton = Utils.findRequiredView(source, R.id.btn_save, "method 'saveGoal'");
        saveButton.setOnClickListener(new SaveGoalClickListener(target));
    }
    public View saveButton;

    @Override
    public void unbind() {
        saveButton.setOnClickListener(null);
    }
}
