/*
 * Shows weekly shopping lists in a tabbed pager. attachBaseContext applies the stored language
 * before anything else runs. onCreate loads two lists of product batches from the application's
 * DataLoader and builds a five-page ProductPagerAdapter. Each page gets the same-position entry
 * from both lists as arguments for a ShoppingListFragment. The last viewed page is restored from
 * the "PAGER_SAVED" preference, and a PagerSaveListener built with this activity is then attached
 * to the pager.
 */
package com.velnevio.muaythaitrainer.activity.ui.diet;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

import app.data.AppPreferences;
import app.data.DataLoader;
import app.data.LanguageHelper;
import app.model.Batch;

import ui.ShoppingListFragment;

import shopping.PagerSaveListener;

public class ShoppingListActivity extends AppCompatActivity {

    /**
     * Filled from getProductBatches(true), while vegetarianProducts comes from
     * getProductBatches(false); getItem indexes both by page position.
     */
    public ArrayList<Batch> standardProducts;
    public ArrayList<Batch> vegetarianProducts;

    public AppPreferences preferences;

    public DataLoader productRepository;

    public ViewPager viewPager;
    public TabLayout   tabLayout;

    /**
     * An empty stored language falls back to the device language, a two-letter one is used as it
     * is, and a longer value keeps its first two characters, so "en_US" becomes "en".
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before the activity has a usable context of its own, so
        // preferences are read through the incoming base context.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = prefs.getString("ST_LANGUAGE", "");
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        } else if (language.length() > 2) {
            language = language.substring(0, 2);
        }
        // The context returned by LanguageHelper.applyLanguage becomes the activity's base
        // context, so resources such as page titles resolve in that language.
        super.attachBaseContext(LanguageHelper.applyLanguage(newBase, language));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);

        // get data from shared preferences
        preferences = new AppPreferences(ShoppingListActivity.this);

        // get data repository
        productRepository = ((FitnessApplication) getApplicationContext()).storage;

        // Both views come from activity_shopping_list, so these lookups must follow setContentView
        // or they return null.
        viewPager = findViewById(R.id.vp_products);
        tabLayout = findViewById(R.id.tab_products);

        standardProducts = productRepository.getProductBatches(true);
        vegetarianProducts =  productRepository.getProductBatches(false);

        final ProductPagerAdapter pagerAdapter = new ProductPagerAdapter(this.getSupportFragmentManager());
        // The adapter is set before setupWithViewPager, so the tabs are created from getPageTitle
        // for all five pages.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Defaults to page 0, the first week, when nothing has been saved yet.
        final int savedPage = preferences.prefs.getInt("PAGER_SAVED", 0);
        viewPager.setCurrentItem(savedPage, true);
        // Attached only after the saved page has been restored.
        viewPager.addOnPageChangeListener(new PagerSaveListener(this));
    }
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration, including the locale set in attachBaseContext,
        // over the override but keeps the override's uiMode. A null override is passed to super
        // unchanged.
        if (overrideConfiguration != null) {

            // save mode
            final int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());

            // set 'old' mode to new overrideConfiguration
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
    /**
     * Five pages, one per week. Titles are numbered from 1: position 0 gives "<txt_week_count> 1"
     * and position 4 gives "<txt_week_count> 5".
     */
    public final class ProductPagerAdapter extends FragmentPagerAdapter {

        public ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(R.string.txt_week_count) + " " + (position + 1);
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the end of either list throws IndexOutOfBoundsException. Both lists
            // need at least as many entries as getCount() returns.
            Batch standardProduct = standardProducts.get(position);
            Batch vegetarianProduct = vegetarianProducts.get(position);
            Fragment shoppingListFragment = new ShoppingListFragment();

            Bundle bundle = new Bundle();
            // Each fragment receives the standard and vegetarian batch for the same week through
            // its arguments under these two keys.
            bundle.putParcelable("STANDARD_PRODUCT", standardProduct);
            bundle.putParcelable("VEGETARIAN_PRODUCT", vegetarianProduct);
            shoppingListFragment.setArguments(bundle);
            return shoppingListFragment;
        }
    }
}
