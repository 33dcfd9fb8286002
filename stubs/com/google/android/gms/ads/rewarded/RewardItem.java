// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): every load fails with no fill.
package com.google.android.gms.ads.rewarded;

/** No reward is ever earned here, so the app reads nothing from it. */
public interface RewardItem {
}
