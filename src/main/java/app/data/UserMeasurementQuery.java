package app.data;

import android.database.Cursor;

import app.model.TrackEntry;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Column indices are looked up by name, so the column order of SELECT * does not matter.
 */
public final class UserMeasurementQuery implements Callable {
    public final UserMeasurementDao owner;
    public final o1.y_2 query;

    @Override
    public final Object call() {
        UserMeasurementDao userMeasurementDao = this.owner;
        Cursor cursor = q1.c_2.b(userMeasurementDao.database, this.query, false);
        try {
            int dateIndex = q1.b_2.b(cursor, "date");
            int weightIndex = q1.b_2.b(cursor, "weight");
            int heightIndex = q1.b_2.b(cursor, "height");
            int waistIndex = q1.b_2.b(cursor, "waist");
            // The list is presized to the row count.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                TrackEntry entry = new TrackEntry();
                entry.date = cursor.getLong(dateIndex);
                entry.weight = cursor.getFloat(weightIndex);
                entry.height = cursor.getFloat(heightIndex);
                entry.waist = cursor.getFloat(waistIndex);
                arrayList.add(entry);
            }
            return arrayList;
        } finally {
            // The cursor is closed on every path, including when reading a column throws.
            cursor.close();
        }
    }

    public UserMeasurementQuery(UserMeasurementDao userMeasurementDao, o1.y_2 statement) {
        this.owner = userMeasurementDao;
        this.query = statement;
    }

    @Override
    public final void finalize() {
        this.query.d();
    }
}
