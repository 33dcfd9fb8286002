/*
 * Puts a loaded native ad into a screen's frame through AdManager.populateNativeAdView with
 * layout_native_ad, or hides both the frame and the shimmer when loading fails. The views are
 * captured once at construction and used for every result.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.language.LanguageActivity;

import app.ads.AdManager;
import callbacks.AdCallback;

/**
 * Shows a screen's native ad in its ad frame, or hides the frame and its shimmer when none loads.
 */
public class NativeAdCallback extends AdCallback {
    public final AppCompatActivity activity;
    public final FrameLayout layoutAdNative;
    public final ShimmerFrameLayout shimmerFrameLayout;

    public NativeAdCallback(AppCompatActivity activity, FrameLayout layoutAdNative, ShimmerFrameLayout shimmerFrameLayout) {
        this.activity = activity;
        this.layoutAdNative = layoutAdNative;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    /**
     * Reads the frame and shimmer fields at construction time, so LanguageActivity must have set
     * them before this is built. Later reassignments of those fields are not seen here.
     */
    public NativeAdCallback(LanguageActivity activity) {
        this(activity, activity.layoutAdNative, activity.shimmerFrameLayout);
    }

    @Override
    public void onNativeLoaded(NativeAd nativeAd) {
        AdManager.populateNativeAdView(activity, nativeAd, R.layout.layout_native_ad, layoutAdNative, shimmerFrameLayout);
    }

    @Override
    public void onLoadFailed() {
        shimmerFrameLayout.setVisibility(View.GONE);
        layoutAdNative.setVisibility(View.GONE);
    }
}
