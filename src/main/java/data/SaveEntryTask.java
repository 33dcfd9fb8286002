/*
 * Keeps the Entry by reference and passes it to insertSet only when run, so changes made to it
 * after queuing are the ones stored.
 */
package data;

import app.model.Entry;

/**
 * Stores one finished session into HistoryItem, run on HistoryDatabase.executor.
 */
public final class SaveEntryTask implements Runnable {
    public final HistoryRepository repository;
    public final Entry entry;

    public SaveEntryTask(HistoryRepository repository, Entry entry) {
        this.repository = repository;
        this.entry = entry;
    }

    @Override
    public void run() {
        repository.dao.insertSet(entry);
    }
}
