package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import callbacks.AdCallback;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.admodule.CustomRatingBar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the interstitial cache filled by the interstitial load callbacks, and static helpers for
 * native ads.
 */
public final class AdManager {

    // Singleton instance (lazily initialized)
    public static volatile AdManager instance;

    // Loaded interstitial ads, one per priority
    public InterstitialAd highInterstitial;

    public InterstitialAd mediumInterstitial;

    public InterstitialAd normalInterstitial;

    /**
     * True while an interstitial ad is shown full screen.
     */
    public boolean fullScreenShowing = false;

    // ------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------

    /**
     * Returns the singleton instance of {@code AdManager}.
     */
    public static synchronized AdManager getInstance() {
        // Synchronized, so concurrent first calls create only one instance.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Loads three native ads (high, medium, normal) and passes each
     * loaded ad to the listener unless an ad of higher priority was
     * already passed on.
     *
     * <p>Priority order: HIGH > MEDIUM > NORMAL. Once an ad of higher
     * priority has been handed to the listener, no lower‑priority ad
     * will be used (the {@link AtomicInteger} guards this).</p>
     *
     * @param activity          the hosting {@link Activity}
     * @param highAdUnitId      AdMob ad unit ID for high priority ads
     * @param mediumAdUnitId    AdMob ad unit ID for medium priority ads
     * @param normalAdUnitId    AdMob ad unit ID for normal priority ads
     * @param listener          callback for ad load success / error
     *
     */
    public static void loadNativeAds(
            Activity activity,
            String highAdUnitId,
            String mediumAdUnitId,
            String normalAdUnitId,
            AdCallback listener) {

        // AtomicInteger to track which priority has been served:
        // -1 = nothing served, 0 = normal, 1 = medium, 2 = high
        AtomicInteger loadedPriority = new AtomicInteger(-1);

        // ---- Build normal ad loader (lowest priority) ----
        AdLoader.Builder normalBuilder =
                new AdLoader.Builder(activity, normalAdUnitId);

        // All three listeners share loadedPriority, so one call can deliver up to three ads, each
        // ranked above the last; normal then high gives two deliveries, high then normal gives
        // one.
        normalBuilder.forNativeAd(
                new NativeNormalLoadListener(
                        loadedPriority,
                        listener));

        // Each loader reports its own failure, so the listener can get onLoadFailed up to three
        // times, even after an ad was delivered.
        normalBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                listener.onLoadFailed();
            }
        });
            // Native ad options for the normal ad
            normalBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());


        AdLoader normalLoader =
                normalBuilder.build();

        // ---- Build high ad loader (highest priority) ----
        AdLoader.Builder highBuilder =
                new AdLoader.Builder(activity, highAdUnitId);

        highBuilder.forNativeAd(
                new NativeHighLoadListener(
                        loadedPriority,
                        listener));

        highBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                listener.onLoadFailed();
            }
        });
            // Native ad options for the high ad
            highBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());


        AdLoader highLoader =
                highBuilder.build();

        // ---- Build medium ad loader ----
        AdLoader.Builder mediumBuilder =
                new AdLoader.Builder(activity, mediumAdUnitId);

        mediumBuilder.forNativeAd(
                new NativeMediumLoadListener(
                        loadedPriority,
                        listener));

        mediumBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                listener.onLoadFailed();
            }
        });
         // Native ad options for the medium ad
            mediumBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());


        AdLoader mediumLoader =
                mediumBuilder.build();

        // ---- Issue load requests ----
        // 1. High first, then medium, then normal.
        // This ensures the most valuable ad is requested first.
        highLoader.loadAd(new AdRequest.Builder().build());

        // Sending order does not decide which ad is delivered; the rank check in each listener
        // does that as ads arrive.
        mediumLoader.loadAd(new AdRequest.Builder().build());

        normalLoader.loadAd(new AdRequest.Builder().build());
    }


    
    // Populates the native ad view with the ad object and a custom layout.

    
    public static void populateNativeAdView(
            androidx.appcompat.app.AppCompatActivity activity,
            NativeAd nativeAd,
            int layoutId,
            FrameLayout adFrame,
            ShimmerFrameLayout shimmer) {

        // Hide the shimmer placeholder, remove any previous ad views
        shimmer.setVisibility(View.GONE);
        // Clearing the frame first keeps at most one ad view in it; the inflated view gets its
        // parent only through addView at the end.
        adFrame.removeAllViews();

        // Inflate the native ad view layout
        NativeAdView adView = (NativeAdView) activity
                .getLayoutInflater()
                .inflate(layoutId, null);

        // Register the asset views of the layout
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // Asset views are looked up by ID in the inflated layout; an ID missing from the layout
        // leaves that asset view null.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Bind the ad assets, hiding views whose asset is missing
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Each asset is bound in its own try, so a missing view or wrong view type skips only that
        // asset; the headline above has no guard and must exist as a TextView.
        try {
            if (nativeAd.getBody() == null) {
                // Body and call to action use INVISIBLE and keep their space; the other assets use
                // GONE and collapse.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Price, store and star rating check for a null view only when the asset is present; a
            // null asset with no view throws, which the catch absorbs.
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else if (adView.getPriceView() != null) {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else if (adView.getStoreView() != null) {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The star view must be a CustomRatingBar; another view type throws
            // ClassCastException, caught here, and the view's visibility is left as it was.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else if (adView.getStarRatingView() != null) {
                ((CustomRatingBar) adView.getStarRatingView()).setStars(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after every asset view is registered and filled, as NativeAdView expects; the view
        // is added to the frame only once populated.
        adView.setNativeAd(nativeAd);

        // Add the populated ad view to the container
        adFrame.addView(adView);
    }

    // Loads one interstitial per priority; the load callbacks keep them for showInterstitial.
    public final void loadInterstitial(Activity activity, AdCallback listener) {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(activity, "", request, new HighInterstitialCallback(this));
        InterstitialAd.load(activity, "", request, new MediumInterstitialCallback(this));
        InterstitialAd.load(activity, "", request, new NormalInterstitialCallback(this, listener));
    }

    // Determines whether an interstitial ad is loaded and ready to show.

    public final boolean hasLoadedInterstitial() {
        // Reports false while an interstitial is on screen, so a second show is not started over
        // the first.
        if (fullScreenShowing) return false;
        return highInterstitial != null
                || mediumInterstitial != null
                || normalInterstitial != null;
    }

    // Shows the best loaded interstitial ad with full‑screen content callbacks.

    public final void showInterstitial(Activity activity, final AdCallback listener) {
        // With nothing ready, onAdFinished is called at once, so the caller gets onAdFinished
        // whether or not an ad shows.
        if (hasLoadedInterstitial()) {

            // Build the full‑screen content callback that wires to the listener
            FullScreenContentCallback callback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Ad dismissed
                    fullScreenShowing = false;
                    // All three slots are cleared, not only the one shown, so each show needs new
                    // loads before the next.
                    listener.onAdFinished();
                    // Reset all cached interstitials after showing
                    highInterstitial = null;
                    mediumInterstitial = null;
                    normalInterstitial = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Ad failed to show
                    fullScreenShowing = false;
                    // A failed show ends like a dismissal, so the caller continues either way.
                    listener.onAdFinished();
                    highInterstitial = null;
                    mediumInterstitial = null;
                    normalInterstitial = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Ad showed successfully
                    fullScreenShowing = true;
                }
            };

            // Priority: high → medium → normal
            if (highInterstitial != null) {
                // Only the highest-ranked loaded ad is shown; the callback is attached before show
                // so its events reach this handler.
                highInterstitial.setFullScreenContentCallback(callback);
                highInterstitial.show(activity);
            } else if (mediumInterstitial != null) {
                mediumInterstitial.setFullScreenContentCallback(callback);
                mediumInterstitial.show(activity);
            } else if (normalInterstitial != null) {
                normalInterstitial.setFullScreenContentCallback(callback);
                normalInterstitial.show(activity);
            }

        } else {
            // No ad loaded – let the caller continue
            listener.onAdFinished();
        }
    }

}
