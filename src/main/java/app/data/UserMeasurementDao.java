package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velnevio.muaythaitrainer.utils.UserDatabase;

import app.model.TrackEntry;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserMeasurementDao implements Repository {
    public final RoomDatabase database;
    public final UserMeasurementInsertAdapter insertAdapter;

    public UserMeasurementDao(UserDatabase database) {
        this.database = database;
        this.insertAdapter = new UserMeasurementInsertAdapter(database);
        // The booleans are not stored anywhere.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public final LiveData<List<TrackEntry>> getTracker() {
        // The observed table name must match the table the query reads, "UserObject".
        return this.database.getInvalidationTracker().createLiveData(new String[]{"UserObject"}, false, new UserMeasurementQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM UserObject", 0)));
    }

    @Override
    public final void insertAll(TrackEntry... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The same statement is reused for every item. release(statement) is called on both the
            // success and the failure path.
            SupportSQLiteStatement statement = insertAdapter.acquire();
            try {
                int count = items.length;
                // With no items the loop does nothing, and setTransactionSuccessful() still runs.
                for (int index = 0;  index < count; index++) {
                    insertAdapter.bind(statement, items[index]);
                    statement.executeInsert();
                }
                insertAdapter.release(statement);
                // setTransactionSuccessful() is reached only after every item has been written.
                // endTransaction() in the finally block
                // runs whatever happens.
                database.setTransactionSuccessful();
            } catch (Throwable th) {
                insertAdapter.release(statement);
                throw th;
            }
        } finally {
            database.endTransaction();
        }
    }
}
