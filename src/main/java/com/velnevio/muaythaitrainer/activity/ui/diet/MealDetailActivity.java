/*
 * Shows the meals of one diet day and lets the user switch between the standard and vegetarian
 * plans. The day comes from the 1-based "DAY" extra and indexes the list returned by
 * DataLoader.loadDietPlans. Changing the radio writes the choice through
 * AppPreferences.setStandardDiet, reloads the plan list and points the adapter at the same day.
 * Clicks on the done icon are handled by MealDoneClickListener, and a banner ad loads only when
 * both preference checks pass.
 */
package com.velnevio.muaythaitrainer.activity.ui.diet;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

import app.model.Category;

import app.data.AppPreferences;
import app.data.DataLoader;
import app.data.LanguageHelper;

import app.diet.MealDetailAdListener;
import app.diet.MealDoneClickListener;

public class MealDetailActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * 1-based day from the intent; the list index is dayNumber - 1.
     */
    public int dayNumber;
    /**
     * Raw list whose entries are cast to Category where they are used.
     */
    public ArrayList dietDays;
    public AppPreferences prefs;
    public DataLoader dietRepository;
    public static final int DEFAULT_VALUE = 0;
    public RadioButton standardRadio, vegetarianRadio;
    public AdView adBanner;
    public RecyclerView mealsList;
    public ImageView doneIcon;
    public MealAdapter mealAdapter;

    @Override
    public final void attachBaseContext(Context context) {
        String language;
        SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        String storedLanguage = sharedPreferences.getString("ST_LANGUAGE", "");
        // Same rule as the other screens: an empty value uses the device language, and longer
        // values than two characters keep their first two.
        if (storedLanguage.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        } else {
            // Two characters or fewer are kept as stored, so "de" stays "de" and "pt_BR" becomes
            // "pt".
            language = storedLanguage.length() > 2 ? storedLanguage.substring(0, 2) : storedLanguage;
        }
        super.attachBaseContext(LanguageHelper.applyLanguage(context, language));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_meal_detail);

        Bundle extras = getIntent().getExtras();
        // Requires extras carrying DAY from 1 up to the size of the plan list; DAY 3 selects the
        // third entry.
        dayNumber = extras.getInt("DAY");
        dietRepository = ((FitnessApplication) getApplicationContext()).storage;
        dietDays = dietRepository.loadDietPlans();
        setTitle(getString(R.string.txt_day) + " " + dayNumber);
        mealsList = findViewById(R.id.rc_meals);
        doneIcon = findViewById(R.id.img_meal_done);
        standardRadio = findViewById(R.id.rb_standard);
        vegetarianRadio = findViewById(R.id.rb_vegetarian);
        prefs = new AppPreferences(this);

        // Defaults to true when never saved, so the standard plan is preselected on a first visit.
        if (prefs.preferences.getBoolean("STANDARD_DIET", true)) {
            standardRadio.setChecked(true);
            vegetarianRadio.setChecked(false);
        } else {
            standardRadio.setChecked(false);
            vegetarianRadio.setChecked(true);
        }
        mealAdapter = new MealAdapter((Category) dietDays.get(dayNumber - 1));
        mealsList.setLayoutManager(new GridLayoutManager(this, 1));
        mealsList.setAdapter(mealAdapter);

        doneIcon.setOnClickListener(new MealDoneClickListener(this));
        // Registered after the initial setChecked calls, so setting the initial state does not
        // write the preference or reload the plan.
        standardRadio.setOnCheckedChangeListener(this);
        vegetarianRadio.setOnCheckedChangeListener(this);
        adBanner = findViewById(R.id.adView);
        // Hidden up front and left hidden here whether or not an ad is requested.
        adBanner.setVisibility(View.GONE);
        if (prefs.shouldShowAds() && prefs.isSplashOk()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adBanner.loadAd(adRequest);
            adBanner.setAdListener(new MealDetailAdListener(this));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    // region Adapter
    public final class MealAdapter extends RecyclerView.Adapter {

        /**
         * Replaced in onCheckedChanged when the diet choice changes.
         */
        public Category dayPlan;

        public MealAdapter(Category category) {
            this.dayPlan = category;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_item_layout, null);
            return new MealViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            // One row per meal in the day's plan.
            return dayPlan.items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MealViewHolder holder = (MealViewHolder) viewHolder;
            // Only positions 0 to 3 get an icon; later positions keep whatever the layout or an
            // earlier bind left in the view.
            switch (position) {
                case 0:
                    holder.iconView.setImageResource(R.drawable.ic_breakfast);
                    break;
                case 1:
                    holder.iconView.setImageResource(R.drawable.ic_snack);
                    break;
                case 2:
                    holder.iconView.setImageResource(R.drawable.ic_lunch);
                    break;
                case 3:
                    holder.iconView.setImageResource(R.drawable.ic_dinner);
                    break;
                default:
                    break;
            }
            holder.nameView.setText(dayPlan.items.get(position).title);
            // Joins the tags into lines prefixed with "-": tags ["Oats", "Milk"] become
            // "-Oats\n-Milk\n".
            String tagText = "";
            for (int i = 0; i < dayPlan.items.get(position).tags.size(); i++) {
                tagText = tagText + "-" + dayPlan.items.get(position).tags.get(i) + "\n";
            }
            holder.recipesView.setText(tagText);
        }

        public final class MealViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView, recipesView;
            public ImageView iconView;

            /**
             * Looks up the views once per holder so that binding does not search again.
             */
            public MealViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.img_icon_meal);
                nameView = itemView.findViewById(R.id.txt_meal_name);
                recipesView = itemView.findViewById(R.id.txt_recipes);
            }
        }

    }

    /**
     * Both radios register here, but only changes to rb_standard are acted on, and its new checked
     * state becomes the standard-diet preference.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.rb_standard) {
            if (isChecked) {
                prefs.setStandardDiet(true);

            } else {
                prefs.setStandardDiet(false);
            }

            // The plan list is reloaded after the preference is written, and the adapter is
            // pointed at the same day's entry in the new list.
            dietDays = dietRepository.loadDietPlans();
            mealAdapter.dayPlan = (Category) dietDays.get(dayNumber - 1);
            mealAdapter.notifyDataSetChanged();
        }
    }

}
