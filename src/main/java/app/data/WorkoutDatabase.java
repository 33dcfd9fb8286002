/*
 * Gives the app one shared handle on the "workout.db" SQLite file. The constructor works out the
 * file's path and copies a prebuilt file from the app's assets when none is there yet. It then
 * opens the file for writing through WorkoutDatabaseHelper. The other methods run plain queries on
 * that handle: loading type 3 workouts as Course objects, reading, inserting and updating reminder
 * rows, and deleting a plan's program rows.
 */
package app.data;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import app.model.Course;
import app.model.Reminder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class WorkoutDatabase {
    /**
     * Set by getInstance; keeps the Context from the first call for the life of the process.
     */
    public static WorkoutDatabase instance;
    public WorkoutDatabaseHelper helper;
    public SQLiteDatabase database;
    public Context context;
    public String dbName;
    public String packageName;
    public String dbPath;
    public String dbDirectory;
    public int version;

    public WorkoutDatabase(Context context) {
        this.context = context;

        dbName = "workout.db";

        packageName = context.getPackageName();
        // The context's own database folder, e.g. "/data/data/<package>/databases/workout.db".
        StringBuilder outputbuffer = new StringBuilder("data/data/");
        outputbuffer.append(packageName);
        outputbuffer.append("/databases");
        // The folder that holds dbPath; copyDbFromAsset creates it if it is missing.
        dbDirectory = context.getDatabasePath(dbName).getParent();

        outputbuffer = new StringBuilder(dbDirectory);
        outputbuffer.append("/");
        outputbuffer.append(dbName);
        // Both path fields must be set before copyDbFromAsset runs, because it reads them.
        dbPath = context.getDatabasePath(dbName).getPath();

        // Given to the copy, which records it in preferences, and to the helper.
        version = 1;
        // Must run before the helper opens the file, so the helper finds the prebuilt file instead
        // of an empty one.
        this.copyDbFromAsset(this.context, dbName, version);

        helper = new WorkoutDatabaseHelper(
                this.context,
                dbName,
                version
        );

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Opens the file. The helper's onCreate and onUpgrade change nothing, so the tables are
        // whatever the asset file held.
        database = helper.getWritableDatabase();
    }

    // Copies the bundled database out of the assets on first run.
    private void copyDbFromAsset(Context context, String dbName, int newVersion) {
        StringBuilder outputbuffer;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        outputbuffer = new StringBuilder("data/data/");
        outputbuffer.append(packageName);
        outputbuffer.append("/databases/");
        outputbuffer.append(dbName);
        File currentDb = new File(dbPath);

        // The copy happens only when the file is absent, so an existing database is never
        // overwritten by the asset.
        boolean exists = currentDb.exists();

        if (!exists) {
            try {
                InputStream inputStream = context.getAssets().open(dbName);
                File directory = new File(dbDirectory);
                // mkdir creates only the last folder level.
                if (!directory.exists()) directory.mkdir();

                OutputStream outputStream = new FileOutputStream(dbPath);
                byte[] buffer = new byte[1024];
                int length;

                // read returns -1 at end of stream, which ends the loop; the last chunk may be
                // shorter than 1024 bytes, so only length bytes are written.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("HAHA", "copyDbFromAsset!!! ->to =" + newVersion);
            SharedPreferences.Editor editor = prefs.edit();
            // Stored under "db_version" in the default SharedPreferences each time the file was
            // missing at start-up.
            editor.putInt("db_version", newVersion);
            editor.apply();
        }
    }

    /**
     * Creates the single instance on the first call; later calls ignore their context and return
     * that first object.
     */
    public static WorkoutDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new WorkoutDatabase(context);
        }
        return instance;
    }

    /**
     * SuppressLint("Range") silences lint's warning that getColumnIndex may return -1. Any
     * exception is printed, and the list built so far, possibly empty, is returned.
     */
    @SuppressLint("Range")
    public ArrayList getWorkoutsOfType3() {
        ArrayList courses = new ArrayList();
        try {
            Cursor cursor = database.rawQuery("select * from my_workout where type = 3",  null);
            // An empty result makes moveToFirst false, so the do-while never runs on a missing
            // row.
            if (cursor.moveToFirst()) {
                do {
                    Course course = new Course();
                    course.setCourseName(cursor.getString(cursor.getColumnIndex("name")));
                    course.setPlanName(cursor.getString(cursor.getColumnIndex("plan")));
                    course.setCourseId(cursor.getInt(cursor.getColumnIndex("id")));
                    course.setTotalCount(cursor.getInt(cursor.getColumnIndex("total")));
                    course.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));
                    // Type 3, the custom level and premium level 0 are set here instead of being
                    // read from the row.
                    course.setCourseType(3);
                    course.useCustomLevel();
                    course.setPremiumLevel(0);
                    courses.add(course);
                } while(cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  courses;
    }

    public void updateReminderActive(int id, int isActive) {
        ContentValues values = new ContentValues();
        values.put("active", isActive);
        // The id is joined into the where clause, so id 5 gives "id = 5". Only the active column
        // changes, and if no row matches nothing is updated.
        this.database.update("reminder", values, "id = " + id, null);
    }

    public void updateReminder(Reminder reminder) {
        ContentValues values = new ContentValues();
        values.put("time", reminder.time);
        values.put("active", reminder.active);
        values.put("repeat", reminder.repeat);
        // Writes time, active and repeat to the row whose id matches reminder.id; the id itself
        // stays unchanged.
        this.database.update("reminder", values, "id = " + reminder.id, null);
    }

    /**
     * Returns one Reminder per row of the table, or an empty list when the table is empty or the
     * query fails.
     */
    @SuppressLint("Range")
    public ArrayList getReminders() {
        ArrayList reminders = new ArrayList();

        try {
            Cursor cursor = this.database.rawQuery("select * from reminder ", null);
            if (cursor.moveToFirst()) {
                do {
                    Reminder reminder = new Reminder();
                    reminder.id = cursor.getInt(cursor.getColumnIndex("id"));
                    reminder.time = cursor.getString(cursor.getColumnIndex("time"));
                    reminder.repeat = cursor.getInt(cursor.getColumnIndex("repeat"));
                    reminder.active = cursor.getInt(cursor.getColumnIndex("active"));
                    reminders.add(reminder);
                } while(cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  reminders;
    }

    /**
     * Joins the time of every reminder row into one comma-separated string.
     */
    @SuppressLint("Range")
    public String getReminderTimesText() {
        String returnString = "";

        try {
            Cursor cursor = this.database.rawQuery("select * from reminder ", null);
            if (cursor.moveToFirst()) {
                returnString = "";

                do {
                    Reminder reminder = new Reminder();
                    reminder.id = cursor.getInt(cursor.getColumnIndex("id"));
                    reminder.time = cursor.getString(cursor.getColumnIndex("time"));
                    reminder.repeat = cursor.getInt(cursor.getColumnIndex("repeat"));
                    reminder.active = cursor.getInt(cursor.getColumnIndex("active"));
                    // Each time is prefixed with ", ", so times A and B build ", A, B".
                    returnString = returnString + ", " + reminder.time;
                } while(cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // replaceFirst removes only the first comma, so the example becomes " A, B" with its
        // leading space; no rows give "".
        return returnString.replaceFirst(",", "");
    }

    public int insertReminder(Reminder reminder) {
        ContentValues values = new ContentValues();
        values.put("time", reminder.time);
        values.put("active", reminder.active);
        values.put("repeat", reminder.repeat);
        // insert returns the new row id, or -1 on failure, and the long is cast to int.
        return (int) this.database.insert("reminder", null, values);
    }

    public void deleteProgram(int planId) {
        try {
            // Removes every main_program row whose plan equals planId; any exception is printed
            // and ignored.
            this.database.delete("main_program", "plan = " + planId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
