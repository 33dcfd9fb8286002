/*
 * Shows a 30-day diet plan as a three-column grid of day cells, with a progress bar and a count of
 * days left. Each day's completion is a stored boolean under "IS_DONE_DIET" plus the day number.
 * onCreate counts these flags once for the progress display, and the adapter reads them again for
 * each cell. Tapping a cell opens MealDetailActivity for that day, and the shopping list button
 * opens ShoppingListActivity. onRestart finishes and relaunches the activity, so coming back from
 * another screen rebuilds everything.
 */
package com.velnevio.muaythaitrainer.activity.ui.diet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import app.data.AppPreferences;
import app.data.LanguageHelper;
import app.diet.DietAdListener;
import app.diet.ResetDietDialogListener;

public class DietActivity extends AppCompatActivity {

    @BindView(R.id.rc_diet) public RecyclerView mMealRc;
    @BindView(R.id.img_banner) public ImageView mBanner;
    @BindView(R.id.plan_progressBar) public ProgressBar mProgressDiet;
    @BindView(R.id.tv_program_progress) public TextView mProgressTxt;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    /**
     * Computed once in onCreate; it is refreshed only when onRestart relaunches the screen.
     */
    public int completedDays;
    public DietAdapter adapter;
    public AppPreferences prefs;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void attachBaseContext(Context context) {
        SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        String language = sharedPreferences.getString("ST_LANGUAGE", "");
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        } else if (language.length() > 2) {
            language = language.substring(0, 2);
        }
        super.attachBaseContext(LanguageHelper.applyLanguage(context, language));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = new AppPreferences(this);
        int count = 0;
        // Counts the stored flags for keys 0 through 30, while the cells read keys 1 to 30, that
        // is, position plus one.
        for (int i = 0; i <= 30; i++) {
            if (prefs.preferences.getBoolean("IS_DONE_DIET" + i, false)) {
                count++;
            }
        }
        completedDays = count;
        Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/images/diet_banner.jpg")).into(mBanner);
        adapter = new DietAdapter();
        mMealRc.setLayoutManager(new GridLayoutManager(this, 3));
        mMealRc.setAdapter(adapter);
        mMealRc.setNestedScrollingEnabled(false);
        // The maximum matches the adapter's 30 items; with 12 days done the bar shows 12 of 30 and
        // the text reads "18" followed by the days-left string.
        mProgressDiet.setMax(30);
        mProgressDiet.setProgress(completedDays);
        mProgressTxt.setText(new StringBuilder("").append(30 - completedDays).append(" ").append(getString(R.string.txt_day_left)).toString());
        // Offered only when exactly 30 days are counted; what OK does is left to
        // ResetDietDialogListener.
        if (30 == completedDays) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Finish!!!\nAre you want to reset?");
            builder.setPositiveButton(getString(R.string.OK), new ResetDietDialogListener(this));
            builder.setNegativeButton(getString(R.string.txt_cancel), null);
            builder.show();
        }
        // Hidden up front; an ad is requested only when both preference checks pass.
        mAdBanner.setVisibility(View.GONE);
        if (prefs.shouldShowAds() && prefs.isSplashOk()) {
            AdRequest request = new AdRequest.Builder().build();
            this.mAdBanner.loadAd(request);
            this.mAdBanner.setAdListener(new DietAdListener(this));
        }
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

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_shopping_list})
    public void onClick() {
        startActivity(new Intent(DietActivity.this, ShoppingListActivity.class));
    }

    public final class DietAdapter extends RecyclerView.Adapter {

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root's XML layout params are not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_item_layout, null);
            return new DietViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            DietViewHolder holder = (DietViewHolder) viewHolder;
            // Positions are zero-based, so position 0 shows "Day 1" and reads flag
            // "IS_DONE_DIET1".
            holder.mDay.setText(getString(R.string.txt_day) + " " + (position + 1));
            if (prefs.preferences.getBoolean("IS_DONE_DIET" + (position + 1), false)) {
                holder.mIconDone.setVisibility(View.VISIBLE);
                holder.bg.setBackgroundResource(R.drawable.background_diet_done);
            } else {
                holder.mIconDone.setVisibility(View.INVISIBLE);
                holder.bg.setBackgroundResource(R.drawable.background_diet_none);
            }
        }

        @Override
        public final int getItemCount() {
            // The plan length is fixed at 30 and does not depend on stored data.
            return 30;
        }

        public class DietViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_diet_day) public TextView mDay;
            @BindView(R.id.rl_diet) public View bg;
            @BindView(R.id.img_diet_done) public ImageView mIconDone;

            public DietViewHolder(View itemView) {
                super(itemView);
                // Binds this holder's fields to the views inside one grid cell.
                ButterKnife.bind(this, itemView);
            }

            @OnClick({R.id.rl_diet})
            public void onClick(View view) {
                Context context = DietActivity.this;
                // The first cell sends DAY 1, because the zero-based position is increased by one;
                // MealDetailActivity subtracts one again to index its list.
                int position = getAdapterPosition();
                Intent intent = new Intent(context, MealDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("DAY", position + 1);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

        }
    }

    /**
     * Finishing and restarting with the same intent rebuilds the counts and cells, so changes made
     * on the meal screen show on return.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
