/*
 * Shows one training course as a list of days with progress, and lets the user join, leave, reset
 * or start the next day. onCreate binds the views and calls loadPlan. loadPlan reads the course
 * from the "PLAN" extra, checks main_program for a join row, reads the days and stored progress,
 * then fills the header, bar, button label and list. Starting a day sets needRefresh, so onResume
 * reloads on return. isJoined decides the button label, the menu title and whether days may start;
 * course type 3 skips the join requirement.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.ui.custom.CustomMyWorkoutActivity;
import com.velnevio.muaythaitrainer.custom.ExpandableTextView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import app.workout.listeners.ProgramJoinClickListener;
import app.workout.listeners.ProgramLeaveClickListener;
import app.workout.listeners.ProgramBannerAdListener;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Locale;

import app.workout.adapter.DayListAdapter;
import app.model.ItemList;
import app.model.Course;

import app.data.LanguageHelper;
import app.data.AppPreferences;
import app.data.WorkoutDatabase;

public class ProgramActivity extends AppCompatActivity implements DayListAdapter.ProgramListener {
    /**
     * These are the day entries from storage, each cast to ItemList when started. A day whose
     * items list is empty opens RestTimeActivity instead of the preview.
     */
    public ArrayList days;
    /**
     * Stored progress for the course. It is used both as the number of days done (progress bar,
     * days left) and as the zero-based index of the day the go-to button starts.
     */
    public int dayNumber;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.btn_goto)
    public Button mBtnGoto;
    /**
     * Size of days; it also sets the progress bar maximum.
     */
    public int dayCount;
    @BindView(R.id.tv_program_progress)
    public TextView mPlanCount;
    @BindView(R.id.plan_progressBar)
    public ProgressBar mPlanProgress;
    @BindView(R.id.txt_program_description)
    public ExpandableTextView mProgramDescription;
    @BindView(R.id.rc_program)
    public RecyclerView mRcProgram;
    public MenuItem menuAddPlan;
    /**
     * Set just before a day screen starts. onResume clears it and reloads, so progress saved by
     * that screen shows up.
     */
    public boolean needRefresh;
    public Course plan;
    public AppPreferences prefs;
    /**
     * The launching intent's own extras bundle, reused with a DAY_NUMBER entry added to launch day
     * screens, so those screens also receive the "PLAN" extra.
     */
    public Bundle intentExtras;
    /**
     * True once a main_program row exists for this course; loadPlan reads it, and joining through
     * the button or the menu sets it.
     */
    public boolean isJoined;

    public ProgramActivity() {
        super();
        this.needRefresh = false;
        this.isJoined = false;
    }

    /**
     * Wraps the context through LanguageHelper.applyLanguage with the language stored under
     * ST_LANGUAGE, before the superclass attaches it.
     */
    @Override
    public final void attachBaseContext(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        // An empty stored value falls back to the device language. Longer values than two
        // characters are cut to two, so "en_US" becomes "en".
        if(language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        else if (language.length() > 2) {
            language = language.substring(0, 2);
        }

        super.attachBaseContext(LanguageHelper.applyLanguage(context, language));
    }

    /**
     * Rebuilds all course state and views. It runs from onCreate after ButterKnife.bind, because
     * it writes to the bound views, and again from onResume after a day screen. Any exception, for
     * example a missing "PLAN" extra leaving plan null, is printed and ends the rest of the setup.
     */
    public final void loadPlan() {
        try {
            this.prefs = new AppPreferences(this);
            Bundle extras = this.getIntent().getExtras();
            this.intentExtras = extras;
            if(extras != null) {
                this.plan = extras.getParcelable("PLAN");
            }

            WorkoutDatabase workoutDatabase = ((FitnessApplication)this.getApplicationContext()).workoutDatabase;
            int courseId = this.plan.getCourseId();
            // A course counts as joined when at least one main_program row holds its id in the
            // plan column; moveToFirst returns true only then.
            android.database.Cursor joined = workoutDatabase.database.rawQuery("select * from main_program where plan = " + courseId, null);
            this.isJoined = joined.moveToFirst();
            joined.close();
            this.days = ((FitnessApplication)this.getApplicationContext()).storage.getDays(this.plan.getPlanName());
            this.dayCount = this.days.size();
            this.dayNumber = this.prefs.getPlanProgress(this.plan.getCourseId());
            this.setTitle(this.plan.getCourseName().toUpperCase());
            this.mProgramDescription.setVisibility(View.GONE);
            this.mRcProgram.setLayoutManager(new LinearLayoutManager(this));
            this.mRcProgram.setNestedScrollingEnabled(false);
            DayListAdapter adapter = new DayListAdapter(this.days, this.dayNumber, this);
            this.mRcProgram.setAdapter(adapter);
            Glide.with(this.getApplicationContext()).load(Uri.parse("file:///android_asset/images/" + this.plan.getImageUrl())).into(this.mBanner);
            // Example: with 10 days and progress 3, the bar shows 3 of 10 and the label shows 7
            // followed by the day-left text; with progress 10 the label shows 0.
            this.mPlanProgress.setMax(this.dayCount);
            this.mPlanProgress.setProgress(this.dayNumber);
            this.mPlanCount.setText((this.dayCount - this.dayNumber) + " " + this.getString(R.string.txt_day_left));
            // There are three label cases. An unjoined course that is not type 3 shows the join
            // text. A course with days left shows the go-to and day texts plus the one-based next
            // day, so progress 3 shows day 4. Otherwise the label keeps its previous text.
            if(!this.isJoined && this.plan.getCourseType() != 3) {
                this.mBtnGoto.setText(this.getString(R.string.txt_join_program));
            }
            else if(this.dayNumber < this.days.size()) {
                StringBuilder label = new StringBuilder();
                label.append(this.getText(R.string.txt_go_to));
                label.append(" ");
                label.append(this.getString(R.string.txt_day));
                label.append(" ");
                label.append(this.dayNumber + 1);
                this.mBtnGoto.setText(label.toString());
            }

            // When progress has reached or passed the day count, the reset dialog opens at once,
            // on every load.
            if(this.dayNumber >= this.days.size()) {
                this.showResetDialog();
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The title joins the reset text and the course name. Cancel only closes the dialog, and OK
     * hands this activity to ProgramJoinClickListener.
     */
    public final void showResetDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        StringBuilder title = new StringBuilder();
        title.append(this.getString(R.string.reset_progress));
        title.append(" ");
        title.append(this.plan.getCourseName());
        dialogBuilder.setTitle(title.toString());
        dialogBuilder.setNegativeButton(this.getString(android.R.string.cancel), null);
        dialogBuilder.setPositiveButton(this.getString(android.R.string.ok), new ProgramJoinClickListener(this));
        dialogBuilder.show();
    }

    /**
     * Handles clicks routed from GotoClickListener. The first click on an unjoined course that is
     * not type 3 joins it: deleteProgram runs for the id before the insert, the label changes to
     * the go-to text, and invalidateOptionsMenu reruns onCreateOptionsMenu so the menu title
     * follows isJoined. Any other click starts the day at index dayNumber.
     */
    @OnClick(R.id.btn_goto)
    public void onClick() {
        if(!this.isJoined && this.plan.getCourseType() != 3) {
            this.isJoined = true;
            WorkoutDatabase workoutDatabase = ((FitnessApplication)this.getApplicationContext()).workoutDatabase;
            int courseId = this.plan.getCourseId();
            workoutDatabase.deleteProgram(courseId);
            ContentValues values = new ContentValues();
            values.put("plan", courseId);
            workoutDatabase.database.insert("main_program", null, values);
            this.mBtnGoto.setText(this.getString(R.string.txt_go_to));
            this.invalidateOptionsMenu();
            Toast.makeText(this, "Added program!", Toast.LENGTH_SHORT).show();
        }
        else {
            this.startDay(this.dayNumber);
        }
    }

    /**
     * Order matters here. ButterKnife.bind must fill the view fields before loadPlan writes to
     * them, and loadPlan sets the prefs that the ad check below reads.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_program);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.getDelegate().setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        this.loadPlan();
        this.mAdBanner = this.findViewById(R.id.adView);
        // The ad view stays GONE unless both preference checks pass; in that case the ad loads and
        // ProgramBannerAdListener receives this activity.
        this.mAdBanner.setVisibility(View.GONE);
        if(this.prefs.shouldShowAds() && this.prefs.isSplashOk()) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            this.mAdBanner.loadAd(requestBuilder.build());
            this.mAdBanner.setAdListener(new ProgramBannerAdListener(this));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home: {
                this.onBackPressed();
                return true;
            }
            // When the course is not joined, this joins it directly with the same
            // delete-then-insert as onClick and retitles the item. When it is joined, it asks for
            // confirmation and passes the removal to ProgramLeaveClickListener.
            // onCreateOptionsMenu hides this item for course type 3.
            case R.id.action_add_plan: {
                if(!this.isJoined) {
                    WorkoutDatabase workoutDatabase = ((FitnessApplication)this.getApplicationContext()).workoutDatabase;
                    int courseId = this.plan.getCourseId();
                    workoutDatabase.deleteProgram(courseId);
                    ContentValues values = new ContentValues();
                    values.put("plan", courseId);
                    workoutDatabase.database.insert("main_program", null, values);
                    Toast.makeText(this, "Added!!!", Toast.LENGTH_SHORT).show();
                    this.isJoined = true;
                    this.mBtnGoto.setText(this.getString(R.string.txt_go_to));
                    this.menuAddPlan.setTitle(this.getString(R.string.txt_remove_plan));
                }
                else {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setTitle(this.getString(R.string.txt_remove_plan));
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View contentView = inflater.inflate(R.layout.textview_content, null);
                    TextView messageView = contentView.findViewById(R.id.textView);
                    messageView.setText(this.getString(R.string.txt_alert_remove_plan));
                    dialogBuilder.setView(contentView);
                    dialogBuilder.setPositiveButton(this.getString(R.string.OK), new ProgramLeaveClickListener(this));
                    dialogBuilder.setNegativeButton(this.getString(R.string.txt_cancel), null);
                    dialogBuilder.show();
                }

                return true;
            }
            // Sends the current course as "PLAN" to CustomMyWorkoutActivity; onCreateOptionsMenu
            // always hides this item.
            case R.id.action_edit: {
                Intent intent = new Intent(this, CustomMyWorkoutActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", this.plan);
                intent.putExtras(bundle);
                this.startActivity(intent);
                return true;
            }
            case R.id.action_reset: {
                this.showResetDialog();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces a non-null override with the base context's configuration, which attachBaseContext
     * supplied, and keeps only the override's uiMode. As a result, the wrapped context's settings
     * other than uiMode survive the override. A null configuration passes through unchanged.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        if(configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(this.getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }

        super.applyOverrideConfiguration(configuration);
    }

    /**
     * Launches the screen for a day index. The checks run in order: nothing for an empty course, a
     * toast if the course still needs joining, RestTimeActivity for a day with no items, and
     * PreviewActivity otherwise. Both launches first set needRefresh and put the index into
     * intentExtras as DAY_NUMBER. An index at or past the end throws inside the try and is only
     * printed, so nothing starts.
     */
    public final void startDay(int dayIndex) {
        try {
            if(this.days.size() == 0) {
                return;
            }

            if(!this.isJoined && this.plan.getCourseType() != 3) {
                Toast.makeText(this, "Click join Program to workout", Toast.LENGTH_SHORT).show();
                return;
            }

            if(((ItemList)this.days.get(dayIndex)).items.size() == 0) {
                this.intentExtras.putInt("DAY_NUMBER", dayIndex);
                this.needRefresh = true;
                Intent restIntent = new Intent(this, RestTimeActivity.class);
                restIntent.putExtras(this.intentExtras);
                this.startActivity(restIntent);
                return;
            }

            this.needRefresh = true;
            Intent previewIntent = new Intent(this, PreviewActivity.class);
            this.intentExtras.putInt("DAY_NUMBER", dayIndex);
            previewIntent.putExtras(this.intentExtras);
            this.startActivity(previewIntent);
            return;
        }
        catch(Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * This runs again whenever invalidateOptionsMenu is called. plan is checked because it can
     * still be null if loadPlan failed, and the item title follows isJoined.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_week, menu);
        this.menuAddPlan = menu.findItem(R.id.action_add_plan);
        if(this.plan != null && this.plan.getCourseType() == 3) {
            this.menuAddPlan.setVisible(false);
        }

        if(this.isJoined) {
            this.menuAddPlan.setTitle(this.getString(R.string.txt_remove_plan));
        }
        else {
            this.menuAddPlan.setTitle(this.getString(R.string.txt_join_program));
        }

        menu.findItem(R.id.action_edit).setVisible(false);
        return true;
    }

    /**
     * Reloads only after a day screen was started, so progress saved there, such as by
     * RestTimeActivity's finish button, updates the bar, list and label.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if(this.needRefresh) {
            this.needRefresh = false;
            this.loadPlan();
        }
    }
}
