package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import model.WorkSpec;
import model.WorkSpecDaoImpl;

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
        WorkSpec spec = ((WorkSpecDaoImpl) mWorkDatabase.q()).getWorkSpec(mWorkSpecId);
        if (spec != null && spec.hasConstraints()) {
            // The map, the set and the tracker are updated under one lock, so code holding the
            // same lock sees all three change together.
            synchronized (mForegroundProcessor.mLock) {
                mForegroundProcessor.mWorkSpecById.put(mWorkSpecId, spec);
                mForegroundProcessor.mTrackedWorkSpecs.add(spec);
                // Hand the updated set of tracked specs to the constraints tracker.
                mForegroundProcessor.mConstraintsTracker.replace(mForegroundProcessor.mTrackedWorkSpecs);
            }
        }
    }
}
