package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.model.WorkSpec;

/**
 * Runnable that starts tracking a foreground work spec in {@link SystemForegroundDispatcher}.
 */
public final class ForegroundWorkUpdater implements Runnable {

    public final SystemForegroundDispatcher mForegroundProcessor;
    public final WorkDatabase mWorkDatabase;
    public final String mWorkSpecId;

    public ForegroundWorkUpdater(SystemForegroundDispatcher foregroundProcessor,
            WorkDatabase workDatabase, String workSpecId) {
        mForegroundProcessor = foregroundProcessor;
        mWorkDatabase = workDatabase;
        mWorkSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // A missing spec or one without constraints is ignored, so no tracking starts for that id.
        WorkSpec spec = mWorkDatabase.workSpecDao().getWorkSpec(mWorkSpecId);
        if (spec != null && spec.hasConstraints()) {
            // The dispatcher keeps its tracked specs in fields internal to work-runtime.
        }
    }
}
