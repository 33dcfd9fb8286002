package app.onboarding;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.boarding.BoardingActivity;

import app.ads.AdManager;
import callbacks.AdCallback;

/**
 * Shows the native ad requested on an onboarding page advance, or hides the ad frame and its
 * shimmer when none loads.
 */
public final class NativeAdCallback extends AdCallback {
    public final BoardingActivity activity;

    public NativeAdCallback(BoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeLoaded(NativeAd nativeAd) {
        AdManager.populateNativeAdView(activity, nativeAd, R.layout.layout_native_ad, activity.layoutAdNative, activity.shimmerFrameLayout);
    }

    @Override
    public void onLoadFailed() {
        activity.shimmerFrameLayout.setVisibility(View.GONE);
        activity.layoutAdNative.setVisibility(View.GONE);
    }
}
