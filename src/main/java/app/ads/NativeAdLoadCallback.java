package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import callbacks.AdCallback;

import internal.AdLog;
import internal.NativeOptions;

import listeners.NativeAdForwarder;

import loading.LoadError;
import loading.LoadListener;
import loading.LoadRequest;
import loading.NativeLoader;

import screen.ScreenAdCallback;

/**
 * Callback for loading the native ad.
 */
public final class NativeAdLoadCallback extends LoadListener {

    public final Activity activity;
    public final AdCallback listener;
    public final String adUnitId;
    public final String nestedAdUnitId;

    public NativeAdLoadCallback(Activity activity, ScreenAdCallback listener) {
        this.activity = activity;
        this.adUnitId = "YOUR_NATIVE_AD_UNIT_ID_1";
        this.listener = listener;
        nestedAdUnitId = "YOUR_NATIVE_AD_UNIT_ID_2";
    }

    @Override
    public final void onLoadFailed(LoadError loadAdError) {
        // On failure this retries with adUnitId, then on that failure with nestedAdUnitId; the
        // listener hears onLoadFailed only after both retries fail.
        NativeLoader.Builder nestedBuilder = new NativeLoader.Builder(activity, adUnitId);
        nestedBuilder.forNativeAd(new NativeAdForwarder(listener));
        nestedBuilder.withListener(new LoadListener() {
            @Override
            public void onLoadFailed(LoadError adError) {
                // Fall back to the second ad unit
                NativeLoader.Builder nestedBuilder = new NativeLoader.Builder(activity, nestedAdUnitId);
                // The second retry delivers its ad through ScreenCallbacks, the first through
                // NativeAdForwarder.
                nestedBuilder.forNativeAd(new history.ScreenCallbacks(listener));
                nestedBuilder.withListener(new LoadListener() {
                    @Override

                    public void onLoadFailed(LoadError adError) {
                        // Handle the nested ad load error
                        NativeAdLoadCallback.this.listener.onLoadFailed();
                    }
                });
                // Options are applied before build(); on RemoteException only a log is written and
                // the load still runs.
                try {
                    nestedBuilder.delegate.setNativeOptions(new NativeOptions(4,
                            false,
                            -1,
                            false,
                            1,
                            null,
                            false,
                            0,
                            0,
                            false));
                } catch (RemoteException e) {
                    AdLog.error("Failed to specify native ad options", e);
                }
                NativeLoader nestedAdLoader = nestedBuilder.build();
                LoadRequest adRequest = new LoadRequest(new LoadRequest.Builder());
                nestedAdLoader.load(adRequest);
            }
        });
        try {
            nestedBuilder.delegate.setNativeOptions(new NativeOptions(4,
                    false,
                    -1,
                    false,
                    1,
                    null,
                    false,
                    0,
                    0,
                    false));
        } catch (RemoteException e) {
            AdLog.error("Failed to specify native ad options", e);
        }
        NativeLoader nestedAdLoader = nestedBuilder.build();
        LoadRequest adRequest = new LoadRequest(new LoadRequest.Builder());
        // Each failure builds a fresh loader and request; retries stop after the two ad units
        // here.
        nestedAdLoader.load(adRequest);
    }
}
