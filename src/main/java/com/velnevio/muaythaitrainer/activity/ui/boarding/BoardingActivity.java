/*
 * Runs a five-page onboarding pager and then opens the first-setup screen. The three parallel
 * arrays are read by page position: the adapter builds each page from all three, while getCount
 * and nextIntro use only the titles array, so all three must keep the same length. currentPage is
 * shared by nextIntro, onBackPressed and the pager's page listener, which keeps the Next button,
 * Back and swipes in step. When ads are allowed and the splash check passed, each Next press
 * requests a native ad. If the remote-config flag is also on, onCreate observes the
 * application-wide native ad LiveData, which onDestroy clears.
 */
package com.velnevio.muaythaitrainer.activity.ui.boarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.FirstSetupActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.make.dots.dotsindicator.DotsIndicator;

import app.ads.AdManager;
import app.ads.NativeAdListener;
import app.data.AppPreferences;
import app.data.LanguageHelper;
import app.nativeads.NativeAdLoadedListener;
import app.onboarding.NativeAdCallback;
import app.onboarding.NativeAdObserver;

import java.util.Locale;

public class BoardingActivity extends AppCompatActivity {
    @BindView(R.id.vpOnboard)
    public ViewPager vpOnboard;

    @BindView(R.id.dotsIndicator)
    public DotsIndicator dotsIndicator;

    @BindView(R.id.tvNext)
    public TextView tvNext;

    @BindView(R.id.layoutAdNative)
    public FrameLayout layoutAdNative;

    @BindView(R.id.shimmer_container_native)
    public ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Indexed by page position; its length sets the page count in getCount and the last page index
     * in nextIntro.
     */
    public int[] titleResIds = {
        R.string.txt_title_onboard_1,
        R.string.txt_title_onboard_2,
        R.string.txt_title_onboard_3,
        R.string.txt_title_onboard_4,
        R.string.txt_title_onboard_5
    };

    /**
     * File names under the onboards asset folder that BoardingFragment loads; getItem reads one
     * per page, so this array needs an entry for every title.
     */
    public String[] imageNames = {
        "onboard_intro_1.png",
        "onboard_intro_2.png",
        "onboard_intro_3.png",
        "onboard_intro_4.png",
        "onboard_intro_5.png"
    };

    /**
     * Read at the same index as titleResIds, so it must have an entry for every title.
     */
    public int[] descriptionResIds = {
        R.string.txt_description_onboard_1,
        R.string.txt_description_onboard_2,
        R.string.txt_description_onboard_3,
        R.string.txt_description_onboard_4,
        R.string.txt_description_onboard_5
    };

    public static final int START_PAGE = 0;
    /**
     * Page shown by the pager, kept within 0 to titleResIds.length - 1 by nextIntro, onBackPressed
     * and the page listener.
     */
    public int currentPage = START_PAGE;
    /**
     * Set in onCreate; nextIntro reads it for the two ad checks.
     */
    public AppPreferences prefs;

    /**
     * An empty stored language falls back to the device language. A longer value than two
     * characters is cut to its first two, so "pt-BR" gives "pt".
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the prefs field is still unset; the default
        // preferences file is read straight from newBase.
        SharedPreferences prefs = newBase.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(newBase), Context.MODE_PRIVATE);
        String savedLang = prefs.getString("ST_LANGUAGE", "");
        String langCode = savedLang.isEmpty()
            ? Locale.getDefault().getLanguage()
            : savedLang.length() > 2 ? savedLang.substring(0, 2) : savedLang;
        // Every resource string loaded later, including the page titles, is resolved in the
        // language carried by this wrapped context.
        super.attachBaseContext(LanguageHelper.applyLanguage(newBase, langCode));
    }

    @OnClick
    public void nextIntro() {
        if (this.currentPage < this.titleResIds.length - 1) {
            this.currentPage++;
            // The ad request only starts a load, so the page turn below does not wait for it.
            if (prefs.shouldShowAds() && prefs.isSplashOk()) {
                Log.d("BoardingActivity", "loadAds requestNewNativeOnBoarding");
                AdManager.getInstance();
                // The same callback goes to the loaded-ad listener and to the ad listener, so both
                // a loaded ad and load events report to one object.
                NativeAdCallback callback = new NativeAdCallback(this);
                AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");
                builder.forNativeAd(new NativeAdLoadedListener(callback));
                builder.withAdListener(new NativeAdListener(this, callback));
                // If setting the options throws, the error is logged and the loader is still built
                // and used without them.
                try {
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                } catch (RuntimeException e) {
                    Log.e("BoardingActivity", "Failed to specify native ad options", e);
                }
                AdLoader adLoader = builder.build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                adLoader.loadAd(requestBuilder.build());
            }
            // setCurrentItem also fires onPageSelected, which writes the same value back into
            // currentPage.
            this.vpOnboard.setCurrentItem(this.currentPage);
            return;
        }
        startActivity(new Intent(this, FirstSetupActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding);
        ButterKnife.bind(this);
        prefs = new AppPreferences(this);

        // The gradient runs from x 0 to 200 and down the text height. A null positions array
        // spreads the three colors evenly, and CLAMP keeps the last color beyond x 200.
        Shader shader = new LinearGradient(
                0.0f, 0.0f, 200.0f,
                this.tvNext.getTextSize(),
                new int[]{
                        Color.parseColor("#3F51B5"),
                        Color.parseColor("#2196F3"),
                        Color.parseColor("#00BCD4")
                },
                null, Shader.TileMode.CLAMP);

        // The shader on the Paint draws the Next text in the gradient rather than in its solid
        // text color.
        this.tvNext.getPaint().setShader(shader);

        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem
        // is not called again on every swipe back to a page.
        OnboardPagerAdapter adapter = new OnboardPagerAdapter(getSupportFragmentManager());
        this.vpOnboard.setAdapter(adapter);
        this.dotsIndicator.setViewPager(this.vpOnboard);
        // A swipe moves the page too, so Next and Back go on from the page shown.
        this.vpOnboard.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });

        // The observer is bound to this activity's lifecycle. The return skips hiding the ad
        // container; in every other case the container is hidden.
        if (prefs.shouldShowAds() && prefs.isSplashOk()
                && FirebaseRemoteConfig.getInstance().getBoolean("native_onboard")) {
            ((FitnessApplication) getApplicationContext()).sessionManager.nativeAd
                    .observe(this, new NativeAdObserver(this));
            return;
        }
        this.layoutAdNative.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((FitnessApplication) getApplicationContext()).sessionManager.nativeAd.setValue(null);
    }

    @Override
    public final void onBackPressed() {
        // From page 2 Back moves to page 1. Only on page 0 does Back fall through to the default
        // behavior, which leaves the screen.
        if (this.currentPage > 0) {
            this.currentPage--;
            this.vpOnboard.setCurrentItem(this.currentPage);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied each time the window regains focus, so the navigation bar is hidden again
            // after another window held focus.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * An inner class, so it reads the activity's three page arrays directly.
     */
    public final class OnboardPagerAdapter extends FragmentPagerAdapter {
        public OnboardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return BoardingActivity.this.titleResIds.length;
        }

        @Override // androidx.fragment.app.FragmentPagerAdapter
        public final Fragment getItem(int position) {
            // getString resolves in the language applied by attachBaseContext.
            String title = BoardingActivity.this.getString(BoardingActivity.this.titleResIds[position]);
            String desc = BoardingActivity.this.getString(BoardingActivity.this.descriptionResIds[position]);
            String imageName = BoardingActivity.this.imageNames[position];
            Fragment fragment = new BoardingFragment();
            Bundle args = new Bundle();
            // The keys "title", "content" and "image" must match the argument keys
            // BoardingFragment reads.
            args.putString("title", title);
            args.putString("content", desc);
            args.putString("image", imageName);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
