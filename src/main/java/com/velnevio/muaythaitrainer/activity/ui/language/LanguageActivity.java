/*
 * Lets the user pick the app language before onboarding. onCreate builds a fixed list of sixteen
 * languages, moves the device language to the top and hands the list to LanguageAdapter. It loads
 * a native ad into the ad frame only when the preferences and a remote config flag allow it.
 * finishLanguage stores the chosen code under ST_LANGUAGE and restarts at BoardingActivity in a
 * fresh task, and attachBaseContext reads that key whenever this activity is created. The ad
 * helper's callback is cleared both when finishing and in onDestroy.
 */
package com.velnevio.muaythaitrainer.activity.ui.language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.boarding.BoardingActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.NativeAdCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.data.AppPreferences;
import app.data.LanguageHelper;
import languages.LanguageItem;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageActivity extends AppCompatActivity implements LanguageAdapter.OnLanguageSelectedListener {
    public static final int DEFAULT_VALUE = 0;
    public ArrayList<LanguageItem> languages;
    public AppPreferences sharedPrefs;

    public LanguageAdapter languageAdapter;

    @BindView(R.id.rcLanguage)
    public RecyclerView rcLanguage;
    @BindView(R.id.layoutAdNative)
    public FrameLayout layoutAdNative;
    @BindView(R.id.shimmer_container_native)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.imgDone)
    public ImageView imgDone;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Opens the default SharedPreferences file directly, because attachBaseContext runs before
        // onCreate creates sharedPrefs.
        SharedPreferences prefs = newBase.getSharedPreferences(
                android.preference.PreferenceManager.getDefaultSharedPreferencesName(newBase), Context.MODE_PRIVATE);
        String lang = prefs.getString("ST_LANGUAGE", "");
        // An empty value falls back to the device language.
        if (lang.isEmpty()) {
            lang = Locale.getDefault().getLanguage();
        } else if (lang.length() > 2) {
            lang = lang.substring(0, 2);
        }
        // Whatever context LanguageHelper returns becomes the activity's base context, so it
        // governs resources from the start.
        super.attachBaseContext(LanguageHelper.applyLanguage(newBase, lang));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        FitnessApplication app = (FitnessApplication) getApplicationContext();
        // Clears the callback given to loadNative, which was built around this activity.
        app.sessionManager.adHelper.setCallback(null);
    }

    @OnClick
    public void finishLanguage() {
        // selectedPosition starts at -1, so until a row is chosen the tap only shows the toast.
        if (languageAdapter.selectedPosition >= 0) {
            if (!languageAdapter.getSelectedLanguageCode().isEmpty()) {
                sharedPrefs.editor.putString("ST_LANGUAGE", languageAdapter.getSelectedLanguageCode());
                // The value is committed before the restart below, so later contexts that read
                // ST_LANGUAGE see it.
                sharedPrefs.editor.commit();
            }

            Intent intent = new Intent(this, BoardingActivity.class);
            // NEW_TASK with CLEAR_TASK removes this activity and anything under it, so Back cannot
            // return to the picker.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            
            FitnessApplication app = (FitnessApplication) getApplicationContext();
            app.sessionManager.adHelper.setCallback(null);
            
            finish();
        } else {
            Toast.makeText(this, getString(R.string.txt_choice_any_language), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        
        sharedPrefs = new AppPreferences(this);
        languages = new ArrayList<>();
        // Each code has the form language_REGION; attachBaseContext keeps only the first two
        // letters.
        languages.add(new LanguageItem("en_US", R.drawable.ic_language_english, "English"));
        languages.add(new LanguageItem("de_DE", R.drawable.ic_language_german, "Deutsch"));
        languages.add(new LanguageItem("fr_FR", R.drawable.ic_language_french, "Français"));
        languages.add(new LanguageItem("es_US", R.drawable.ic_language_spain, "Español"));
        languages.add(new LanguageItem("pt_PT", R.drawable.ic_language_portuguese, "Português"));
        languages.add(new LanguageItem("zh_CN", R.drawable.ic_language_chinese, "Chinese"));
        languages.add(new LanguageItem("it_IT", R.drawable.ic_language_italian, "Italiano"));
        languages.add(new LanguageItem("pl_PL", R.drawable.ic_language_poland, "Polski"));
        languages.add(new LanguageItem("nl_NL", R.drawable.ic_language_netherlands, "Nederlands"));
        languages.add(new LanguageItem("ja_JP", R.drawable.ic_language_japanese, "日本語"));
        languages.add(new LanguageItem("ko_KR", R.drawable.ic_language_south_korea, "한국어"));
        languages.add(new LanguageItem("tr_TR", R.drawable.ic_language_turkey, "Türkçe"));
        languages.add(new LanguageItem("ar_EG", R.drawable.ic_language_arabic, "العربية"));
        languages.add(new LanguageItem("in_ID", R.drawable.ic_language_indonesia, "Indonesia"));
        languages.add(new LanguageItem("ru_RU", R.drawable.ic_language_russia, "Русский"));
        languages.add(new LanguageItem("vi_VN", R.drawable.ic_language_vietnamese, "Tiếng Việt"));


        // move the device language to the top of the list
        String currentCode = Locale.getDefault().getLanguage();
        // For a device language of "fr", the match is "fr_FR" at index 2; it is removed and
        // reinserted at 0, which shifts English and German down by one. If nothing matches, the
        // order stays as built.
        int currentPosition = -1;
        for (int i = 0; i < languages.size(); i++) {
            // contains matches the device code anywhere in the item code, and the first hit wins.
            if (languages.get(i).code.contains(currentCode)) {
                currentPosition = i;
                break;
            }
        }
        if (currentPosition != -1) {
            LanguageItem currentLanguage = languages.remove(currentPosition);
            languages.add(0, currentLanguage);
        }
        languageAdapter = new LanguageAdapter(languages, this);
        rcLanguage.setAdapter(languageAdapter);
        rcLanguage.setLayoutManager(new LinearLayoutManager(this));
        
        // All three checks must pass before the ad is requested. Every other path hides the ad
        // frame, while the loading path leaves it visible.
        if (sharedPrefs.shouldShowAds()){
            if (sharedPrefs.isSplashOk()){
                if (FirebaseRemoteConfig.getInstance().getBoolean("native_language")) {
                    FitnessApplication app = (FitnessApplication) getApplicationContext();
                    app.sessionManager.adHelper.loadNative(this, new NativeAdCallback(this));
                } else {
                    layoutAdNative.setVisibility(View.GONE);
                }

            }else {
                layoutAdNative.setVisibility(View.GONE);
            }
        }else {
            layoutAdNative.setVisibility(View.GONE);
        }

    }
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied on every focus gain because the flags can be reset while the window is
            // unfocused; sticky immersive keeps the navigation bar hidden except briefly after a
            // swipe.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
