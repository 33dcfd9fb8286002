/*
 * Binds the shared ads.NativeAdCallback to the onboarding screen by passing it that activity's
 * native ad frame and shimmer view.
 */
package app.onboarding;

import com.velnevio.muaythaitrainer.activity.ui.boarding.BoardingActivity;

/**
 * Shows the native ad requested on an onboarding page advance, or hides the ad frame and its
 * shimmer when none loads.
 */
public final class NativeAdCallback extends ads.NativeAdCallback {
    public NativeAdCallback(BoardingActivity activity) {
        super(activity, activity.layoutAdNative, activity.shimmerFrameLayout);
    }
}
