/*
 * Holds observable state for a progress screen: at creation it publishes one TrackEntry built from
 * the current day number and the stored weight, height and waist, and keeps a separate status flag
 * that callers set through setStatus.
 */
package ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.data.AppPreferences;
import app.model.TrackEntry;

public final class ProgressViewModel extends AndroidViewModel {

  /* Observable state */
  public final MutableLiveData<TrackEntry> stats;
  public final MutableLiveData<Boolean> status;
  /* Persistance */
  public AppPreferences repository;

  public ProgressViewModel(final Application application) {
    super(application);
    repository =
            new AppPreferences(application);
    stats = new MutableLiveData<>();

    // Whole days since the Unix epoch, truncated, e.g. 86,400,000 ms gives 1; height and waist
    // fall back to 175 and 75 when unset.
    final long days = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
    /* Propagate the result */
    stats.setValue(new TrackEntry(days,
        repository.getStoredWeight(), repository.preferences.getFloat("CURRENT_HEIGHT", 175.0F),
        repository.preferences.getFloat("CURRENT_WAIST", 75.0F)));
    status = new MutableLiveData<>();
  }

  public final void setStatus(final boolean value) {
    status.setValue(value);
  }
}
