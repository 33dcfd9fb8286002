/*
 * Shows the stored exercise catalogue in a list and lets the user narrow it by type from the
 * options menu or by typing in a search box. Exercises are loaded from the application's storage
 * in onCreate, but only when the launching intent carries extras. Both the type filter and the
 * text search rebuild the adapter's own list in place and redraw it. currentFilter keeps the
 * chosen type so it can be applied again after a premium result comes back. Leaving the screen
 * returns the addedActions ids to the caller.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.common.adapter.SelectAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.workout.listeners.BannerAdListener;
import app.data.AppPreferences;
import app.data.LanguageHelper;
import app.model.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class SelectExerciseActivity extends AppCompatActivity implements SelectAdapter.ExerciseSelectionListener, SearchView.OnQueryTextListener {
    public RecyclerView recyclerView;
    public ArrayList<Action> exercises;
    /**
     * Ids sent back under "ADD_ACTIONS" when the screen is left by back or by the home arrow.
     */
    public ArrayList<Integer> addedActions;
    public SelectAdapter adapter;
    public Menu optionsMenu;
    /**
     * Type keyword last picked from the menu, with "all" meaning no type check; it is applied
     * again when a premium result arrives.
     */
    public String currentFilter;
    public ActionBar actionBar;
    public AppPreferences adHelper;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exercise);

        this.adHelper = new AppPreferences(this);
        actionBar = getSupportActionBar();

        addedActions = new ArrayList<>();

        // exercises and adapter are only created inside this branch, so the search and filter
        // paths need the launching intent to carry a bundle.
        int requestedParent;
        recyclerView = findViewById(R.id.rc_select_exercise);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 for a missing key, so an absent PARENT also gets the select-exercise
            // title; any other value gets the general title.
            requestedParent = bundle.getInt("PARENT");
            if (requestedParent == 0) {
                setTitle(getString(R.string.txt_select_exercise));
            } else {
                setTitle(getString(R.string.exercise));
            }

            exercises = ((FitnessApplication) getApplicationContext()).storage.getExercises();

            adapter = new SelectAdapter(SelectExerciseActivity.this, SelectExerciseActivity.this);
            recyclerView.setAdapter(adapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(SelectExerciseActivity.this, DividerItemDecoration.VERTICAL);
            // Index -1 appends the divider after any existing decorations.
            recyclerView.addItemDecoration(dividerItemDecoration, -1);

            currentFilter = "all";
            // Fills the list on start with every exercise, sorted.
            filterExercises(currentFilter);
        }

        this.bannerAd = findViewById(R.id.adView);
        // The banner starts hidden, and a request is made only when both preference checks pass.
        this.bannerAd.setVisibility(View.GONE);
        if (this.adHelper.shouldShowAds() && this.adHelper.isSplashOk()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            bannerAd.loadAd(adRequest);
            bannerAd.setAdListener(new BannerAdListener(SelectExerciseActivity.this));
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Case-insensitive substring match on either name, ignoring currentFilter; empty text
        // matches every exercise, which then appears in storage order, unsorted.
        ArrayList<Action> filteredList = new ArrayList<>();
        for (Action exercise : exercises) {
            if (exercise.getName().toLowerCase().contains(newText.toLowerCase()) ||
                    exercise.getAltName().toLowerCase().contains(newText.toLowerCase())) {
                filteredList.add(exercise);
            }
        }

        // The adapter's list is cleared and refilled rather than replaced, so the adapter keeps
        // the same list object.
        adapter.exercises.clear();
        adapter.exercises.addAll(filteredList);
        adapter.notifyDataSetChanged();
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    public void filterExercises(String filter) {
        ArrayList<Action> filteredList = new ArrayList<>();

        // Any other keyword matches when it appears anywhere inside the exercise's type string.
        if (filter.equals("all")) {
            filteredList.addAll(exercises);
        } else {
            for (Action exercise : exercises) {
                if (exercise.getType().contains(filter)) {
                    filteredList.add(exercise);
                }
            }
        }

        Collections.sort(filteredList, new ExerciseComparator());

        adapter.exercises.clear();
        adapter.exercises.addAll(filteredList);
        adapter.notifyDataSetChanged();
    }

    // Sorts by type descending, then by premium flag, then by action id
    public static final class ExerciseComparator implements Comparator<Action> {
        @Override
        public int compare(Action first, Action second) {
            // Types compare as strings and the result is negated, so a "warm" exercise sorts
            // before a "kick" one; with equal types the lower premium value comes first, then the
            // lower action id.
            int typeOrder = first.getType().compareTo(second.getType());
            int premiumOrder = first.getPremium() - second.getPremium();

            if (typeOrder != 0) {
                return -typeOrder;
            } else {
                return premiumOrder == 0 ? first.getActionId() - second.getActionId() : premiumOrder;
            }
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Everything except uiMode is overwritten with the base context's configuration, which
        // attachBaseContext has already localized, so the override only contributes its uiMode.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = prefs.getString("ST_LANGUAGE", "");
        // Values longer than two characters are cut to their first two, so "pt_BR" gives "pt".
        // An empty value uses the device language.
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        } else if (language.length() > 2) {
            language = language.substring(0, 2);
        }
        // Passing the wrapped context to super makes every resource lookup in this activity use
        // the chosen language.
        Context context = LanguageHelper.applyLanguage(newBase, language);
        super.attachBaseContext(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1111 is handled, and data is expected to hold extras.
        if ((resultCode == RESULT_OK) && (requestCode == 1111)) {
            Bundle bundle = data.getExtras();
            boolean isPremium = bundle.getBoolean("PREMIUM_MEMBER", false);
            if (isPremium) {
                // Running the current filter again rebuilds and redraws the list with the same
                // type selection.
                filterExercises(currentFilter);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The launching intent is reused as the result, so its own extras travel back together
        // with ADD_ACTIONS.
        Intent returnIntent = getIntent();
        Bundle returnBundle = new Bundle();
        returnBundle.putIntegerArrayList("ADD_ACTIONS", addedActions);
        returnIntent.putExtras(returnBundle);
        setResult(RESULT_OK, returnIntent);
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_exercise, menu);
        optionsMenu = menu;
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getString(R.string.txt_search_hint));
        // Each keystroke in the search box calls onQueryTextChange on this activity.
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String filter = null;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow goes through onBackPressed so that the result is set before the
                // screen closes.
                onBackPressed();
                return true;
            case R.id.mn_all_pose:
                filter = "all";
                break;
            case R.id.mn_punch:
                filter = "punch";
                break;
            case R.id.mn_kick:
                filter = "kick";
                break;
            case R.id.mn_block:
                filter = "block";
                break;
            case R.id.mn_combo:
                filter = "combo";
                break;
            case R.id.mn_warm:
                filter = "warm";
                break;
        }
        // filter stays null for menu items not listed above, leaving currentFilter and the list
        // unchanged.
        if (filter != null) {
            currentFilter = filter;
            filterExercises(currentFilter);
        }
        return super.onOptionsItemSelected(item);
    }
}
