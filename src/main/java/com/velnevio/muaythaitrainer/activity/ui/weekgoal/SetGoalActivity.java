/*
 * Shows two spinners, one for how many days a week to train and one for the first day of the week.
 * Both are prefilled from AppPreferences and written back when saveGoal() runs. The goal is stored
 * as 1 to 7 but kept in goalOfWeek as a zero-based spinner position. The first day is kept as a
 * position in the Monday, Saturday, Sunday label order. Finishing with RESULT_OK is what makes the
 * week goal screen reload.
 */
package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import app.data.AppPreferences;
import app.goals.DaySpinnerListener;
import app.goals.LevelSpinnerListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SetGoalActivity extends AppCompatActivity {

    @BindView(R.id.spnWeekGoal)
    public Spinner spWeekGoal;
    @BindView(R.id.spnFirstDayOfWeek)
    public Spinner spFirstDayOfWeek;

    public AppPreferences prefs;
    public int firstDayOfWeek = 0; // 0: Monday, 1: Saturday, 2: Sunday
    public int goalOfWeek = 5;
    public String[] firstDayLabels = new String[3]; // day of first day of week
    public String[] goalLabels = new String[7]; // 1-7 days

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_goal);
        ButterKnife.bind(this);

        prefs = new AppPreferences(this);

        DateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        // A stored goal of 5 becomes position 4, the "5 days" label. With nothing stored, the
        // default of 5 gives the same position.
        goalOfWeek = prefs.preferences.getInt("GOAL_OF_WEEK", 5) - 1;
        firstDayOfWeek = prefs.preferences.getInt("FIRST_DAY_OF_WEEK", 0);
        for (int i=0;i<7;i++) {
            // Position 0 reads 1 plus the singular day string, and every later position uses the
            // plural string, so position 4 reads 5 plus txt_days.
            goalLabels[i] = i+1 + " " + getString(R.string.txt_day);
            if (i > 0) goalLabels[i] = "" + (i+1) + " " + getString(R.string.txt_days);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, goalLabels);
        spWeekGoal.setAdapter(adapter);

        Calendar calendar = Calendar.getInstance(Locale.getDefault());

        // Setting DAY_OF_WEEK moves the calendar within its current week, and EEEE formats the
        // full localized day name. The three labels must stay in the same order as the first three
        // entries of WeekGoalFragment.calendarDayCodes, which the saved position indexes.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        firstDayLabels[0] = dayFormat.format(calendar.getTime());

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        firstDayLabels[1] = dayFormat.format(calendar.getTime());

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        firstDayLabels[2] = dayFormat.format(calendar.getTime());

        ArrayAdapter<String> firstDayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, firstDayLabels);
        spFirstDayOfWeek.setAdapter(firstDayAdapter);
        spFirstDayOfWeek.setOnItemSelectedListener(new DaySpinnerListener(this));
        spFirstDayOfWeek.setSelection(firstDayOfWeek);

        spWeekGoal.setOnItemSelectedListener(new LevelSpinnerListener(this));
        spWeekGoal.setSelection(goalOfWeek);
    }

    @OnClick
    public void saveGoal() {
        Bundle bundle = new Bundle();
        bundle.putInt("GoalOfWeek", goalOfWeek + 1);
        bundle.putInt("FirstDayOf", firstDayOfWeek);
        // Adds back the one removed in onCreate, so position 4 is saved as 5.
        prefs.editor.putInt("GOAL_OF_WEEK", goalOfWeek + 1);
        prefs.editor.commit();
        prefs.editor.putInt("FIRST_DAY_OF_WEEK", firstDayOfWeek);
        prefs.editor.commit();
        // The launching intent is returned as the result. The fragment's onActivityResult checks
        // only RESULT_OK and does not read the RESULT extra.
        Intent intent = this.getIntent();
        intent.putExtra("RESULT", false);
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
