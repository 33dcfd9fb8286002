/*
 * Abstract Room database whose userDao returns a Repository; it also holds a shared pool of four
 * threads and a volatile instance field.
 */
package com.velnevio.muaythaitrainer.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.Repository;

import androidx.room.RoomDatabase;

public abstract class UserDatabase extends RoomDatabase {
    public abstract Repository userDao();

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static volatile UserDatabase instance;
}
