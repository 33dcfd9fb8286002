package app.data;

import android.database.Cursor;

import app.model.Entry;
import app.model.Slot;
import app.model.Timestamp;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SetsByDateListQuery implements Callable {
    public final HistoryDao_Impl dao;
    public final o1.y_2 query;

    @Override
    public final Object call() {
        // j() is reached only after both passes finish, and g() always runs in the finally block.
        this.dao.database.c();
        try {
            Cursor cursor = q1.c_2.b(this.dao.database, this.query, true);
            try {
                int index = q1.b_2.b(cursor, "date");
                // First pass collects the dates so their entries can be loaded in one batch.
                s.e_2<ArrayList<Entry>> entriesByDate = new s.e_2<>();
                // A list is added only when e() returns null for the date, so repeated dates keep
                // a single shared list.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(index)) {
                        long date = cursor.getLong(index);
                        Object existing = (ArrayList) entriesByDate.e(date, null);
                        if (existing == null) {
                            entriesByDate.f(date, new ArrayList<>());
                        }
                    }
                }
                // Rewinds before the first row. Without it the second pass would see no rows.
                cursor.moveToPosition(-1);
                this.dao.fetchEntries(entriesByDate);
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Timestamp timestamp = null;
                    // A null date gives a null timestamp and an empty entry list.
                    if (!cursor.isNull(index)) {
                        long date = cursor.getLong(index);
                        timestamp = new Timestamp(date);
                    }
                    ArrayList entries = null;
                    if (!cursor.isNull(index)) {
                        entries = (ArrayList) entriesByDate.e(cursor.getLong(index), null);
                    }
                    // Dates with no loaded entries still get a Slot, with an empty list.
                    if (entries == null) {
                        entries = new ArrayList();
                    }
                    Slot slot = new Slot();
                    slot.timestamp = timestamp;
                    slot.entries = entries;
                    arrayList.add(slot);
                }
                this.dao.database.j();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.g();
        }
    }

    public SetsByDateListQuery(HistoryDao_Impl dao, o1.y_2 statement) {
        this.dao = dao;
        this.query = statement;
    }

    @Override
    public final void finalize() {
        this.query.d();
    }
}
