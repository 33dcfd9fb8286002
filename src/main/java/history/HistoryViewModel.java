/*
 * Holds the history screens' two repositories, both built from the application when the view model
 * is created, and exposes the DAO's range query of day slots.
 */
package history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.Slot;

import data.HistoryRepository;
import app.data.UserMeasurementRepository;

public final class HistoryViewModel extends AndroidViewModel {

    public final HistoryRepository repository;
    public final UserMeasurementRepository measurementRepository;

    public HistoryViewModel(Application application) {
        super(application);
        repository = new HistoryRepository(application);
        measurementRepository = new UserMeasurementRepository(application);
    }

    /** The days (with their workouts) between two day numbers since the epoch. */
    public LiveData<List<Slot>> getEntries(long from, long to) {
        // from and to go to the DAO unchanged, so whether each end is included is decided by that
        // query.
        return repository.dao.getStoredWeekStats(from, to);
    }
}
