/*
 * Every repository shares the static HistoryDatabase.instance. The double-checked lock on the
 * class makes concurrent constructors build only one. Building from the application context keeps
 * the database from holding an activity, and each repository then takes its DAO from that shared
 * instance.
 */
package data;

import android.app.Application;

import androidx.room.Room;

import com.velnevio.muaythaitrainer.utils.HistoryDatabase;

import app.data.SessionDao;

/**
 * The workout history: builds the HistoryDatabase once and hands out its DAO.
 */
public final class HistoryRepository {
    public SessionDao dao;

    public HistoryRepository(Application application) {
        if (HistoryDatabase.instance == null) {
            synchronized (HistoryDatabase.class) {
                if (HistoryDatabase.instance == null) {
                    HistoryDatabase.instance = Room.databaseBuilder(application.getApplicationContext(), HistoryDatabase.class, "history_database").build();
                }
            }
        }
        dao = HistoryDatabase.instance.historyDao();
    }
}
