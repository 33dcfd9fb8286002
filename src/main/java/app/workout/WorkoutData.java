/*
 * A mutable list of days with a lookup of one point by day and position.
 */
package app.workout;

import java.util.ArrayList;

import app.model.ItemList;

/**
 * The days of a plan being edited, each an ItemList of exercise points.
 */
public final class WorkoutData {
    public ArrayList<ItemList> days = new ArrayList<>();

    public ArrayList<ItemList> getDays() {
        return days;
    }

    public ItemList.Point getChild(int group, int child) {
        // A day or position outside the lists throws IndexOutOfBoundsException.
        return days.get(group).items.get(child);
    }
}
