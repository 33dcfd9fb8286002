/*
 * Turns each emitted list of Slot days into display totals on a WeekGoalFragment. It adds up entry
 * durations, calories and entry counts, and gathers the distinct course ids into the fragment's
 * programs list. It then puts the courses for the last three of those ids into the program
 * adapter. Finally it writes the workout count, whole minutes and calories to three text views.
 */
package app.goals;

import androidx.lifecycle.Observer;

import app.model.Entry;
import app.model.Slot;

import com.velnevio.muaythaitrainer.activity.ui.weekgoal.WeekGoalFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The month's totals for the WeekGoalFragment in target.
 */
public final class WeekGoalDataObserver implements Observer {
    /**
     * The target is kept as an Object and cast on every change, so anything other than a
     * WeekGoalFragment throws at the first emission.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        WeekGoalFragment fragment = (WeekGoalFragment) this.target;
        // Every element must be a Slot. A null emission throws NullPointerException when the loop
        // starts.
        List list = (List) obj;
        int totalSeconds = 0;
        int calories = 0;
        int workouts = 0;
        for (Slot day : (List<Slot>) list) {
            Iterator iterator = day.entries.iterator();
            int daySeconds = 0;
            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                // Each entry is truncated to whole seconds, so 90,500 ms counts as 90 s.
                daySeconds += (int) ((entry.endTime - entry.startTime) / 1000L);
            }
            totalSeconds += daySeconds;
            calories += day.totalCalories();
            // Workouts counts entries, not days: two entries on one day add 2.
            workouts += day.entries.size();
            Iterator entryIterator = day.entries.iterator();
            while (entryIterator.hasNext()) {
                int courseId = ((Entry) entryIterator.next()).programId;
                // programs lives on the fragment, so it keeps first-seen order and grows
                // across calls.
                if (!fragment.programs.contains(courseId)) {
                    fragment.programs.add(courseId);
                }
            }
        }
        int size = fragment.programs.size();
        // If no course id has been seen, the adapter keeps whatever it showed before.
        if (size > 0) {
            // show at most the last three courses
            int start = Math.max(0, size - 3);
            ProgramGoalAdapter programAdapter = fragment.programAdapter;
            ArrayList courses = fragment.filterWorkouts(fragment.programs.subList(start, size));
            // Clearing before addAll stops cards from an earlier emission from staying beside the
            // new ones.
            programAdapter.programs.clear();
            programAdapter.programs.addAll(courses);
            programAdapter.notifyDataSetChanged();
        }
        // Integer division drops leftover seconds, so 179 s shows as 2 minutes.
        int minutes = totalSeconds / 60;
        fragment.mWorkouts.setText(String.valueOf(workouts));
        fragment.mTotalTime.setText(String.format("%d", minutes));
        fragment.mCalories.setText(String.format("%d", calories));
    }

    public WeekGoalDataObserver(Object target) {
        this.target = target;
    }
}
