package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ViewFinder;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

/**
 * Binds the stats views; four different views open history and one opens SetGoalActivity.
 */
public class WeekGoalFragment_ViewBinding implements Unbinder {
    public WeekGoalFragment_ViewBinding(WeekGoalFragment butterknife_target, View butterknife_source) {
        butterknife_target.rcWeekGoal = ViewFinder.castView(ViewFinder.findRequiredView(butterknife_source, R.id.rc_week_goal, "field 'rcWeekGoal'"), R.id.rc_week_goal, "field 'rcWeekGoal'", RecyclerView.class);
        butterknife_target.rcProgramGoal = ViewFinder.castView(ViewFinder.findRequiredView(butterknife_source, R.id.rc_program_goal, "field 'rcProgramGoal'"), R.id.rc_program_goal, "field 'rcProgramGoal'", RecyclerView.class);
        butterknife_target.tvGoalProgress = ViewFinder.castView(ViewFinder.findRequiredView(butterknife_source, R.id.txt_goal_progress, "field 'tvGoalProgress'"), R.id.txt_goal_progress, "field 'tvGoalProgress'", TextView.class);
        // The total-time text is both a bound field and a click target for goHistory.
        totalTimeClickListener = ViewFinder.findRequiredView(butterknife_source, R.id.txt_total_time, "field 'mTotalTime' and method 'goHistory'");
        butterknife_target.mTotalTime = ViewFinder.castView(totalTimeClickListener, R.id.txt_total_time, "field 'mTotalTime'", TextView.class);
        totalTimeClickListener.setOnClickListener(new TotalTimeClickListener(butterknife_target));
        butterknife_target.mWorkouts = ViewFinder.castView(ViewFinder.findRequiredView(butterknife_source, R.id.txt_workout_number, "field 'mWorkouts'"), R.id.txt_workout_number, "field 'mWorkouts'", TextView.class);
        butterknife_target.mCalories = ViewFinder.castView(ViewFinder.findRequiredView(butterknife_source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        butterknife_target.lnSetGoal = ViewFinder.findRequiredView(butterknife_source, R.id.lnSetGoal, "field 'lnSetGoal'");
        butterknife_target.lnHistory = ViewFinder.findRequiredView(butterknife_source, R.id.lnHistory, "field 'lnHistory'");
        recordsClickListener = ViewFinder.findRequiredView(butterknife_source, R.id.txt_records, "field 'mRecords' and method 'goHistory'");
        // the records view is only type-checked, the fragment keeps no reference to it
        ViewFinder.castView(recordsClickListener, R.id.txt_records, "field 'mRecords'", TextView.class);
        recordsClickListener.setOnClickListener(new RecordsClickListener(butterknife_target));
        // The goal title is only checked for type; the fragment keeps no reference to it.
        ViewFinder.castView(ViewFinder.findRequiredView(butterknife_source, R.id.txt_goal_title, "field 'mGoalTitle'"), R.id.txt_goal_title, "field 'mGoalTitle'", TextView.class);
        // Tapping the week row also calls goHistory, like the total-time, records and more-history
        // views.
        weekClickListener = ViewFinder.findRequiredView(butterknife_source, R.id.ln_week, "method 'goHistory'");
        weekClickListener.setOnClickListener(new WeekClickListener(butterknife_target));
        moreHistoryClickListener = ViewFinder.findRequiredView(butterknife_source, R.id.txt_more_history, "method 'goHistory'");
        moreHistoryClickListener.setOnClickListener(new MoreHistoryClickListener(butterknife_target));
        // Calls setGoal, which starts SetGoalActivity with request code 999.
        setGoalView = ViewFinder.findRequiredView(butterknife_source, R.id.txt_set_goal, "method 'setGoal'");
        setGoalView.setOnClickListener(new SetGoalClickListener(butterknife_target));
    }

    /**
     * These fields hold the clicked views so their listeners stay attached.
     */
    public View totalTimeClickListener;
    public View recordsClickListener;
    public View weekClickListener;
    public View moreHistoryClickListener;
    public View setGoalView;
}
