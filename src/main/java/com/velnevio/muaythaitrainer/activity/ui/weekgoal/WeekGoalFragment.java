/*
 * Shows the current week as seven day cells starting on the user's chosen first day, plus a
 * program list, and observes stored workout stats for that week through the GoalViewModel's DAO.
 * onViewCreated builds the view model and preferences and then calls loadWeekDays(), which needs
 * both. When SetGoalActivity returns RESULT_OK for request 999, loadWeekDays() runs again.
 * setGoalMode() switches between the set goal and history panels and observes the stats from the
 * first of the month to today. Several bound views start the history activity through goHistory().
 */
package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.data.AppPreferences;
import app.goals.DayGoalListener;
import app.goals.DayGoalAdapter;
import app.goals.HistoryButtonClickListener;
import app.goals.ProgramGoalAdapter;
import app.workout.adapter.ProgramListener;
import app.goals.WeekGoalDataObserver;
import app.goals.WeekStatsObserver;
import app.model.Course;

import viewmodel.GoalViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity;
import com.velnevio.muaythaitrainer.custom.SpanningLinearLayoutManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WeekGoalFragment extends Fragment implements DayGoalListener, ProgramListener {

    @BindView(R.id.txt_goal_progress)
    public TextView tvGoalProgress;
    @BindView(R.id.txt_total_time)
    public TextView mTotalTime;
    @BindView(R.id.txt_workout_number)
    public TextView mWorkouts;
    @BindView(R.id.txt_calories)
    public TextView mCalories;
    @BindView(R.id.lnSetGoal)
    public View lnSetGoal;
    @BindView(R.id.lnHistory)
    public View lnHistory;
    @BindView(R.id.rc_week_goal)
    public RecyclerView rcWeekGoal;
    @BindView(R.id.rc_program_goal)
    public RecyclerView rcProgramGoal;

    public GoalViewModel viewModel;
    public AppPreferences goalPrefs;

    /**
     * Selects the panel: true shows lnSetGoal and hides lnHistory, and false does the reverse.
     * onViewCreated applies it and setGoalMode changes it.
     */
    public boolean showSetGoal = true;

    public ArrayList programs;
    public DayGoalAdapter weekAdapter; // display the list of days in week
    public ProgramGoalAdapter programAdapter;
    // The week's query; a reload stops observing the one before.
    public LiveData weekStats;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Indexed by the FIRST_DAY_OF_WEEK preference. The first three entries follow
     * SetGoalActivity's label order of Monday, Saturday, Sunday.
     */
    public int[] calendarDayCodes = {
            Calendar.MONDAY,    // 0 ~ first day is monday
            Calendar.SATURDAY,  // 1 ~ first day is saturday
            Calendar.SUNDAY,    // 2 ~ first day is sunday
            Calendar.THURSDAY,
            Calendar.WEDNESDAY,
            Calendar.THURSDAY,
            Calendar.FRIDAY,
    };

    public WeekGoalFragment()
    {
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_week_goal, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @OnClick
    public void goHistory() {
        Intent intent = new Intent(getActivity(), HistoryActivity.class);
        startActivity(intent);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model and preferences must exist before loadWeekDays() below, which reads both.
        viewModel = new ViewModelProvider(this).get(GoalViewModel.class);
        goalPrefs = new AppPreferences(getContext());

        if (showSetGoal) {
            lnHistory.setVisibility(View.GONE);
            lnSetGoal.setVisibility(View.VISIBLE);
        } else {
            lnHistory.setVisibility(View.VISIBLE);
            lnSetGoal.setVisibility(View.GONE);
        }

        loadWeekDays();
    }

    @OnClick
    public void setGoal()
    {
        Intent intent = new Intent(getActivity(), SetGoalActivity.class);
        // 999 is matched in onActivityResult to reload the week after a save.
        startActivityForResult(intent,999);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            // Any other result, including the RESULT_CANCELED that a back press gives, only logs.
            if (resultCode == Activity.RESULT_OK) {
                loadWeekDays();
            } else {
                Log.d("HAHA","NO Change WeekGOAL!!");
            }
        }
    }
    // Displays the current week, starting on the chosen first day, and its stats
    @SuppressLint("DefaultLocale")
    public final void loadWeekDays()
    {
        // show list day in a week
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        DateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        DateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        // The stored index must be a valid position in calendarDayCodes.
        int firstIndex = goalPrefs.preferences.getInt("FIRST_DAY_OF_WEEK", 0);
        calendar.setFirstDayOfWeek(calendarDayCodes[firstIndex]);
        // move back to the first day of the current week
        int diff = -(calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek());
        // Calendar day codes run from Sunday 1 to Saturday 7. With Monday (2) as the first day on
        // a Wednesday (4), diff is -2 and the calendar moves back to Monday. With Saturday (7) on
        // a Wednesday, diff is 3, which is positive, so it moves back 7 - 3 = 4 days to Saturday.
        // On the first day itself, diff is 0 and nothing moves.
        calendar.add(Calendar.DAY_OF_MONTH, diff > 0 ? -(7 - diff) : diff);

        ArrayList<String> dayOfWeeks = new ArrayList<>();
        ArrayList<String> dayNums = new ArrayList<>();
        boolean[] dayValues = new boolean[7];
        int index = 0;
        // add values to weekly list
        long fromDay = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
        for (int i = 0; i < 7; i++) {
            dayOfWeeks.add(dayFormat.format(calendar.getTime()));
            dayNums.add(dateFormat.format(calendar.getTime()));
            // Matching only the day of month works because seven consecutive days never repeat a
            // day number. The window always contains today, so index ends at today's cell.
            if (calendar.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) {
                index = i;
            }
            calendar.add(Calendar.DATE, 1);
            // All seven start false, and the same array is handed to WeekStatsObserver below.
            dayValues[i] = false;
        }
        weekAdapter = new DayGoalAdapter(dayOfWeeks,dayNums,this);
        weekAdapter.selectedIndex = index;
        weekAdapter.notifyItemRangeChanged(index, 1, null);
        rcWeekGoal.setAdapter(weekAdapter);
        // set layout
        rcWeekGoal.setLayoutManager(new SpanningLinearLayoutManager(getContext()));

        programs = new ArrayList();
        programAdapter = new ProgramGoalAdapter(getContext(), this);
        rcProgramGoal.setLayoutManager(new LinearLayoutManager(getContext()));
        rcProgramGoal.setAdapter(programAdapter);
        rcProgramGoal.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL), -1);

        // Seven days after fromDay, so the query spans the displayed week.
        long toDay = fromDay + 7;
        // On the first call weekStats is null, so there is nothing to remove.
        if (weekStats != null) {
            weekStats.removeObservers(getViewLifecycleOwner());
        }
        weekStats = viewModel.repository.dao.getStoredWeekStats(fromDay, toDay);
        // Observing with the view's lifecycle ends the observation when the view is destroyed.
        // Calling this without a view throws.
        LifecycleOwner owner = getView() == null ? null : getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        weekStats.observe(owner, new WeekStatsObserver(
                this,
                fromDay,
                dayValues
        ));

        rcWeekGoal.setOnClickListener(new HistoryButtonClickListener(this));

    }

    /**
     * Applies the panel choice at once, then starts another observation of the stats from the
     * first of this month to today.
     */
    public final void setGoalMode(boolean visible)
    {
        showSetGoal = visible;
        if (visible){
            lnHistory.setVisibility(View.GONE);
            lnSetGoal.setVisibility(View.VISIBLE);
        } else {
            lnHistory.setVisibility(View.VISIBLE);
            lnSetGoal.setVisibility(View.GONE);
        }

        Calendar calendar = Calendar.getInstance();
        long toDay = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
        // Only the day field changes, so fromDay keeps today's time of day. On the 15th, the two
        // day counts are about 14 apart.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long fromDay = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());

        LiveData monthStats = viewModel.repository.dao.getStoredWeekStats(fromDay, toDay);
        LifecycleOwner owner = getView() == null ? null : getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        monthStats.observe(owner, new WeekGoalDataObserver(this));
    }

    /**
     * Looks each id up in the application's course map and keeps the Course objects in input
     * order. Ids with no entry are skipped, and an empty input gives an empty list.
     */
    public final ArrayList filterWorkouts(List<Integer> courses) {
        HashMap<Integer, Course> courseMap = FitnessApplication.fromContext(getContext())
                .storage.getCourseMap();
        ArrayList<Course> courseList = new ArrayList<>();

        if (courses.size() > 0) {
            for (int courseId : courses) {
                Course course = courseMap.get(courseId);
                if (course != null) courseList.add(course);
            }
        }
        return courseList;
    }
}
