/*
 * Sets up process-wide state when the app process starts. attachBaseContext first wraps the base
 * context in a language read from the default shared preferences. onCreate then creates the
 * LiveData holder, hooks the app-open ad manager into the activity and process lifecycles and
 * starts an ad load, initializes services, creates or reuses the shared DataLoader, opens the
 * workout database and applies the stored night mode. Other components reach these fields through
 * fromContext, so storage, workoutDatabase and sessionManager stay null until onCreate has run.
 */
package com.velnevio.muaythaitrainer;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.velnevio.muaythaitrainer.activity.SplashActivity;
import com.velnevio.muaythaitrainer.activity.premium.PremiumActivity;
import com.velnevio.muaythaitrainer.admodule.AppOpenManager;

import app.data.AppPreferences;
import app.data.DataLoader;
import app.data.LanguageHelper;
import app.data.LiveDataHolder;
import app.data.WorkoutDatabase;

import java.util.Locale;

import services.ServiceInitializer;

import startup.StartupInitializer;

import theme.NightModeSwitcher;

public class FitnessApplication extends Application {
	public static final int DEFAULT_VALUE = 0;
	public DataLoader storage;
	public WorkoutDatabase workoutDatabase;
	public LiveDataHolder sessionManager;
	/**
	 * Built in the field initializer, so it receives this Application before attachBaseContext has
	 * given it a base context.
	 */
	public final app.data.ReminderSettings reminderSettings = new app.data.ReminderSettings(this);

	/**
	 * Works from any Context in this process, because getApplicationContext returns the
	 * Application object; the cast fails if the manifest names a different Application class.
	 */
	public static FitnessApplication fromContext(Context context) {
		return (FitnessApplication) context.getApplicationContext();
	}

	public DataLoader getDataLoader() {
		return storage;
	}

	public DataLoader getStorage() {
		return storage;
	}

	@Override
	public final void attachBaseContext(Context base) {
		// This Application's own context methods cannot be used until super.attachBaseContext
		// runs, so preferences are read through the incoming base context; a missing key yields
		// "".
		String language = base.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(base), Context.MODE_PRIVATE).getString("ST_LANGUAGE", "");
		// A stored value longer than two characters is cut to its first two, so "pt_BR" gives
		// "pt". An empty value falls back to the device language.
		if (language.isEmpty()) {
			language = Locale.getDefault().getLanguage();
		} else if (language.length() > 2) {
			language = language.substring(0, 2);
		}
		// The localized context becomes this Application's base, so resources resolved through the
		// application use that language.
		super.attachBaseContext(LanguageHelper.applyLanguage(base, language));
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		sessionManager = new LiveDataHolder();

		// The singleton is given this Application before it is registered for activity callbacks
		// and process lifecycle events; loadAd is then called at once.
		AppOpenManager appOpenManager = AppOpenManager.getInstance();
		appOpenManager.application = this;
		appOpenManager.defaultAdUnitId = "";
		registerActivityLifecycleCallbacks(appOpenManager);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
		appOpenManager.loadAd();
		AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
		AppOpenManager.getInstance().disableAppResumeWithActivity(PremiumActivity.class);
		AppOpenManager.getInstance().highAdUnitId = "";
		AppOpenManager.getInstance().mediumAdUnitId = "";
		new StartupInitializer();

		ServiceInitializer.initialize(this);

		Context applicationContext = this.getApplicationContext();
		// the storage key is picked by package name
		final String key = (this.getPackageName().contains("box")) ? "STORAGE_KEY_PLACEHOLDER_1" : "STORAGE_KEY_PLACEHOLDER_2";
		// DataLoader.instance is static and shared across the process; it is created only while
		// null, so an existing instance keeps the key it was built with.
		if (DataLoader.instance == null) {
			DataLoader.instance = new DataLoader(applicationContext, key);
		}
		storage = DataLoader.instance;
		workoutDatabase = WorkoutDatabase.getInstance(this.getApplicationContext());

		// With no saved theme the default "light" applies, so a fresh install starts with night
		// mode off.
		final String theme = AppPreferences.getInstance(this).preferences.getString("THEME", "light");
		// "dark" turns night mode on and "light" turns it off. Any other stored theme follows the system.
		int mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
		switch (theme) {
			case "dark" -> mode = AppCompatDelegate.MODE_NIGHT_YES;
			case "light" -> mode = AppCompatDelegate.MODE_NIGHT_NO;
			default -> {
			}
		}
		NightModeSwitcher.setNightMode(mode);
	}

}
