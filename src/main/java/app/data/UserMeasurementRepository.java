/*
 * Opens the process-wide Room UserDatabase on first use and exposes its DAO and a LiveData of all
 * measurements.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.velnevio.muaythaitrainer.utils.UserDatabase;

import app.model.TrackEntry;

import java.util.List;

public final class UserMeasurementRepository {
    public Repository dao;
    public LiveData<List<TrackEntry>> allMeasurements;

    public UserMeasurementRepository(Application application) {
        // Double-checked: the outer test skips locking once the database exists, and the inner
        // test under the class lock stops two threads from building two databases.
        if (UserDatabase.instance == null) {
            synchronized (UserDatabase.class) {
                if (UserDatabase.instance == null) {
                    UserDatabase.instance = Room.databaseBuilder(application.getApplicationContext(), UserDatabase.class, "user_database").build();
                }
            }
        }

        dao = UserDatabase.instance.userDao();
        // Room's LiveData runs its query only while observed, so the constructor does not read the
        // table.
        allMeasurements = dao.getTracker();
    }
}
