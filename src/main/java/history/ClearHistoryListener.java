/*
 * Clears history when the dialog is clicked: it runs a RepositoryTask built with 0 and the
 * activity's history repository on HistoryDatabase's executor.
 */
package history;

import android.content.DialogInterface;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity;
import com.velnevio.muaythaitrainer.utils.HistoryDatabase;

import data.HistoryRepository;
import data.RepositoryTask;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {

    public final HistoryActivity activity;

    public ClearHistoryListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        HistoryRepository repository = activity.viewModel.repository;
        // which is not checked, so any button wired to this listener starts the task.
        HistoryDatabase.executor.execute(new RepositoryTask(0, repository));
    }
}
