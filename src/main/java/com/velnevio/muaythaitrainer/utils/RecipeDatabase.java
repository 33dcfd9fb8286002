/*
 * Abstract Room database with no DAO methods; holds a shared pool of four threads.
 */
package com.velnevio.muaythaitrainer.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.RoomDatabase;

public abstract class RecipeDatabase extends RoomDatabase {

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

}
