// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): every load fails with no fill.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
