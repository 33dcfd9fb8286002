/*
 * Abstract Room database whose historyDao returns a SessionDao; it also holds a shared pool of
 * four threads and a volatile instance field.
 */
package com.velnevio.muaythaitrainer.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.SessionDao;

import androidx.room.RoomDatabase;

public abstract class HistoryDatabase extends RoomDatabase {
    public abstract SessionDao historyDao();

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static volatile HistoryDatabase instance;
}
