/*
 * Acts as an AdListener whose load failure starts a fallback chain over two more native ad units.
 * The first unit is requested; if it fails, the second is requested; only a failure of the second
 * reaches the listener's onLoadFailed. Ads loaded at either step go to a NativeAdForwarder built
 * on the same listener.
 */
package app.ads;

import android.app.Activity;

import callbacks.AdCallback;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import listeners.NativeAdForwarder;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;

import screen.ScreenAdCallback;

/**
 * Callback for loading the native ad.
 */
public final class NativeAdLoadCallback extends AdListener {

    public final Activity activity;
    public final AdCallback listener;
    public final String adUnitId;
    public final String nestedAdUnitId;

    /**
     * A ScreenAdCallback is accepted and stored as an AdCallback, so it must be a subtype of it;
     * both ad unit IDs are fixed here rather than passed in.
     */
    public NativeAdLoadCallback(Activity activity, ScreenAdCallback listener) {
        this.activity = activity;
        this.adUnitId = "YOUR_NATIVE_AD_UNIT_ID_1";
        this.listener = listener;
        nestedAdUnitId = "YOUR_NATIVE_AD_UNIT_ID_2";
    }

    /**
     * Each failure reported here starts a fresh chain from the first unit, with new builders and
     * requests.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdLoader.Builder nestedBuilder = new AdLoader.Builder(activity, adUnitId);
        nestedBuilder.forNativeAd(new NativeAdForwarder(listener));
        nestedBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Fall back to the second ad unit
                AdLoader.Builder nestedBuilder = new AdLoader.Builder(activity, nestedAdUnitId);
                // This inner builder shadows the outer one and targets nestedAdUnitId, the last
                // step of the chain.
                nestedBuilder.forNativeAd(new NativeAdForwarder(listener));
                nestedBuilder.withAdListener(new AdListener() {
                    // This runs only after both fallback units have failed, and it is the only
                    // place the chain calls onLoadFailed.
                    @Override

                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Handle the nested ad load error
                        NativeAdLoadCallback.this.listener.onLoadFailed();
                    }
                });
                nestedBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                AdLoader nestedAdLoader = nestedBuilder.build();
                AdRequest adRequest = new AdRequest.Builder().build();
                nestedAdLoader.loadAd(adRequest);
            }
        });
        nestedBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        AdLoader nestedAdLoader = nestedBuilder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        nestedAdLoader.loadAd(adRequest);
    }
}
