package setup;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.FirstSetupActivity;

import app.ads.AdManager;
import callbacks.AdCallback;

/**
 * Shows the setup wizard's native ad, or hides its frame and shimmer when none loads. kind 0 is
 * the only placement the wizard asks for.
 */
public final class SetupAdCallback extends AdCallback {
    public final int kind;
    public final FirstSetupActivity activity;

    public SetupAdCallback(int kind, FirstSetupActivity activity) {
        this.kind = kind;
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
