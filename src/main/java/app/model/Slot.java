package app.model;

import java.util.ArrayList;

public final class Slot {

    public Timestamp time;
    public ArrayList entries;

    /**
     * Sum of clamped entry weights. Throws if entries is null or holds a non-Entry.
     */
    public int totalWeight() {
        int weight = 0;
        for (Object entry : entries) weight += ((Entry) entry).getClampedWeight();
        return weight;
    }
}
