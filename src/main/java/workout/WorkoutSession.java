/*
 * Holds one plan's days loaded through DataLoader and edits the previewed day in place. setPlan
 * must run first: itemLists starts empty, and every getter indexes it by currentIndex. Amounts are
 * kept scaled by weightMultiplier, and only the current day is ever scaled. resetToDefault
 * re-reads the bundled day, and convertPlansToJson writes the days back at x1.
 */
package workout;

import com.google.gson.reflect.TypeToken;

import app.data.DataLoader;
import app.model.Action;
import app.model.ItemList;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The days of one plan with the day being previewed. A point's startX is the action id (its index
 * in actions) and startY its seconds or reps.
 */
public final class WorkoutSession {
    public DataLoader dataLoader;
    public List<Action> actions;
    public List<ItemList> itemLists = new ArrayList<>();
    public int currentIndex;
    public int weightMultiplier = 1;

    public WorkoutSession(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
        this.actions = dataLoader.getExercises();
    }

    public void setPlan(String planName, int day) {
        itemLists = dataLoader.getDays(planName);
        currentIndex = day;
    }

    public ItemList getCurrentWorkoutPlan() {
        return itemLists.get(currentIndex);
    }

    public int getPointCount() {
        return getCurrentWorkoutPlan().items.size();
    }

    public int getExerciseCount() {
        return getPointCount();
    }

    public ItemList.Point getPoint(int index) {
        return getCurrentWorkoutPlan().items.get(index);
    }

    /** Seconds of exercise: a timed point (unit with "s") counts its seconds, a rep 2 seconds. */
    public int getBaseDuration() {
        int seconds = 0;
        for (ItemList.Point point : getCurrentWorkoutPlan().items) {
            // For example, a 30-second point plus a 10-rep point give 30 + 10 * 2 = 50; the unit
            // comes from the action whose index is the point's startX.
            seconds += actions.get(point.startX).getUnit().contains("s") ? point.startY : point.startY * 2;
        }
        return seconds;
    }

    /** Scales every amount of the day, e.g. x2 turns 30 s into 60 s and back. */
    public void setWeightMultiplier(int multiplier) {
        for (ItemList.Point point : getCurrentWorkoutPlan().items) {
            // Dividing by the old multiplier first recovers the x1 amount, so going from x2 to x3
            // turns 60 into 60 / 2 * 3 = 90.
            point.startY = point.startY / weightMultiplier * multiplier;
        }
        weightMultiplier = multiplier;
    }

    /** Puts the bundled version of the current day back, at the current multiplier. */
    public void resetToDefault(String planName) {
        try (InputStreamReader reader = new InputStreamReader(dataLoader.context.getAssets().open("data/plans/" + planName + ".json"), StandardCharsets.UTF_8)) {
            List<ItemList> days = dataLoader.gson.fromJson(reader, new TypeToken<ArrayList<ItemList>>() {}.getType());
            // Only the current day is replaced, so the other days keep their edits; the fresh day
            // is then scaled to match the multiplier.
            itemLists.set(currentIndex, days.get(currentIndex));
            for (ItemList.Point point : getCurrentWorkoutPlan().items) {
                point.startY *= weightMultiplier;
            }
        } catch (Exception e) {
            // A missing or unreadable asset is printed and otherwise ignored, leaving the day as
            // it was.
            e.printStackTrace();
        }
    }

    /** The plan as saved: amounts at x1, since x2 is a switch on top of the saved plan. */
    public String convertPlansToJson() {
        int multiplier = weightMultiplier;
        // setWeightMultiplier scales only the current day, so the other days are written as they
        // stand.
        setWeightMultiplier(1);
        String json = dataLoader.gson.toJson(itemLists);
        setWeightMultiplier(multiplier);
        return json;
    }
}
