/*
 * Runs clear and then deleteAll on whatever thread executes it; any op other than 0 does nothing.
 */
package data;

/**
 * A write on the history database, run on HistoryDatabase.executor. Op 0 clears the history.
 */
public final class RepositoryTask implements Runnable {
    public final int op;
    public final HistoryRepository repository;

    public RepositoryTask(int op, HistoryRepository repository) {
        this.op = op;
        this.repository = repository;
    }

    @Override
    public void run() {
        if (op == 0) {
            repository.dao.clear();
            repository.dao.deleteAll();
        }
    }
}
