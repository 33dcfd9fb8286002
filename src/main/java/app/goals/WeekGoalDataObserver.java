package app.goals;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.model.Entry;
import app.model.Slot;

import com.velnevio.muaythaitrainer.activity.ui.weekgoal.WeekGoalFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * target is cast differently by each callback: to ha.c_2 in b() and to WeekGoalFragment in
 * onChanged(). Build each instance with the type its callback expects.
 */
public final class WeekGoalDataObserver implements Observer, bb.a_2.a_3 {
    public final Object target;

    @Override
    public final void b(bb.b_2 handler) {
        ha.c_2 crashlytics = (ha.c_2)this.target;
        crashlytics.getClass();

        // Level 3 is Log.DEBUG, so the message appears only when that tag allows debug output.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Replaces whatever handler component was stored before.
        crashlytics.b.set((ha.a_2) handler.get());
    }

    @Override
    public final void onChanged(Object obj) {
        WeekGoalFragment fragment = (WeekGoalFragment) this.target;
        List list = (List) obj;
        int totalSeconds = 0;
        int calories = 0;
        int workouts = 0;
        // Same totals as WeekStatsObserver, but it sets no day flags and no goal progress.
        for (Entry entry : (List<Entry>) list) {
            Iterator iterator = entry.slots.iterator();
            int entrySeconds = 0;
            while (iterator.hasNext()) {
                Slot slot = (Slot) iterator.next();
                // Each slot is truncated to whole seconds, so 90,500 ms counts as 90 s.
                entrySeconds += (int) ((slot.endTime - slot.startTime) / 1000L);
            }
            totalSeconds += entrySeconds;
            calories += entry.getCalories();
            workouts += entry.slots.size();
            Iterator slotIterator = entry.slots.iterator();
            while (slotIterator.hasNext()) {
                int courseId = ((Slot) slotIterator.next()).courseId;
                // recentCourseIds lives on the fragment, so it keeps first-seen order and grows
                // across calls.
                if (!fragment.recentCourseIds.contains(courseId)) {
                    fragment.recentCourseIds.add(Integer.valueOf(courseId));
                }
            }
        }
        int size = fragment.recentCourseIds.size();
        if (size > 0) {
            // show at most the last three courses
            int start = Math.max(0, size - 3);
            ProgramGoalAdapter programAdapter = fragment.programAdapter;
            // With 5 ids this takes subList(2, 5), the last three.
            ArrayList courses = fragment.getCoursesByIds(fragment.recentCourseIds.subList(start, size));
            programAdapter.programs.clear();
            programAdapter.programs.addAll(courses);
            programAdapter.notifyDataSetChanged();
        }
        // Minutes are truncated, so 179 s shows as 2.
        int minutes = totalSeconds / 60;
        fragment.mWorkouts.setText(String.valueOf(workouts));
        fragment.mTotalTime.setText(String.format("%d", Integer.valueOf(minutes)));
        fragment.mCalories.setText(String.format("%d", Integer.valueOf(calories)));
    }

    public WeekGoalDataObserver(Object paramObject) {
        this.target = paramObject;
    }
}
