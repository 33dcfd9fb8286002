package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

/**
 * Binds the stats views; four different views open history and one opens SetGoalActivity.
 */
public class WeekGoalFragment_ViewBinding implements Unbinder {
    public WeekGoalFragment_ViewBinding(WeekGoalFragment butterknife_target, View butterknife_source) {
        butterknife_target.rcWeekGoal = Utils.castView(Utils.findRequiredView(butterknife_source, R.id.rc_week_goal, "field 'rcWeekGoal'"), R.id.rc_week_goal, "field 'rcWeekGoal'", RecyclerView.class);
        butterknife_target.rcProgramGoal = Utils.castView(Utils.findRequiredView(butterknife_source, R.id.rc_program_goal, "field 'rcProgramGoal'"), R.id.rc_program_goal, "field 'rcProgramGoal'", RecyclerView.class);
        butterknife_target.tvGoalProgress = Utils.castView(Utils.findRequiredView(butterknife_source, R.id.txt_goal_progress, "field 'tvGoalProgress'"), R.id.txt_goal_progress, "field 'tvGoalProgress'", TextView.class);
        // The total-time text is both a bound field and a click target for goHistory.
        totalTimeClickListener = Utils.findRequiredView(butterknife_source, R.id.txt_total_time, "field 'mTotalTime' and method 'goHistory'");
        butterknife_target.mTotalTime = Utils.castView(totalTimeClickListener, R.id.txt_total_time, "field 'mTotalTime'", TextView.class);
        totalTimeClickListener.setOnClickListener(new TotalTimeClickListener(butterknife_target));
        butterknife_target.mWorkouts = Utils.castView(Utils.findRequiredView(butterknife_source, R.id.txt_workout_number, "field 'mWorkouts'"), R.id.txt_workout_number, "field 'mWorkouts'", TextView.class);
        butterknife_target.mCalories = Utils.castView(Utils.findRequiredView(butterknife_source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        butterknife_target.lnSetGoal = Utils.findRequiredView(butterknife_source, R.id.lnSetGoal, "field 'lnSetGoal'");
        butterknife_target.lnHistory = Utils.findRequiredView(butterknife_source, R.id.lnHistory, "field 'lnHistory'");
        recordsClickListener = Utils.findRequiredView(butterknife_source, R.id.txt_records, "field 'mRecords' and method 'goHistory'");
        // the records view is only type-checked, the fragment keeps no reference to it
        Utils.castView(recordsClickListener, R.id.txt_records, "field 'mRecords'", TextView.class);
        recordsClickListener.setOnClickListener(new RecordsClickListener(butterknife_target));
        // The goal title is only checked for type; the fragment keeps no reference to it.
        Utils.castView(Utils.findRequiredView(butterknife_source, R.id.txt_goal_title, "field 'mGoalTitle'"), R.id.txt_goal_title, "field 'mGoalTitle'", TextView.class);
        // Tapping the week row also calls goHistory, like the total-time, records and more-history
        // views.
        weekClickListener = Utils.findRequiredView(butterknife_source, R.id.ln_week, "method 'goHistory'");
        weekClickListener.setOnClickListener(new WeekClickListener(butterknife_target));
        moreHistoryClickListener = Utils.findRequiredView(butterknife_source, R.id.txt_more_history, "method 'goHistory'");
        moreHistoryClickListener.setOnClickListener(new MoreHistoryClickListener(butterknife_target));
        // Calls setGoal, which starts SetGoalActivity with request code 999.
        setGoalView = Utils.findRequiredView(butterknife_source, R.id.txt_set_goal, "method 'setGoal'");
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

    @Override
    public void unbind() {
        totalTimeClickListener.setOnClickListener(null);
        recordsClickListener.setOnClickListener(null);
        weekClickListener.setOnClickListener(null);
        moreHistoryClickListener.setOnClickListener(null);
        setGoalView.setOnClickListener(null);
    }
}
