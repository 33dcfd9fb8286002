package com.velnevio.muaythaitrainer.activity;

import adsinit.AdsInitListener;

/**
 * Handed to MobileAds.a from SplashActivity. Completion triggers no further work.
 */
public final class ConsentDoneCallback implements AdsInitListener {
    @Override
    public final void onInitialized() {
        // Nothing to do once initialization has finished
    }
}
