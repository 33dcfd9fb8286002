/*
 * Inserts one TrackEntry through the repository's DAO when run; the Room builder in
 * UserMeasurementRepository does not allow main-thread queries, so run belongs on a background
 * thread.
 */
package app.data;

import app.model.TrackEntry;

public final class InsertItemRunnable implements Runnable {

    public final TrackEntry item;
    public final UserMeasurementRepository repository;

    public InsertItemRunnable(UserMeasurementRepository repository, TrackEntry item) {
        this.repository = repository;
        this.item = item;
    }

    @Override
    public void run() {
        this.repository.dao.insertAll(item);
    }
}
