/*
 * Applies the stored language before any view exists, then ties the toolbar, bottom navigation and
 * options menu to one NavController, so tab taps, the up button and menu items all go through
 * navigation. It also answers its fragments' callbacks: a chosen plan opens the program or preview
 * screen, and the settings ask for a rating dialog, a reload for a new language, or the Google Fit
 * permission, whose answer comes back through onActivityResult with request code 999.
 */
package com.velnevio.muaythaitrainer.activity.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.ui.home.HomeFragment;
import com.velnevio.muaythaitrainer.activity.ui.settings.SettingFragment;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;
import com.velnevio.muaythaitrainer.custom.DialogRating;

import app.data.AppPreferences;
import app.data.LanguageHelper;
import app.model.Course;

/**
 * The main screen: a toolbar, the tabs of res/xml/mobile_navigation.xml in a NavHostFragment, and
 * the bottom navigation that switches them.
 */
public class YogaActivity extends AppCompatActivity implements HomeFragment.OnHomeFragmentInteractionListener, SettingFragment.OnFragmentInteractionListener {
    public NavController navController;

    @Override
    public final void attachBaseContext(Context base) {
        // Example: a stored "pt_BR" gives "pt", an empty value falls back to the device language,
        // and "en" passes unchanged.
        String lang = androidx.preference.PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");
        super.attachBaseContext(LanguageHelper.applyLanguage(base, lang.length() > 2 ? lang.substring(0, 2) : lang.isEmpty() ? java.util.Locale.getDefault().getLanguage() : lang));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The cast expects nav_host_fragment in activity_main to be a NavHostFragment, which
        // exists only after setContentView.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = host.getNavController();
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Building from the bottom menu makes every tab a top-level destination, so no up arrow
        // shows on any tab.
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(navView.getMenu()).build();
        NavigationUI.setupActionBarWithNavController(this, navController, configuration);
        NavigationUI.setupWithNavController(navView, navController);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A menu item whose id matches a navigation destination navigates there; otherwise the
        // default handling runs.
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item);
    }

    // A joined program opens as the explore tab opens it.
    @Override
    public void onPlanSelected(Course plan) {
        // Course type 1 opens ProgramActivity and any other type opens PreviewActivity, both
        // starting at day 0.
        Intent intent = new Intent(this, plan.getCourseType() == 1 ? ProgramActivity.class : PreviewActivity.class);
        intent.putExtra("PLAN", plan);
        intent.putExtra("DAY_NUMBER", 0);
        startActivity(intent);
    }

    // The settings screen's callbacks: rate, language and Google Fit.
    @Override
    public void onRateAppRequested() {
        new DialogRating().show(getSupportFragmentManager(), "rate");
    }

    @Override
    public void onLanguageChanged() {
        // Recreating runs attachBaseContext again, which applies the newly stored language.
        recreate();
    }

    /** Syncing needs the Fit permission: without it the stored flag goes off and the permission is asked. */
    @Override
    public void onGoogleFitSyncChanged() {
        // The permission covers writing activity segments and calories expended.
        FitnessOptions options = FitnessOptions.builder().addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE).addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE).build();
        // Acts only when syncing is on and the last signed-in account lacks the permission; the
        // flag stays off until the answer arrives.
        if (AppPreferences.getInstance(this).prefs.getBoolean("SYNC_GOOGLE_FIT", false) && !GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), options)) {
            AppPreferences.getInstance(this).setSyncGoogleFit(false);
            GoogleSignIn.requestPermissions(this, 999, GoogleSignIn.getLastSignedInAccount(this), options);
        }
    }

    /** The answer to the Fit permission asked above: as on the finished screen, a grant turns syncing on. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancel, leaves syncing off.
        if (requestCode == 999) {
            AppPreferences.getInstance(this).setSyncGoogleFit(resultCode == RESULT_OK);
        }
    }
}
