/*
 * Observes a LiveData of NativeAd and, when a non-null ad is published, inflates it with
 * layout_native_ad into the onboarding activity's frame through AdManager.
 */
package app.onboarding;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.boarding.BoardingActivity;

import app.ads.AdManager;

/**
 * Shows the native ad the splash preloaded on the onboarding screen once it arrives.
 */
public final class NativeAdObserver implements Observer<NativeAd> {
    public final BoardingActivity activity;

    public NativeAdObserver(BoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(NativeAd nativeAd) {
        // A null value is skipped, so the frame and shimmer keep their current state instead of
        // showing an empty ad.
        if (nativeAd != null) {
            AdManager.populateNativeAdView(activity, nativeAd, R.layout.layout_native_ad, activity.layoutAdNative, activity.shimmerFrameLayout);
        }
    }
}
