/*
 * Logs a failed native ad request with the screen's class name and the error message, then hands
 * the failure to the screen's callback. Other AdListener events keep their inherited behaviour.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import callbacks.AdCallback;

/**
 * Tells the screen's callback that its native ad request failed, so it takes the no-ad path.
 */
public final class NativeAdListener extends AdListener {
    public final Activity activity;
    public final AdCallback callback;

    public NativeAdListener(Activity activity, AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("NativeAdListener", activity.getLocalClassName() + " native ad failed: " + error.getMessage());
        // There is no null check here, so callback must not be null.
        callback.onLoadFailed();
    }
}
