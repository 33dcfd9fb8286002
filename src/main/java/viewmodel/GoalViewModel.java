/*
 * Gives the week-goal screen a HistoryRepository built once from the application and kept for as
 * long as the view model survives configuration changes.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import data.HistoryRepository;

/**
 * The week goal's view of the workout history.
 */
public final class GoalViewModel extends AndroidViewModel {

    public final HistoryRepository repository;

    public GoalViewModel(Application application) {
        super(application);
        repository = new HistoryRepository(application);
    }
}
