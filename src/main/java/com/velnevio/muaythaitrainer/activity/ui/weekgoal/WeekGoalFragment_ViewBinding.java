/*
 * Finds the fragment's views by id, stores the ones the fragment uses in its fields, and attaches
 * click listeners. The total time, records, week row and more-history views all lead to
 * goHistory(), and the set goal text leads to setGoal(). The views that take a listener are also
 * kept in this object's fields so unbind() can detach all five listeners. The fragment's own view
 * fields are left as they are.
 */
package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

public class WeekGoalFragment_ViewBinding implements Unbinder {
    public WeekGoalFragment_ViewBinding(WeekGoalFragment target, View source) {
        target.rcWeekGoal = Utils.castView(Utils.findRequiredView(source, R.id.rc_week_goal, "field 'rcWeekGoal'"), R.id.rc_week_goal, "field 'rcWeekGoal'", RecyclerView.class);
        target.rcProgramGoal = Utils.castView(Utils.findRequiredView(source, R.id.rc_program_goal, "field 'rcProgramGoal'"), R.id.rc_program_goal, "field 'rcProgramGoal'", RecyclerView.class);
        target.tvGoalProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_goal_progress, "field 'tvGoalProgress'"), R.id.txt_goal_progress, "field 'tvGoalProgress'", TextView.class);
        // One lookup serves both the mTotalTime field and the click listener, so the text view
        // that shows the total time also opens history.
        totalTimeView = Utils.findRequiredView(source, R.id.txt_total_time, "field 'mTotalTime' and method 'goHistory'");
        target.mTotalTime = Utils.castView(totalTimeView, R.id.txt_total_time, "field 'mTotalTime'", TextView.class);
        totalTimeView.setOnClickListener(new TotalTimeClickListener(target));
        target.mWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_number, "field 'mWorkouts'"), R.id.txt_workout_number, "field 'mWorkouts'", TextView.class);
        target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        // These two panels are bound as plain views because the fragment only toggles their
        // visibility.
        target.lnSetGoal = Utils.findRequiredView(source, R.id.lnSetGoal, "field 'lnSetGoal'");
        target.lnHistory = Utils.findRequiredView(source, R.id.lnHistory, "field 'lnHistory'");
        recordsView = Utils.findRequiredView(source, R.id.txt_records, "field 'mRecords' and method 'goHistory'");
        // the records view is only type-checked, the fragment keeps no reference to it
        Utils.castView(recordsView, R.id.txt_records, "field 'mRecords'", TextView.class);
        recordsView.setOnClickListener(new RecordsClickListener(target));
        // The goal title gets the same type check as the records view and is not kept anywhere.
        Utils.castView(Utils.findRequiredView(source, R.id.txt_goal_title, "field 'mGoalTitle'"), R.id.txt_goal_title, "field 'mGoalTitle'", TextView.class);
        // The week row's listener is set here, while rcWeekGoal gets a separate listener later in
        // loadWeekDays().
        weekView = Utils.findRequiredView(source, R.id.ln_week, "method 'goHistory'");
        weekView.setOnClickListener(new WeekClickListener(target));
        moreHistoryView = Utils.findRequiredView(source, R.id.txt_more_history, "method 'goHistory'");
        moreHistoryView.setOnClickListener(new MoreHistoryClickListener(target));
        setGoalView = Utils.findRequiredView(source, R.id.txt_set_goal, "method 'setGoal'");
        setGoalView.setOnClickListener(new SetGoalClickListener(target));
    }

    public View totalTimeView;
    public View recordsView;
    public View weekView;
    public View moreHistoryView;
    public View setGoalView;

    @Override
    public void unbind() {
        // Only the listeners are removed; the views stay referenced here and in the fragment.
        totalTimeView.setOnClickListener(null);
        recordsView.setOnClickListener(null);
        weekView.setOnClickListener(null);
        moreHistoryView.setOnClickListener(null);
        setGoalView.setOnClickListener(null);
    }
}
