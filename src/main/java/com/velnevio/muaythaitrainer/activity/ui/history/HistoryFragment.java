/*
 * A fragment form of the history screen: the same calendar and list filled one month at a time,
 * plus a banner ad. onCreateView inflates the layout and binds the fields, and onViewCreated does
 * the rest of the setup, since it needs those fields. loadMonth computes the month's day range and
 * observes the view model's query, with a ScreenCallbacks instance handling results and
 * HistoryFragmentDateListener receiving date taps. The banner loads only when both AppPreferences
 * checks pass.
 */
package com.velnevio.muaythaitrainer.activity.ui.history;

import history.HistoryFragmentDateListener;
import history.ScreenCallbacks;
import history.HistoryBannerAdListener;
import history.HistoryViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppPreferences;
import app.dialogs.WeekendDayDecorator;
import app.workout.adapter.HistoryAdapter.ItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.model.Entry;

import org.threeten.bp.LocalDate;

public class HistoryFragment extends Fragment implements ItemClickListener {

    @BindView(R.id.adView)
    public AdView mAdBanner;

    @BindView(R.id.calendarView)
    public MaterialCalendarView calendarView;

    @BindView(R.id.rc_history)
    public RecyclerView mHistoryRc;

    @BindView(R.id.progressBarHistory)
    public ProgressBar mProgressHistory;

    @BindView(R.id.txt_no_workout)
    public TextView mNoWorkoutText;

    public HistoryViewModel viewModel;

    public SectionedRecyclerViewAdapter adapter;

    // The shown month's query; loading another month stops observing it.
    public androidx.lifecycle.LiveData<java.util.List<app.model.Slot>> monthEntries;

    /**
     * Created in onViewCreated from the fragment's context; it decides whether the banner loads.
     */
    public AppPreferences adConfig;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    public static final int REQUEST_CODE = 0;



    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Setup waits for this callback because it uses the fields that onCreateView bound.
        adapter = new SectionedRecyclerViewAdapter();
        mHistoryRc.setNestedScrollingEnabled(false);
        mHistoryRc.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mHistoryRc.setAdapter(adapter);

        // Scoped to the fragment, so the same view model is returned when the view is recreated
        // while the fragment lives on.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

        mNoWorkoutText.setVisibility(View.GONE);
        mProgressHistory.setVisibility(View.VISIBLE);

        // The calendar opens on today's month, so that month is queried at once.
        loadMonth(CalendarDay.from(LocalDate.now()));

        calendarView.setOnDateChangedListener(new HistoryFragmentDateListener(this));

        calendarView.setOnMonthChangedListener(new ScreenCallbacks(this));

        calendarView.addDecorators(new WeekendDayDecorator());

        adConfig = new AppPreferences(getContext());

        // Hidden by default; an ad is requested only when both checks pass.
        mAdBanner.setVisibility(View.GONE);
        if (adConfig.shouldShowAds() && adConfig.isSplashOk()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new HistoryBannerAdListener(this));
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        // Binds against the inflated view, since a fragment has no content view of its own.
        ButterKnife.bind(this, view);

        return view;



    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set on the host activity once it exists.
        getActivity().setTitle(R.string.history);

    }

    // Loads the entries from the first to the last day of the given month, counted in days since the epoch
    public final void loadMonth(CalendarDay calendarDay) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendarDay.getYear());
        calendar.set(Calendar.MONTH, calendarDay.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long monthStartDay = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long monthEndDay = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());

        mProgressHistory.setVisibility(View.VISIBLE);
        // The observer is tied to the fragment's view, one month at a time. The same
        // ScreenCallbacks type also serves as the month-change listener.
        if (monthEntries != null) {
            // Observers are removed through the same view lifecycle owner they were added with, so
            // after a month switch only the new query is observed.
            monthEntries.removeObservers(getViewLifecycleOwner());
        }
        monthEntries = viewModel.getEntries(monthStartDay, monthEndDay);
        // getViewLifecycleOwner works only once the view exists, so loadMonth must not run before
        // onViewCreated; results stop when the view is destroyed, even while the fragment lives
        // on.
        monthEntries.observe(getViewLifecycleOwner(), new ScreenCallbacks(this));

    }

    @Override
    public final void onItemClick(Entry entry) {}




}
