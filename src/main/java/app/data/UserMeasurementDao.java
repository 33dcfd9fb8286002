package app.data;

import com.velnevio.muaythaitrainer.utils.UserDatabase;

import app.model.TrackEntry;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserMeasurementDao implements Repository {
    public final o1.w_2 database;
    public final UserMeasurementInsertAdapter insertAdapter;

    public UserMeasurementDao(UserDatabase database) {
        this.database = database;
        this.insertAdapter = new UserMeasurementInsertAdapter(database);
        // The booleans are not stored anywhere.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public final o1.z getTracker() {
        // The observed table name must match the table the query reads, "UserObject".
        return this.database.e.b(new String[]{"UserObject"}, false, new UserMeasurementQuery(this, o1.y_2.c("SELECT * FROM UserObject", 0)));
    }

    @Override
    public final void insertAll(TrackEntry... items) {
        o1.w_2 database = this.database;
        database.b();
        database.c();
        try {
            UserMeasurementInsertAdapter uMInsertadapterobj = this.insertAdapter;
            // The same statement is reused for every item. c(statement) is called on both the
            // success and the failure path.
            s1.g_2 statement = uMInsertadapterobj.a();
            try {
                int i = items.length;
                // With no items the loop does nothing, and j() still runs.
                for (int i2 = 0;  i2 < i; i2++) {
                    uMInsertadapterobj.d(statement, items[i2]);
                    statement.G0();
                }
                uMInsertadapterobj.c(statement);
                // j() is reached only after every item has been written. g() in the finally block
                // runs whatever happens.
                database.j();
            } catch (Throwable th) {
                uMInsertadapterobj.c(statement);
                throw th;
            }
        } finally {
            database.g();
        }
    }
}
