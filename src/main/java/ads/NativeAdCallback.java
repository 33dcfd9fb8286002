package ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.language.LanguageActivity;

import app.ads.AdManager;
import callbacks.AdCallback;

/**
 * Shows the language screen's native ad, or hides its frame and shimmer when none loads.
 */
public final class NativeAdCallback extends AdCallback {
    public final LanguageActivity activity;

    public NativeAdCallback(LanguageActivity activity) {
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
