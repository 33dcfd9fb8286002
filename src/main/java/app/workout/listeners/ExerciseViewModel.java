/*
 * Every show or hide setter writes the same paused LiveData, so the last call wins whichever
 * dialog made it.
 */
package app.workout.listeners;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import data.HistoryRepository;

/**
 * The workout screen's shared state, scoped to DoWorkoutActivity: the pause flag (set by the
 * dialogs under several names, one LiveData), the sound settings changed during the workout, and
 * the history repository the finished or quit session is saved to.
 */
public final class ExerciseViewModel extends AndroidViewModel {
    public final HistoryRepository repository;
    public final MutableLiveData<Boolean> paused = new MutableLiveData<>();
    public final MutableLiveData<Boolean> musicOn = new MutableLiveData<>();
    public final MutableLiveData<String> backgroundMusic = new MutableLiveData<>();
    public final MutableLiveData<Float> musicVolume = new MutableLiveData<>();
    public final MutableLiveData<String> ttsLanguage = new MutableLiveData<>();

    public ExerciseViewModel(Application application) {
        super(application);
        // The repository is created once per view model and lives as long as the activity scope.
        repository = new HistoryRepository(application);
    }

    public void setPaused(boolean value) {
        // setValue must run on the main thread.
        paused.setValue(value);
    }

    /**
     * Showing a dialog pauses and hiding it resumes, e.g. setDialogShowing(false) after
     * setDemoShowing(true) clears the pause.
     */
    public void setDialogShowing(boolean value) {
        setPaused(value);
    }

    public void setDialogVisible(boolean value) {
        setPaused(value);
    }

    /**
     * The boxed Boolean is unboxed by setPaused, so a null throws NullPointerException.
     */
    public void setDemoShowing(Boolean value) {
        setPaused(value);
    }

    public void setSoundDialogShown(boolean value) {
        setPaused(value);
    }
}
