/*
 * Maps every row of the given query to a TrackEntry with date, weight, height and waist, in cursor
 * order. UserMeasurementDao builds it for getTracker, whose LiveData runs it again whenever the
 * "UserObject" table changes. No transaction is opened here.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.TrackEntry;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserMeasurementQuery implements Callable {
    public final UserMeasurementDao owner;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(owner.database, this.query, false);
        try {
            // Column positions are looked up once by name; a missing column throws
            // IllegalArgumentException before any row is read.
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int waistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waist");
            // Sized by row count; an empty table gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                TrackEntry entry = new TrackEntry();
                entry.date = cursor.getLong(dateIndex);
                // Read with getFloat, so each value is narrowed to float precision.
                entry.weight = cursor.getFloat(weightIndex);
                entry.height = cursor.getFloat(heightIndex);
                entry.waist = cursor.getFloat(waistIndex);
                arrayList.add(entry);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    public UserMeasurementQuery(UserMeasurementDao owner, RoomSQLiteQuery statement) {
        this.owner = owner;
        this.query = statement;
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool when this object is garbage-collected.
        this.query.release();
    }
}
