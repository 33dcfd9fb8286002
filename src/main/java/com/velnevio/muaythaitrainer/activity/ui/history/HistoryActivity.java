/*
 * Shows a calendar with the workouts recorded in the shown month and lists them below it, one
 * section per day. onCreate binds the views, reads the course map from the application's storage
 * and queries the current month. The calendar's date and month listeners are given this activity,
 * and loadMonth swaps the observed query so only one month feeds the list at a time. Tapping an
 * entry opens PreviewActivity for its course and day. The saved language is applied in
 * attachBaseContext, and applyOverrideConfiguration keeps only the override's uiMode.
 */
package com.velnevio.muaythaitrainer.activity.ui.history;

import history.ClearHistoryListener;
import history.HistoryDateListener;
import history.HistoryMonthListener;
import history.HistoryViewModel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.LanguageHelper;
import app.dialogs.WeekendDayDecorator;
import app.model.Course;
import app.model.Entry;
import app.model.Slot;
import app.workout.adapter.HistoryAdapter;
import app.workout.adapter.HistoryAdapter.ItemClickListener;
import app.workout.adapter.SetBasedFilter;

import butterknife.BindView;
import butterknife.ButterKnife;
import calendarutils.CalendarUtils;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.LocalDate;

public class HistoryActivity extends AppCompatActivity implements ItemClickListener {

    public static final int REQUEST_CODE = 0;

    @BindView(R.id.calendarView)
    public MaterialCalendarView calendarView;

    @BindView(R.id.rc_history)
    public RecyclerView mHistoryRc;

    @BindView(R.id.progressBarHistory)
    public ProgressBar mProgressHistory;

    @BindView(R.id.txt_no_workout)
    public TextView mNoWorkoutText;

    public HistoryViewModel viewModel;

    /**
     * Holds one HistoryAdapter section per day of the shown month; every query result rebuilds it
     * from nothing.
     */
    public SectionedRecyclerViewAdapter adapter;

    // The shown month's query; loading another month stops observing it.
    public androidx.lifecycle.LiveData<java.util.List<Slot>> monthEntries;

    /**
     * Filled once in onCreate from the application's storage, keyed by course id, and read by
     * onItemClick.
     */
    public HashMap<Integer, Course> courses;

    /**
     * Labels for the day sections; LiveData calls observers on the main thread, which is the only
     * place this shared formatter is used.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    @Override
    public final void onItemClick(Entry entry) {

        // Courses are keyed by the entry's course id (programId). An entry with no matching course
        // does nothing on click.
        Course course = courses.get(entry.programId);
        if (course != null) {
            Intent intent = new Intent(HistoryActivity.this, PreviewActivity.class);
            Bundle bundle = new Bundle();
            // These two keys must match the ones the receiving activity reads from its extras.
            bundle.putParcelable("PLAN", course);
            bundle.putInt("DAY_NUMBER", entry.dayIndex);
            intent.putExtras(bundle);
            HistoryActivity.this.startActivity(intent);
        }

    }

    @Override
    public final void attachBaseContext(Context base) {
        // A saved code longer than two characters is cut to its first two; an empty one gives the device language
        String languageCode = PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");
        // For example a saved pt_BR becomes pt; a code of two characters or fewer is passed on
        // unchanged.
        if (!languageCode.isEmpty() && languageCode.length() > 2) {
            languageCode = languageCode.substring(0, 2);
        } else if (languageCode.isEmpty()) {
            languageCode = Locale.getDefault().getLanguage();
        }

        // Runs before onCreate, so every string and resource looked up later comes from this
        // wrapped context.
        super.attachBaseContext(LanguageHelper.applyLanguage(base, languageCode));
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // Must come before any use of the bound view fields below, which are null until then.
        ButterKnife.bind(this);
        adapter = new SectionedRecyclerViewAdapter();
        setTitle(getString(R.string.history));

        mHistoryRc.setNestedScrollingEnabled(false);
        courses = ((FitnessApplication) getApplicationContext()).getStorage().getCourseMap();
        // A one-column grid, so each section row takes the full width.
        mHistoryRc.setLayoutManager(new GridLayoutManager(this, 1));
        mHistoryRc.setAdapter(adapter);

        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

        // Until the first result arrives the spinner shows and the empty-state text stays hidden.
        mNoWorkoutText.setVisibility(View.GONE);
        mProgressHistory.setVisibility(View.VISIBLE);

        // The calendar opens on today's month, so that month is queried first.
        loadMonth(CalendarDay.from(LocalDate.now()));

        calendarView.setOnDateChangedListener(new HistoryDateListener(this));

        calendarView.setOnMonthChangedListener(new HistoryMonthListener(this));

        // Weekend styling only at first; each query result replaces the decorators with weekend
        // plus workout-day markers.
        calendarView.addDecorators(new WeekendDayDecorator());
    }

    // Loads the entries from the first to the last day of the given month, counted in days since the epoch
    public final void loadMonth(CalendarDay calendarDay) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendarDay.getYear());
        // CalendarDay months run 1 to 12 while Calendar.MONTH runs 0 to 11, hence the minus one.
        calendar.set(Calendar.MONTH, calendarDay.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // getInstance keeps the current time of day, and toDays drops the remainder, so only the
        // day count is kept.
        long monthStartDay = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
        calendar.add(Calendar.MONTH, 1);
        // Going forward a month and back a day lands on the month's last day: from the first of
        // February, plus one month gives the first of March and minus one day gives the 28th or
        // 29th.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long monthEndDay = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());

        mProgressHistory.setVisibility(View.VISIBLE);
        // Null only on the first call; otherwise the previous month's query would keep redrawing
        // the list after the user moves on.
        if (monthEntries != null) {
            monthEntries.removeObservers(this);
        }
        monthEntries = viewModel.getEntries(monthStartDay, monthEndDay);
        // Bound to this activity's lifecycle, so results arrive only while it is started and the
        // observer goes at destroy.
        monthEntries.observe(this, entries -> {
                    // One section per day, newest first, and a dot on each of those calendar days.
                    adapter.removeAllSections();
                    ArrayList<CalendarDay> days = new ArrayList<>();
                    // Reverses the list in place, so sections appear in the opposite order to the
                    // one the query returns.
                    Collections.reverse(entries);
                    for (Slot slot : entries) {
                        // slot.time.millis is treated as days since the epoch here, so a value of
                        // 1 becomes 86,400,000 ms.
                        long millis = TimeUnit.DAYS.toMillis(slot.time.millis);
                        Calendar day = Calendar.getInstance();
                        day.setTimeInMillis(millis);
                        days.add(CalendarUtils.fromCalendar(day));
                        // Each section gets the day label, that day's entries and this activity as
                        // its click listener.
                        adapter.addSection(new HistoryAdapter(this, dateFormat.format(millis), slot.entries, this));
                    }
                    // Clearing all decorators drops the previous month's markers, so the weekend
                    // decorator has to be added back.
                    calendarView.removeDecorators();
                    calendarView.addDecorators(new WeekendDayDecorator(), new SetBasedFilter(days));
                    adapter.notifyDataSetChanged();
                    mProgressHistory.setVisibility(View.GONE);
                    // The empty-state text shows only when the month has no slots.
                    mNoWorkoutText.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
                });

    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration)
    {
        // A null override goes straight to the superclass.
        if (overrideConfiguration != null)
        {
            int uiMode = overrideConfiguration.uiMode;
            // Replaces the override with the base context's configuration, the one set up in
            // attachBaseContext, and restores only the saved uiMode, so the override cannot change
            // the language.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The action bar's up arrow acts as back.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Reset asks first; only OK runs ClearHistoryListener, while cancel just closes the
            // dialog.
            case R.id.action_reset:
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                String alertMessage = getString(R.string.txt_alert_reset);
                alertBuilder.setMessage(alertMessage);
                alertBuilder.setNegativeButton(getString(android.R.string.cancel), null);
                alertBuilder.setPositiveButton(getString(android.R.string.ok), new ClearHistoryListener(this));
                alertBuilder.show();
                return true;
        }

        // Other items get the default handling.
        return super.onOptionsItemSelected(item);
    }



}
