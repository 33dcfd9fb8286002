/*
 * Captures the repository and Timestamp when created and calls insertKey when the executor runs
 * it, off the thread that queued the write.
 */
package data;

import app.model.Timestamp;

/**
 * Stores the day of a session into HistoryDate, run on HistoryDatabase.executor.
 */
public final class SaveTimestampTask implements Runnable {
    public final HistoryRepository repository;
    public final Timestamp timestamp;

    public SaveTimestampTask(HistoryRepository repository, Timestamp timestamp) {
        this.repository = repository;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        repository.dao.insertKey(timestamp);
    }
}
