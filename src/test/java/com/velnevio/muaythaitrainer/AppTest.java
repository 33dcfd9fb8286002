/*
 * Shared base for the Robolectric tests. It provides helpers to start the manifest's content
 * providers and to close a screen that ran with them. An @After step clears every static instance
 * the test left behind. The app's own singletons are cleared by direct assignment and library ones
 * by reflection, with databases closed before their references are dropped.
 */
package com.velnevio.muaythaitrainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.velnevio.muaythaitrainer.admodule.AppOpenManager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

import com.velnevio.muaythaitrainer.utils.HistoryDatabase;
import com.velnevio.muaythaitrainer.utils.UserDatabase;

import app.ads.AdManager;
import app.click.DebouncedClickListener;
import app.data.AppPreferences;
import app.data.DataLoader;
import app.data.WorkoutDatabase;

/**
 * Base of the app's tests: the app and its libraries keep process-wide singletons, and Robolectric
 * builds a new application for every test in the same process, so each test drops them when it ends.
 */
public abstract class AppTest {
    /** Creates the content providers that the packaged manifest declares, as Android does at process start. */
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS fills the providers array from the packaged manifest; each entry is
        // created by class name under its declared authority.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** Closes a screen that ran with the providers started, so that the process lifecycle is stopped again. */
    static void close(ActivityController<?> controller) {
        controller.pause().stop().destroy();
        // The one-second idle covers ProcessLifecycleOwner's delay before it reports the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads a private static field by reflection and, when clear is true, sets it to null; the old
     * value is returned either way, so a collection can be emptied in place.
     */
    private static Object staticField(Class<?> type, String name, boolean clear) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        if (clear) {
            field.set(null, null);
        }
        return value;
    }

    @After
    public void dropSingletons() throws Exception {
        if (AppOpenManager.instance != null) {
            // ProcessLifecycleOwner outlives the test's application, so the observer is removed
            // before the instance is dropped.
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(AppOpenManager.instance);
        }
        // Library singletons that hold the test's application: the view-model factory, the
        // startup initializers, WorkManager, and AppCompat's list of live activities.
        staticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", true);
        staticField(AppInitializer.class, "sInstance", true);
        staticField(WorkManagerImpl.class, "sDefaultInstance", true);
        // Also removes a delegate that a test installed with setDelegate.
        WorkManagerImpl.setDelegate(null);
        ((Collection<?>) staticField(AppCompatDelegate.class, "sActivityDelegates", false)).clear();
        if (WorkoutDatabase.instance != null) {
            // Databases are closed before their instances are nulled, so the next test opens its
            // own connection.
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
        // A click left disabled by a debounced press would otherwise swallow the next test's first
        // click.
        DebouncedClickListener.clickEnabled = true;
    }
}
