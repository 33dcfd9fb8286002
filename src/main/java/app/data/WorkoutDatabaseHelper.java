/*
 * Opens workout.db at version 1 without creating or migrating tables, so the schema comes from the
 * file copied from assets.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class WorkoutDatabaseHelper extends SQLiteOpenHelper {
    public WorkoutDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only logs, so a version change leaves the tables as they were.
        Log.d("HAHA", "onUpgrade!!! old =" + oldVersion + "new =" + newVersion);
    }
}
