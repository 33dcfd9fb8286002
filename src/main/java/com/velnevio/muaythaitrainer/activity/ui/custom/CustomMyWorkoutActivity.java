/*
 * Shows a plan's days and their exercises as an expandable, draggable list and lets the user edit,
 * copy and save them. onCreate takes the plan from the intent's PLAN parcel when CUSTOM_ID is at
 * most 0. Otherwise it reads the plan from the my_workout table. It then copies the plan's stored
 * days into workoutData, which the adapter renders. Edits arrive through onWorkoutEdited and
 * onActivityResult, and both write into workoutData at selectedDay, so the selection fields must
 * already point at the target. When the intent has no extras, no list is built.
 */
package com.velnevio.muaythaitrainer.activity.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.DialogEditWorkout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import app.customworkout.BannerAdListener;
import app.customworkout.WorkoutItemClickListener;
import app.workout.WorkoutData;
import app.workout.adapter.WorkoutEditAdapter;

import java.util.ArrayList;
import java.util.Locale;

import app.model.ItemList;
import app.model.Course;

import app.data.DataLoader;
import app.data.LanguageHelper;
import app.data.AppPreferences;
import app.data.WorkoutDatabase;

public class CustomMyWorkoutActivity extends AppCompatActivity implements DialogEditWorkout.OnActionListener {
    @BindView(R.id.rc_custom_workout)
    public RecyclerView mRecyclerView;
    @BindView(R.id.adView)
    public AdView mAdBanner;

    /**
     * The days the adapter renders; every edit changes this object in place and then notifies the
     * adapter.
     */
    public WorkoutData workoutData;

    /**
     * Days loaded from storage by plan name, then copied into workoutData.days.
     */
    public ArrayList planItems;
    public ArrayList exercises;
    public DataLoader storage;
    public WorkoutDatabase workoutDatabase;
    public WorkoutEditAdapter mAdapter;
    public int customId;
    public Course plan;
    /**
     * Starts false, is flipped by the save menu item and is passed to the adapter as its editable
     * flag.
     */
    public boolean editMode = false;
    /**
     * Set in onCreateOptionsMenu and hidden while editMode is true.
     */
    public MenuItem menuCopy;
    /**
     * selectedDay indexes workoutData.days and selectedItem indexes that day's items.
     */
    public int selectedDay;
    public int selectedItem;
    public int currentDay;
    public Bundle bundle;

    /**
     * Same language rule as the other screens. An empty stored value uses the device language, and
     * a longer one than two characters is cut to two.
     */
    @Override
    public final void attachBaseContext(Context base) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        String savedLang = prefs.getString("ST_LANGUAGE", "");
        String langCode = savedLang.isEmpty()
            ? Locale.getDefault().getLanguage()
            : savedLang.length() > 2 ? savedLang.substring(0, 2) : savedLang;
        // Menu titles and other resources loaded later resolve in the language applied here.
        super.attachBaseContext(LanguageHelper.applyLanguage(base, langCode));
    }

    @Override
    public final void onWorkoutEdited(ItemList.Point point) {
        // Replaces the item in place. For example, selectedDay 2 and selectedItem 0 swap the first
        // item of the third day for the edited point.
        ItemList day = workoutData.days.get(selectedDay);
        day.items.set(selectedItem, point);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Only RESULT_OK results with request code 1212 are handled; any other result is ignored.
        if (result == RESULT_OK && request == 1212) {
            ArrayList<Integer> listIds = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            if (listIds != null && listIds.size() > 0) {
                for (Integer id : listIds) {
                    ItemList.Point point = new ItemList.Point();
                    // The picked id goes into startX and 30 into startY for each new point.
                    point.startX = id;
                    point.startY = 30;
                    // Picks go to selectedDay, the day whose "+" opened the picker.
                    ItemList day = workoutData.days.get(selectedDay);
                    // The index is the day's current size, so each point is appended: a day with 4
                    // items receives three picks at indexes 4, 5 and 6.
                    point.index = day.items.size();
                    day.items.add(point.index, point);
                }
                // A single refresh after the loop covers all the added points.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bundle = getIntent().getExtras();
        workoutDatabase = ((FitnessApplication) getApplicationContext()).workoutDatabase;
        currentDay = 0;
        if (bundle != null) {
            customId = bundle.getInt("CUSTOM_ID");
            storage = ((FitnessApplication) getApplicationContext()).storage;
            // When CUSTOM_ID is absent, getInt returns 0, so the PLAN parcel is used.
            if (customId <= 0) {
                plan = bundle.getParcelable("PLAN");
            } else {
                // Load the saved custom plan from the database
                Course course = new Course();
                try {
                    // Looks up the single custom plan row by its numeric id.
                    Cursor cursor = workoutDatabase.database.rawQuery("select * from my_workout where id =" + customId, null);
                    // With no matching row, or after an exception, plan is still assigned, either
                    // a default Course or one filled up to the failing column.
                    if (cursor.moveToFirst()) {
                        course.setCourseName(cursor.getString(cursor.getColumnIndex("name")));
                        course.setPlanName(cursor.getString(cursor.getColumnIndex("plan")));
                        course.setCourseId(cursor.getInt(cursor.getColumnIndex("id")));
                        course.setTotalCount(cursor.getInt(cursor.getColumnIndex("total")));
                        course.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));
                        course.setCourseType(3);
                        course.useCustomLevel();
                        course.setPremiumLevel(0);
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                plan = course;
            }
            exercises = storage.getExercises();
            // The days are looked up by the plan's plan name, so for a custom plan the row's
            // "plan" column chooses which stored days load.
            planItems = storage.getPlanDays(plan.getPlanName());
            workoutData = new WorkoutData();
            // Cleared first so that workoutData holds only the stored days of this plan.
            workoutData.days.clear();
            workoutData.days.addAll(planItems);
            DraggableItemAnimator itemAnimator = new DraggableItemAnimator();
            RecyclerViewDragDropManager dragDropManager = new RecyclerViewDragDropManager();
            // No saved state is passed, so all groups start in the expanded state set on the next
            // line.
            RecyclerViewExpandableItemManager expandableItemManager = new RecyclerViewExpandableItemManager(null);
            expandableItemManager.setDefaultGroupsExpandedState(true);
            mAdapter = new WorkoutEditAdapter(this, workoutData, expandableItemManager, exercises, editMode);
            // set the item click listener
            mAdapter.listener = new WorkoutItemClickListener(this);
            // Wrapping order is drag-drop wrapper around expandable wrapper around mAdapter. Each manager
            // may wrap once and attach to one RecyclerView, and any breach throws.
            // This outermost wrapper is what the RecyclerView displays.
            RecyclerView.Adapter wrappedAdapter = dragDropManager.createWrappedAdapter(expandableItemManager.createWrappedAdapter(mAdapter));
            this.mRecyclerView.setAdapter(wrappedAdapter);
            // Both managers attach only after the wrapped adapter is set on the RecyclerView.
            this.mRecyclerView.setItemAnimator(itemAnimator);
            dragDropManager.attachRecyclerView(this.mRecyclerView);
            expandableItemManager.attachRecyclerView(this.mRecyclerView);
        }
        // ADS
        this.mAdBanner.setVisibility(View.GONE);
        // The banner starts hidden whatever the ad settings; a load is requested only when both ad
        // checks pass.
        if (AppPreferences.getInstance(this).shouldShowAds() && AppPreferences.getInstance(this).isSplashOk()) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            this.mAdBanner.loadAd(adRequest);
            this.mAdBanner.setAdListener(new BannerAdListener(this));
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration, which already carries the language from
        // attachBaseContext, and then restores only the override's uiMode. The override therefore
        // changes the night mode and nothing else.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_workout, menu);
        // Kept so that the save branch can hide and show the copy action.
        menuCopy = menu.findItem(R.id.action_copy_to_all);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up button acts as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_copy_to_all) {
            // copy all
            for (int day = 1; day < workoutData.days.size(); day++) {
                workoutData.days.get(day).items.clear();
                for (ItemList.Point point : workoutData.days.get(0).items) {
                    workoutData.days.get(day).addItem(point.clone());
                }
            }
            mAdapter.notifyDataSetChanged();
            return true;
        } else if (id != R.id.action_save) {
            // Any item other than home, copy and save goes to the default handling.
            return super.onOptionsItemSelected(item);
        } else {
            // First press: editMode turns true, the copy action hides, the title becomes txt_edit
            // and the plan is saved under its plan name. Second press: editMode turns false, the
            // copy action returns and the title becomes rp_save.
            editMode = !editMode;
            if (editMode) {
                menuCopy.setVisible(false);
                item.setTitle(R.string.txt_edit);

                // Save the edited plan
                storage.savePlan(this.plan.getPlanName(), workoutData.getDays());
                String msg = "Update plan " + plan.getCourseName();
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            } else {
                menuCopy.setVisible(true);
                item.setTitle(R.string.rp_save);
            }
            // The adapter reads this flag on the redraw that follows.
            mAdapter.editable = editMode;
            mAdapter.notifyDataSetChanged();
            return true;
        }
    }
}
