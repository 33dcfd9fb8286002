package app.data;

import app.model.Entry;
import app.model.Timestamp;

/**
 * Read methods return o1.z. Write methods return nothing.
 */
public interface SessionDao {

    o1.z loadRange(long start, long end);

    o1.z loadAll();

    o1.z loadByKey(long ts);

    o1.z loadAllLive();

    void clear();

    void insertKey(Timestamp note);

    void insertSet(Entry entry);

    void deleteAll();
}
