package app.model;

import java.util.ArrayList;

public final class Slot {

    public Timestamp time;
    public ArrayList entries;

    /**
     * Sum of clamped entry calories. Throws if entries is null or holds a non-Entry.
     */
    public int totalCalories() {
        int calories = 0;
        for (Object entry : entries) calories += ((Entry) entry).getClampedCalories();
        return calories;
    }
}
