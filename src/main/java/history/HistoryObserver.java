/*
 * Renders one day's history into a screen. onChanged first collects the progress bar, the
 * empty-state text, the sectioned adapter, the date format, the context and the click listener
 * from the target, then hides the progress bar. For a slot it replaces every section with a single
 * HistoryAdapter section. For null it clears the list and shows the no-workout text instead.
 */
package history;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.workout.adapter.HistoryAdapter;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity;
import com.velnevio.muaythaitrainer.activity.ui.history.HistoryFragment;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import app.model.Slot;

/**
 * The day observer of the history screens: target is a HistoryActivity or a HistoryFragment.
 */
public final class HistoryObserver implements Observer<Object> {

    /**
     * Anything that is not a HistoryFragment is cast to HistoryActivity below, so a target of
     * another type throws ClassCastException on the first change.
     */
    public final Object target;

    public HistoryObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object o) {
        ProgressBar progress;
        TextView noWorkout;
        SectionedRecyclerViewAdapter adapter;
        SimpleDateFormat dateFormat;
        Context context;
        HistoryAdapter.ItemClickListener listener;
        if (target instanceof HistoryFragment) {
            HistoryFragment fragment = (HistoryFragment) target;
            progress = fragment.mProgressHistory;
            noWorkout = fragment.mNoWorkoutText;
            adapter = fragment.adapter;
            dateFormat = fragment.dateFormat;
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // value arrives.
            context = fragment.requireContext();
            listener = fragment;
        } else {
            HistoryActivity activity = (HistoryActivity) target;
            progress = activity.mProgressHistory;
            noWorkout = activity.mNoWorkoutText;
            adapter = activity.adapter;
            dateFormat = activity.dateFormat;
            context = activity;
            listener = activity;
        }
        // A null value means the day has no stored slot and takes the else branch.
        Slot slot = (Slot) o;
        progress.setVisibility(View.GONE);
        if (slot != null) {
            noWorkout.setVisibility(View.GONE);
            Log.d("HAHA", "Get history on date");
            // Clearing first keeps exactly one section on screen, so a day selected earlier does
            // not stay listed.
            adapter.removeAllSections();

            // The day number counts days from 1970-01-01 UTC. For example, 19000 days gives
            // 1,641,600,000,000 ms, which dateFormat then renders in its own time zone.
            long millis = TimeUnit.DAYS.toMillis(slot.time.millis);

            adapter.addSection(new HistoryAdapter
                    (context, dateFormat.format(millis), slot.entries, listener));
            // The section list changed outside RecyclerView's view, so a full refresh is needed
            // for it to redraw.
            adapter.notifyDataSetChanged();
        } else {
            adapter.removeAllSections();
            adapter.notifyDataSetChanged();
            noWorkout.setVisibility(View.VISIBLE);
            Log.d("HAHA", "Get history on date = null");
        }
    }
}
