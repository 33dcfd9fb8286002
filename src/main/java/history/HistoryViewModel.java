package history;

import android.app.Application;

import data.HistoryRepository;
import app.data.UserMeasurementRepository;

public final class HistoryViewModel extends androidx.lifecycle.b_2 {

    public final HistoryRepository repository;
    public final UserMeasurementRepository settingsRepository;

    /**
     * Both repositories are built from the Application passed in, so neither holds an activity
     * reference.
     */
    public HistoryViewModel(Application application) {
        super(application);
        repository = new HistoryRepository(application);
        settingsRepository = new UserMeasurementRepository(application);
    }
}
