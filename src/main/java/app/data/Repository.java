/*
 * Declares the reads and writes of body-measurement rows: a LiveData list of all rows and a
 * replacing bulk insert.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.model.TrackEntry;

/**
 * DAO of the UserObject table; UserMeasurementDao is its hand-written implementation.
 */
@Dao
public interface Repository {

    @Query("SELECT * FROM UserObject")
    LiveData<List<TrackEntry>> getTracker();

    /**
     * REPLACE overwrites a row with the same date key, so saving a day again keeps one row for it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(TrackEntry... items);
}
