package app.goals;

import androidx.lifecycle.Observer;

import app.model.Entry;
import app.model.Slot;

import com.velnevio.muaythaitrainer.activity.ui.weekgoal.WeekGoalFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Recomputes weekly totals each time the entry list changes, and marks which of the seven days
 * have an entry.
 */
public final class WeekStatsObserver implements Observer {
    public final WeekGoalFragment fragment;
    public final long weekStart;
    public final boolean[] completedFlags;

    @Override
    public final void onChanged(Object entries) {
        List list = (List) entries;
        int totalSeconds = 0;
        int calories = 0;
        int workouts = 0;
        // Each emission holds the whole week, so the days are marked afresh.
        java.util.Arrays.fill(completedFlags, false);
        for (Slot day : (List<Slot>) list) {
            Iterator iterator = day.entries.iterator();
            int daySeconds = 0;
            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                // Entry times are in milliseconds and each entry is truncated to whole seconds, so
                // 90,500 ms counts as 90 s.
                daySeconds += (int) ((entry.endTime - entry.startTime) / 1000L);
            }
            totalSeconds += daySeconds;
            calories += day.totalCalories();
            // Workouts counts entries, not days.
            workouts += day.entries.size();
            Iterator entryIterator = day.entries.iterator();
            while (entryIterator.hasNext()) {
                int courseId = ((Entry) entryIterator.next()).programId;
                // Keeps first-seen order with no duplicates. The list lives on the fragment, so it
                // grows across calls.
                if (!fragment.programs.contains(courseId)) {
                    fragment.programs.add(courseId);
                }
            }
            // mark the day of the week on which this entry was recorded
            int dayOffset = (int) (day.time.millis - weekStart);
            // Offsets of 7 or more, meaning later weeks, are not marked. For example, day index
            // 19005 with weekStart 19002 marks slot 3.
            if (dayOffset < 7) {
                completedFlags[dayOffset] = true;
            }
        }
        int size = fragment.programs.size();
        if (size > 0) {
            // show at most the last three courses
            int start = Math.max(0, size - 3);
            ProgramGoalAdapter programAdapter = fragment.programAdapter;
            // With 5 ids this takes subList(2, 5), the last three.
            ArrayList courses = fragment.filterWorkouts(fragment.programs.subList(start, size));
            programAdapter.programs.clear();
            programAdapter.programs.addAll(courses);
            programAdapter.notifyDataSetChanged();
        }
        // Minutes are truncated, so 179 s shows as 2.
        int minutes = totalSeconds / 60;
        fragment.mWorkouts.setText(String.valueOf(workouts));
        fragment.mTotalTime.setText(String.format("%d", minutes));
        fragment.mCalories.setText(String.format("%d", calories));
        int completedDays = 0;
        for (boolean completed : completedFlags) {
            if (completed) {
                completedDays++;
            }
        }
        DayGoalAdapter dayAdapter = fragment.weekAdapter;
        // The adapter shares this array, which each call fills anew.
        dayAdapter.dayCompleted = completedFlags;
        dayAdapter.notifyDataSetChanged();
        // The weekly goal defaults to 5 when it has not been saved.
        fragment.tvGoalProgress.setText(String.format("%d/%d", completedDays,
                fragment.goalPrefs.preferences.getInt("GOAL_OF_WEEK", 5)));
    }

    public WeekStatsObserver(WeekGoalFragment fragment, long weekStart, boolean[] completedFlags) {
        this.fragment = fragment;
        this.weekStart = weekStart;
        this.completedFlags = completedFlags;
    }
}
