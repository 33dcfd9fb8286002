/*
 * Implements SessionDao by hand on a RoomDatabase. Two insertion adapters write the date and
 * session rows, read methods wrap their SQL in LiveData from the invalidation tracker, and each
 * write runs in its own transaction. Day rows and session rows are linked only by
 * HistoryItem.dateId matching HistoryDate.date, and fetchEntries fills the per-day lists through
 * that link. Each write first asserts that no suspending transaction is open.
 */
package app.data;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velnevio.muaythaitrainer.utils.HistoryDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.Entry;
import app.model.Slot;
import app.model.Timestamp;

/**
 * Hand-written Room DAO of the HistoryItem (one row per session) and HistoryDate (one row per
 * day) tables. The Slot queries load a day with its items in one transaction.
 */
public final class HistoryDao_Impl implements SessionDao {
    /**
     * Lists both tables, so a query over days runs again when either the days or their sessions
     * change.
     */
    private static final String[] TABLES = {"HistoryItem", "HistoryDate"};
    public final RoomDatabase database;
    private final EntityInsertionAdapter<Timestamp> keyAdapter;
    private final EntityInsertionAdapter<Entry> setAdapter;

    public HistoryDao_Impl(HistoryDatabase database) {
        this.database = database;
        this.keyAdapter = new EntityInsertionAdapter<Timestamp>(database) {
            protected String createQuery() {
                // OR IGNORE skips, without error, a row that would break a constraint of
                // HistoryDate, instead of failing the insert.
                return "INSERT OR IGNORE INTO `HistoryDate` (`date`) VALUES (?)";
            }

            protected void bind(SupportSQLiteStatement st, Timestamp value) {
                st.bindLong(1, value.millis);
            }
        };
        this.setAdapter = new EntityInsertionAdapter<Entry>(database) {
            protected String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL instead of 0. OR ABORT makes any
                // constraint violation fail the insert.
                return "INSERT OR ABORT INTO `HistoryItem` (`id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds in the column order of the query above. Null strings are bound as SQL NULL,
            // and passed is stored as 1 or 0.
            protected void bind(SupportSQLiteStatement st, Entry e) {
                st.bindLong(1, e.id);
                st.bindLong(2, e.startTime);
                st.bindLong(3, e.endTime);
                if (e.name == null) st.bindNull(4); else st.bindString(4, e.name);
                st.bindLong(5, e.calories);
                st.bindLong(6, e.duration);
                st.bindLong(7, e.dateId);
                if (e.startDate == null) st.bindNull(8); else st.bindString(8, e.startDate);
                st.bindLong(9, e.passed ? 1 : 0);
                st.bindLong(10, e.programId);
                st.bindLong(11, e.dayIndex);
                if (e.image == null) st.bindNull(12); else st.bindString(12, e.image);
            }
        };
    }

    @Override
    public LiveData<List<Slot>> getStoredWeekStats(long start, long end) {
        // BETWEEN includes both bounds, so a row dated exactly at end belongs to the range.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate WHERE date BETWEEN ? AND ? ORDER BY date", 2);
        query.bindLong(1, start);
        query.bindLong(2, end);
        // Passing true runs the query inside a transaction, so the day rows and the sessions
        // loaded with them come from one snapshot.
        return database.getInvalidationTracker().createLiveData(TABLES, true, new SetsByDateListQuery(this, query));
    }

    @Override
    public LiveData<List<Slot>> getAll() {
        // The query takes no arguments, hence 0 bindings.
        return database.getInvalidationTracker().createLiveData(TABLES, true, new SetsByDateListQueryAlt(this, RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate ORDER BY date", 0)));
    }

    @Override
    public LiveData<Slot> getByDay(long ts) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate WHERE date = ?", 1);
        query.bindLong(1, ts);
        return database.getInvalidationTracker().createLiveData(TABLES, true, new SetsByDateSingleQuery(this, query));
    }

    @Override
    public LiveData<List<Entry>> loadAllLive() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem", 0);
        // Watches only HistoryItem and runs without a transaction. The cursor is closed even if
        // reading throws.
        return database.getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new Callable<List<Entry>>() {
            public List<Entry> call() {
                ArrayList<Entry> list = new ArrayList<>();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    while (cursor.moveToNext()) list.add(readEntry(cursor));
                } finally {
                    cursor.close();
                }
                return list;
            }
        });
    }

    @Override
    public void clear() {
        // Removes sessions only; the day rows stay until deleteAll runs.
        execute("DELETE FROM HistoryItem");
    }

    @Override
    public void insertKey(Timestamp note) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            keyAdapter.insert(note);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertSet(Entry entry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            setAdapter.insert(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Removes day rows only. Emptying both tables takes this call and clear.
        execute("DELETE FROM HistoryDate");
    }

    /**
     * Compiles the statement before opening the transaction and marks it successful only after the
     * update ran. If the update throws, the transaction ends without success and nothing changes.
     */
    private void execute(String sql) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement st = database.compileStatement(sql);
        database.beginTransaction();
        try {
            st.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Loads the HistoryItem rows of every day key in the map into that day's list. */
    public void fetchEntries(LongSparseArray<ArrayList<Entry>> map) {
        // Returns before building a query when there are no keys to look up.
        if (map.isEmpty()) return;
        StringBuilder sql = new StringBuilder("SELECT * FROM HistoryItem WHERE dateId IN (");
        // Adds one placeholder per key, so three keys give "IN (?,?,?)".
        for (int i = 0; i < map.size(); i++) sql.append(i == 0 ? "?" : ",?");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.append(")").toString(), map.size());
        // Binding is 1-based, so key i goes to parameter i + 1.
        for (int i = 0; i < map.size(); i++) query.bindLong(i + 1, map.keyAt(i));
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            while (cursor.moveToNext()) {
                Entry entry = readEntry(cursor);
                ArrayList<Entry> list = map.get(entry.dateId);
                // Rows are appended in cursor order. A row whose dateId has no list in the map is
                // skipped.
                if (list != null) list.add(entry);
            }
        } finally {
            cursor.close();
            // release hands the query back to Room's pool once the cursor is closed.
            query.release();
        }
    }

    /**
     * Looks up each column by name, so the table's column order does not matter.
     * getColumnIndexOrThrow throws if a column is missing.
     */
    private static Entry readEntry(Cursor c) {
        Entry e = new Entry();
        e.id = c.getInt(c.getColumnIndexOrThrow("id"));
        e.startTime = c.getLong(c.getColumnIndexOrThrow("start_time"));
        e.endTime = c.getLong(c.getColumnIndexOrThrow("end_time"));
        e.name = c.getString(c.getColumnIndexOrThrow("name"));
        e.calories = c.getInt(c.getColumnIndexOrThrow("calories"));
        e.duration = c.getInt(c.getColumnIndexOrThrow("duration"));
        e.dateId = c.getLong(c.getColumnIndexOrThrow("dateId"));
        e.startDate = c.getString(c.getColumnIndexOrThrow("start"));
        // Stored as an integer; any non-zero value reads as true.
        e.passed = c.getInt(c.getColumnIndexOrThrow("passed")) != 0;
        e.programId = c.getInt(c.getColumnIndexOrThrow("program_id"));
        e.dayIndex = c.getInt(c.getColumnIndexOrThrow("day_index"));
        e.image = c.getString(c.getColumnIndexOrThrow("image"));
        return e;
    }
}
