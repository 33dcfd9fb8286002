/*
 * Singleton that preloads up to three app-open ads (high, medium and default unit ids) and shows
 * one when the app returns to the foreground. As activity lifecycle callbacks it tracks the
 * current activity, and each resume calls loadAd, which requests all three units only while every
 * slot is empty; each load callback fills its own slot. onStart, as an ON_START lifecycle
 * observer, picks the first loaded slot in high, medium, default order, shows a non-cancellable
 * loading dialog, and after 800 ms hands control to a runnable. application and the unit ids must
 * be set before loading, and currentActivity must be non-null whenever onStart runs with resume
 * enabled.
 */
package com.velnevio.muaythaitrainer.admodule;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.ads.AppOpenFullScreenCallback;
import app.ads.AppOpenRefreshTask;
import app.ads.MultiActionRunnable;

import java.util.ArrayList;


public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Volatile together with the synchronized getInstance, so every caller gets the same object.
     */
    public static volatile AppOpenManager instance;
    public Application application;
    public Activity currentActivity;
    public AppOpenAd defaultAd = null;
    public AppOpenAd highAd = null;
    public AppOpenAd mediumAd = null;
    public OpenAdLoadCallback openAdCallback;
    public HighAdLoadCallback highAdCallback;
    public MediumAdLoadCallback mediumAdCallback;
    public KProgressHUD loadingDialog = null;
    /**
     * When false, onStart skips showing and also skips loading.
     */
    public boolean resumeEnabled = true;
    public String highAdUnitId = "";
    public String mediumAdUnitId = "";
    public String defaultAdUnitId = "";

    /**
     * Static, so the check in onStart is shared by every caller of this class.
     */
    public static boolean adShowing = false;
    /**
     * Holds Class objects and allows duplicates; the check in onStart compares against the exact
     * class of currentActivity, so subclasses are not covered.
     */
    public final ArrayList disabledActivities = new ArrayList();

    // -------------------------------------------------------------------------------------------
    // Disable app resume for the given activity
    // -------------------------------------------------------------------------------------------
    public void disableAppResumeWithActivity(Class cls) {
        Log.d(LOG_TAG, "disableAppResumeWithActivity: " + cls.getName());
        disabledActivities.add(cls);
    }

    /**
     * Singleton pattern
     */
    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /**
     * Load an ad.
     */
    public void loadAd() {
        // If any slot already holds an ad, nothing is requested, so the other slots are not
        // refilled until all three are empty.
        if (!(defaultAd != null || highAd != null || mediumAd != null)) {
            openAdCallback = new OpenAdLoadCallback();
            highAdCallback = new HighAdLoadCallback();
            mediumAdCallback = new MediumAdLoadCallback();

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();

            // The three requests run independently; a failure is only logged and leaves that slot
            // null.
            AppOpenAd.load(application, defaultAdUnitId, request, openAdCallback);
            AppOpenAd.load(application, highAdUnitId, request, highAdCallback);
            AppOpenAd.load(application, mediumAdUnitId, request, mediumAdCallback);
        }
    }

    /**
     * Shows the ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (!this.resumeEnabled) {
            Log.d(LOG_TAG, "onResume: app resume is disabled");
        } else {
            if (disabledActivities.contains(this.currentActivity.getClass())) {
                Log.d(LOG_TAG, "onResume: disableAdResumeByActivity");
            } else {
                // Example: with adShowing false and only mediumAd loaded, the medium branch runs
                // with MultiActionRunnable(0, this).
                boolean shouldShowAd = !AppOpenManager.adShowing
                        && (defaultAd != null || highAd != null || mediumAd != null);

                if (shouldShowAd) {
                    Log.d(LOG_TAG, "Will show ad. on activity: " + this.currentActivity.getClass().getName());

                    AppOpenFullScreenCallback listener = new AppOpenFullScreenCallback(this);

                    if (this.highAd != null) {
                        this.highAd.setFullScreenContentCallback(listener);
                        // The dialog appears at once and the runnable runs 800 ms later;
                        // dismissLoadingDialog closes the dialog.
                        showLoadingDialog();

                        Handler handler = new Handler();
                        handler.postDelayed(new MultiActionRunnable(1, this), 800);

                    } else if(this.mediumAd != null) {
                        this.mediumAd.setFullScreenContentCallback(listener);
                        showLoadingDialog();

                        Handler handler = new Handler();
                        handler.postDelayed(new MultiActionRunnable(0, this), 800);

                    } else if(this.defaultAd != null) {
                        this.defaultAd.setFullScreenContentCallback(listener);
                        showLoadingDialog();

                        Handler handler = new Handler();
                        handler.postDelayed(new AppOpenRefreshTask(this), 800);

                    } else {
                        Log.d(LOG_TAG, "Can not show ad.");
                        loadAd();
                    }

                } else {
                    // Either an ad is already showing or no slot is filled, so a load is requested
                    // for the next start.
                    Log.d(LOG_TAG, "Can not show ad.");
                    loadAd();
                }
            }
        }
        Log.d(LOG_TAG, "onStart");
    }

    public void showLoadingDialog() {
        try {
            // A finishing activity gets no dialog, and any exception while building or showing it
            // is printed, not thrown.
            if (!this.currentActivity.isFinishing()) {
                Activity activity = this.currentActivity;
                KProgressHUD progressDialog = new KProgressHUD(activity);

                progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

                progressDialog.setLabel("Welcome Back!");
                progressDialog.setDetailsLabel("Loading ad...");

                progressDialog.setCancellable(false);
                progressDialog.setAnimationSpeed(2);
                progressDialog.setDimAmount(0.5f);

                boolean showing = progressDialog.isShowing();

                if (!showing)
                    progressDialog.show();

                // Kept so that dismissLoadingDialog can close this dialog later.
                loadingDialog = progressDialog;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            KProgressHUD progressDialog = this.loadingDialog;
            if (progressDialog != null) {
                boolean showing = progressDialog.isShowing();

                if (showing) {
                    this.loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        Log.d(LOG_TAG, "onActivityResumed: " + this.currentActivity);
        // Each resume triggers loadAd, which does nothing while any slot holds an ad.
        loadAd();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, even if the destroyed activity is not the current one.
        this.currentActivity = null;
    }

    // Stores the loaded default ad
    public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        @Override
        public void onAdLoaded(AppOpenAd ad) {
            AppOpenManager.this.defaultAd = ad;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Log.d(LOG_TAG, "error in loading");
        }
    }

    // Stores the loaded high ad
    public final class HighAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        @Override
        public void onAdLoaded(AppOpenAd ad) {
            AppOpenManager.this.highAd = ad;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Log.d(LOG_TAG, "error in loading appResumeHighAd");
        }
    }

    // Stores the loaded medium ad
    public final class MediumAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        @Override
        public void onAdLoaded(AppOpenAd ad) {
            AppOpenManager.this.mediumAd = ad;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Log.d(LOG_TAG, "error in loading appResumeMediumAd");
        }
    }
}
