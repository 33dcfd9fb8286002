/*
 * Turns every row of a Room query into a Slot inside one transaction. It first walks the cursor to
 * gather each distinct non-null "date" into a map of empty lists and passes the map to the DAO's
 * fetchEntries. It then walks the cursor again, pairing each row's Timestamp with the list held
 * for its date. Releasing the query happens in finalize.
 */
package app.data;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Entry;
import app.model.Slot;
import app.model.Timestamp;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A Callable, so the Room caller decides the thread and timing of each query run.
 */
public final class SetsByDateListQueryAlt implements Callable {
    public final HistoryDao_Impl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        // setTransactionSuccessful() is reached only after both passes finish, and endTransaction() always runs in the finally block.
        this.dao.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.dao.database, this.query, true);
            try {
                // Looked up once by name; a result without "date" throws before any row is read.
                int index = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                // First pass collects the dates so their entries can be loaded in one batch.
                LongSparseArray<ArrayList<Entry>> entriesByDate = new LongSparseArray<>();
                // A list is added only when get() returns null for the date, so repeated dates keep
                // a single shared list.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(index)) {
                        long date = cursor.getLong(index);
                        Object existing = (ArrayList) entriesByDate.get(date, null);
                        if (existing == null) {
                            entriesByDate.put(date, new ArrayList<>());
                        }
                    }
                }
                // The second loop needs the cursor back before row zero, or it would see no rows.
                cursor.moveToPosition(-1);
                this.dao.fetchEntries(entriesByDate);
                // Holds one Slot per row in cursor order, so it is empty when the query returns
                // nothing.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Timestamp timestamp = null;
                    // A null date yields a Slot with null time and an empty list of its own.
                    if (!cursor.isNull(index)) {
                        long date = cursor.getLong(index);
                        timestamp = new Timestamp(date);
                    }
                    ArrayList entries = null;
                    if (!cursor.isNull(index)) {
                        // Lists are looked up by date, so duplicate dates share one list instance:
                        // for example, rows dated 7 and 7 both hold the same list.
                        entries = (ArrayList) entriesByDate.get(cursor.getLong(index), null);
                    }
                    if (entries == null) {
                        entries = new ArrayList();
                    }
                    Slot slot = new Slot();
                    slot.time = timestamp;
                    slot.entries = entries;
                    arrayList.add(slot);
                }
                this.dao.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }

    public SetsByDateListQueryAlt(HistoryDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.query = statement;
    }

    @Override
    public final void finalize() {
        // When the callable is garbage-collected, the statement goes back to Room's pool.
        this.query.release();
    }
}
