/*
 * DAO contract for Slot and Entry records: reads over a time range, for one day or in full, plus
 * inserts and bulk clears.
 */
package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.Entry;
import app.model.Slot;
import app.model.Timestamp;

/**
 * Read methods return LiveData. Write methods return nothing.
 */
public interface SessionDao {

    LiveData<List<Slot>> getStoredWeekStats(long start, long end);

    LiveData<List<Slot>> getAll();

    /**
     * Takes one long timestamp and yields at most one Slot.
     */
    LiveData<Slot> getByDay(long ts);

    LiveData<List<Entry>> loadAllLive();

    void clear();

    void insertKey(Timestamp note);

    void insertSet(Entry entry);

    void deleteAll();
}
