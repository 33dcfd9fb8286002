/*
 * Shows the splash screen, sets up remote config defaults, and decides when and where to leave it.
 * onCreate writes launch flags, starts the title animation and splash image, parses the XML
 * defaults into Firebase Remote Config and starts a fetch. With a network it first asks the
 * consent platform for updated consent info and calls loadAdsAndNavigate on success; offline it
 * calls loadAdsAndNavigate directly. That method starts ad loading when preferences allow, then
 * schedules a runnable after 8, 5 or 3 seconds depending on first open and the inter_splash flag.
 * The three interstitial fields, adShown and both handlers are public state shared with the
 * listener and runnable objects this activity hands itself to.
 */
package com.velnevio.muaythaitrainer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ads.AdManager;
import app.data.AppPreferences;
import app.data.LanguageHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.language.LanguageActivity;
import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.kaopiz.kprogresshud.KProgressHUD;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import splash.SplashDelayRunnable;
import splash.SplashFirstOpenRunnable;
import splash.SplashHighAdListener;
import splash.SplashIconClickListener;
import splash.SplashInterPrimaryListener;
import splash.SplashInterSecondaryListener;
import splash.SplashInterTertiaryListener;
import splash.SplashTimeoutRunnable;

import consentflow.ConsentFailureListener;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * prefs is only assigned in onCreate, so loadAdsAndNavigate and openNextScreen must not run before
 * it or they fail on a null field.
 */
public class SplashActivity extends AppCompatActivity {

    public static final int SPLASH_CODE = 0;

    // Immersive sticky mode with the navigation bar hidden
    private static final int DEFAULT_FLAG = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
            View.SYSTEM_UI_FLAG_IMMERSIVE |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    public ImageView splashImage;
    /**
     * Set to true by interSplashListener once an interstitial goes full screen; after that
     * areAdsReady reports false, so no further ad counts as ready.
     */
    public boolean adShown = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity; it
     * carries the first-open and plain-delay runnables.
     */
    public Handler mainHandler = new Handler();

    /**
     * Kept so dismissProgressHud can close the dialog that showLoadingAd opened; null when no HUD
     * is held.
     */
    public KProgressHUD progressHud;
    /**
     * Three interstitial slots loaded at the same time from loadAdsAndNavigate; any one being
     * non-null is enough for areAdsReady.
     */
    public InterstitialAd interstitialAdPrimary;
    public InterstitialAd interstitialAdSecondary;
    public InterstitialAd interstitialAdTertiary;
    public TextView appNameText;
    public AppPreferences prefs;

    public int retryLimit = 5;
    public int attemptCount = 0;

    /**
     * A second handler, used only for the 5000 ms timeout posted when interstitials are preloaded.
     */
    public final Handler delayHandler = new Handler();

    /**
     * Assigned in onCreate; receives the full-screen lifecycle events of the splash interstitial.
     */
    public FullScreenContentCallback interSplashListener;


    /**
     * True only while no ad has been shown and at least one slot holds an ad, e.g. primary null,
     * secondary loaded and adShown false gives true, while adShown true gives false whatever the
     * slots hold.
     */
    public final boolean areAdsReady() {
        if (adShown) {
            return false;
        }
        return interstitialAdPrimary != null || interstitialAdSecondary != null || interstitialAdTertiary != null;
    }



    @Override
    public final void attachBaseContext(Context base) {
        // Runs before onCreate, so the preference file is read straight from the base context. A
        // stored value longer than two characters is cut to its prefix, e.g. "en-US" becomes "en".
        // An empty value falls back to the device language.
        String lang = base
                .getSharedPreferences(
                        android.preference.PreferenceManager.getDefaultSharedPreferencesName(base),
                        Context.MODE_PRIVATE)
                .getString("ST_LANGUAGE", "");
        if (!lang.isEmpty() && lang.length() > 2) {
            lang = lang.substring(0, 2);
        } else if (lang.isEmpty()) {
            lang = Locale.getDefault().getLanguage();
        }
        // The context LanguageHelper returns for lang replaces base as this activity's base
        // context.
        Context localized = LanguageHelper.applyLanguage(base, lang);
        super.attachBaseContext(localized);
    }

    /**
     * Closes the HUD only if it is still showing, then drops the reference; a HUD that exists but
     * is not showing keeps its reference. Any exception is printed and swallowed.
     */
    public final void dismissProgressHud() {
        try {
            if (progressHud != null) {
                if (progressHud.isShowing()) {
                    progressHud.dismiss();
                    progressHud = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when the activity is finishing. Otherwise builds a spinning, non-cancellable
     * HUD with half dimming, shows it and stores it in progressHud for dismissProgressHud.
     */
    public final void showLoadingAd() {
        try {
            if (isFinishing()) return;

            KProgressHUD hud = new KProgressHUD(SplashActivity.this);
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            hud.setLabel("Loading ad...");


            // Not cancellable, so pressing Back does not close it; only a dismiss call does.
            hud.setCancellable(false);
            hud.setAnimationSpeed(1);
            hud.setDimAmount(0.5f);

            if (!hud.isShowing()) {
                hud.show();
            }
            progressHud = hud;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from onCreate after consent info updates, or directly when offline. The Mobile Ads
     * SDK is initialised only when ads are on and the splash preference check passes.
     */
    public final void loadAdsAndNavigate() {
        if (prefs.shouldShowAds() && prefs.isSplashOk()) {
            MobileAds.initialize(SplashActivity.this, new MobileAdsInitListener());
        }
        if (prefs.shouldShowAds()) {
            // On first open, three native ad loads start, each given three unit ids and its own
            // SplashHighAdListener.
            if (prefs.preferences.getBoolean("IS_FIRST_OPEN", true)) {
                AdManager.getInstance().loadNativeAds(SplashActivity.this,
                        "YOUR_AD_UNIT_ID_1",
                        "YOUR_AD_UNIT_ID_2",
                        "YOUR_AD_UNIT_ID_3",
                        new SplashHighAdListener(SplashActivity.this));
                AdManager.getInstance().loadNativeAds(SplashActivity.this,
                        "YOUR_AD_UNIT_ID_4",
                        "YOUR_AD_UNIT_ID_5",
                        "YOUR_AD_UNIT_ID_6",
                        new SplashHighAdListener(SplashActivity.this));
                AdManager.getInstance().loadNativeAds(SplashActivity.this,
                        "",
                        "",
                        "",
                        new SplashHighAdListener(SplashActivity.this));
            }
        }

        // First open always waits 8000 ms for SplashFirstOpenRunnable, whatever the inter_splash
        // flag says; later opens choose between interstitial preload and a 3000 ms plain delay.
        if (prefs.preferences.getBoolean("IS_FIRST_OPEN", true)) {
            mainHandler.postDelayed(new SplashFirstOpenRunnable(SplashActivity.this), 8000);
        } else {
            // Needs both ads enabled and the inter_splash value true; if either is false the 3000
            // ms delay path runs instead.
            if (prefs.shouldShowAds() && FirebaseRemoteConfig.getInstance().getBoolean("inter_splash")) {
                // Preload all three ads
                AdRequest adRequest = new AdRequest.Builder().build();

                // The three loads share one AdRequest and run at the same time, each reporting to
                // its own listener.
                InterstitialAd.load(this, "YOUR_AD_UNIT_ID_7",
                        adRequest, new SplashInterPrimaryListener(SplashActivity.this));
                InterstitialAd.load(this, "YOUR_AD_UNIT_ID_8", adRequest,
                    new SplashInterSecondaryListener(SplashActivity.this));
                InterstitialAd.load(this, "YOUR_AD_UNIT_ID_9", adRequest,
                    new SplashInterTertiaryListener(SplashActivity.this));

                // Delayed fallback
                delayHandler.postDelayed(new SplashTimeoutRunnable(SplashActivity.this), 5000);
            } else {
                mainHandler.postDelayed(new SplashDelayRunnable(0, SplashActivity.this), 3000);
            }
        }

    }

    /**
     * IS_FIRST_OPEN defaults to true, so with no stored value the user goes to LanguageActivity,
     * otherwise to YogaActivity. finish() removes the splash from the back stack so Back does not
     * return to it.
     */
    public final void openNextScreen() {
        Intent nextIntent;
        if (prefs.preferences.getBoolean("IS_FIRST_OPEN", true)) {
            nextIntent = new Intent(SplashActivity.this, LanguageActivity.class);
        } else {
            nextIntent = new Intent(SplashActivity.this, YogaActivity.class);
        }
        startActivity(nextIntent);
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Dismissal clears all three slots, so areAdsReady turns false, and then leaves the splash
        // through openNextScreen; a failure to show only logs and does not navigate.
        interSplashListener = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("SplashActivity", " showAds Inter Splash dismiss");
                interstitialAdPrimary = null;
                interstitialAdSecondary = null;
                interstitialAdTertiary = null;
                openNextScreen();
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("SplashActivity", " showAds Inter Splash fail to show");
            }
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("SplashActivity", " showAds Inter Splash show!");
                // Marks that an ad reached full screen, which makes areAdsReady false even while
                // slots are still set.
                adShown = true;
            }
        };

        prefs = new AppPreferences(SplashActivity.this);
        // OK_SPLASH and IS_SHOW_RATE are written true on every launch; each put is committed
        // synchronously before the next line runs.
        prefs.editor.putBoolean("OK_SPLASH", true);
        prefs.editor.commit();
        prefs.editor.putBoolean("IS_SHOW_RATE", true);
        prefs.editor.commit();
        ImageView iconApp = findViewById(R.id.img_icon_app);
        iconApp.setOnClickListener(new SplashIconClickListener(this));



        splashImage = findViewById(R.id.img_splash);
        appNameText = findViewById(R.id.txt_app_name);

        // Animation for text
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        // setFillAfter keeps the text at the animation's end state instead of snapping back when
        // it finishes.
        scaleAnimation.setFillAfter(true);

        // Load splash image with Glide
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop());
        requestOptions.transform(new RoundedCorners(1));
        // The image is read from the app's assets folder through the android_asset URI and loaded
        // with the application context, so the Glide request follows the application's lifecycle,
        // not this activity's.
        Glide.with(getApplicationContext())
                .load(Uri.parse("file:///android_asset/images/img_splash.jpg"))
                .apply(requestOptions)
                .into(splashImage);

        appNameText.startAnimation(scaleAnimation);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Fetches made within 3600 seconds of the last successful one are served from the cached
        // values rather than the server.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(settings);

        // Read the default remote config values from the XML resource
        Context context = getApplicationContext();
        // Defaults are built by hand from remote_config_defaults: an entry element stores a pair
        // only when it held both key text and value text.
        HashMap defaults = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                // tagName tracks the element currently open; key and value collect text until the
                // closing entry tag stores them.
                String tagName = null;
                String key = null;
                String value = null;
                // Walks events until END_DOCUMENT; e.g. entry containing key k and value v sets
                // key to k, then value to v, and stores k mapped to v when the entry closes.
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Only an entry close stores the pair and resets key and value, so a
                        // half-filled entry is warned about and never carries into the next entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Every end tag clears tagName, so text after a closed element is never
                        // read as key or value text.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        // The hashCode switch narrows the tag name and equals confirms it, so only
                        // the tag named key yields index 0 and only value yields index 1; every
                        // other name keeps -1.
                        int tagIndex = -1;
                        switch (tagName.hashCode()) {
                            case 106079:
                                if (!tagName.equals("key")) {
                                    break;
                                } else {
                                    tagIndex = 0;
                                }
                                break;
                            case 111972721:
                                if (!tagName.equals("value")) {
                                    break;
                                } else {
                                    tagIndex = 1;
                                }
                                break;
                        }
                        // continue moves straight to the next event; text inside any tag other
                        // than key or value reaches the warning instead.
                        switch (tagIndex) {
                            case 0:
                                key = xml.getText();
                                continue;
                            case 1:
                                value = xml.getText();
                                continue;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException parseError) {
            // A parse error stops reading; pairs already stored stay in defaults and are still
            // applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", parseError);
        }
        // The parsed defaults are what getBoolean serves until a fetch activates other values.
        remoteConfig.setDefaultsAsync(defaults);
        // The fetch runs in the background and its listener is tied to this activity; the ad
        // decision that follows does not wait for it, so it can read defaults or earlier activated
        // values.
        remoteConfig.fetchAndActivate().addOnCompleteListener(SplashActivity.this, new RemoteConfigFetchListener());
        // Check internet availability
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check counts
        // that as offline, as it does a network that exists but is not connected.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {

            // The consent request sets the debug geography to the EEA and marks the user as not
            // under the age of consent.
            ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(SplashActivity.this);
            debugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
            ConsentDebugSettings debugSettings = debugSettingsBuilder.build();
            ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder();
            requestBuilder.setConsentDebugSettings(debugSettings);
            requestBuilder.setTagForUnderAgeOfConsent(false);
            ConsentRequestParameters requestParameters = requestBuilder.build();

            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(SplashActivity.this);

            // Once consent information is up to date the ads load and the splash moves on.
            ConsentInformation.OnConsentInfoUpdateSuccessListener listener = this::loadAdsAndNavigate;

            // Failures go to ConsentFailureListener with this activity; the success listener, and
            // with it loadAdsAndNavigate, is not called on that path.
            ConsentFailureListener failureListener =
                    new ConsentFailureListener(SplashActivity.this);

            consentInformation.requestConsentInfoUpdate(SplashActivity.this, requestParameters, listener, failureListener);
        } else {
            // Skip UMP
            loadAdsAndNavigate();
        }
    }

    /**
     * Reapplies the immersive, hidden-navigation flags every time the window regains focus, since
     * the system can clear them while another window holds focus.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(DEFAULT_FLAG);
        }
    }

}
