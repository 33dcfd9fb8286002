package com.velnevio.muaythaitrainer;

import com.velnevio.muaythaitrainer.admodule.AppOpenManager;

import org.junit.After;

import com.velnevio.muaythaitrainer.utils.HistoryDatabase;
import com.velnevio.muaythaitrainer.utils.UserDatabase;

import app.ads.AdManager;
import app.click.DebouncedClickListener;
import app.data.AppPreferences;
import app.data.DataLoader;
import app.data.WorkoutDatabase;

/**
 * Base of the app's tests: the app keeps process-wide singletons, and Robolectric builds a new
 * application for every test in the same process, so each test drops them when it ends.
 */
public abstract class AppTest {
    @After
    public void dropSingletons() {
        if (WorkoutDatabase.instance != null) {
            WorkoutDatabase.instance.database.close();
        }
        WorkoutDatabase.instance = null;
        DataLoader.instance = null;
        AppOpenManager.instance = null;
        AdManager.instance = null;
        if (HistoryDatabase.instance != null) {
            HistoryDatabase.instance.close();
        }
        HistoryDatabase.instance = null;
        if (UserDatabase.instance != null) {
            UserDatabase.instance.close();
        }
        UserDatabase.instance = null;
        AppPreferences.instance = null;
        DebouncedClickListener.clickEnabled = true;
    }
}
