/*
 * Fills the listener parameter of ads initialization; the per-adapter status it receives is
 * discarded.
 */
package com.velnevio.muaythaitrainer.activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Handed to MobileAds.initialize from SplashActivity. Completion triggers no further work.
 */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Nothing to do once initialization has finished
    }
}
