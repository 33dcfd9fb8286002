/*
 * Shows one day of a training course before it starts. The plan comes from the launching intent's
 * extras, and its exercises are listed through DemoAdapter backed by a WorkoutSession, along with
 * total duration and any saved progress. On creation it also queues background downloads for the
 * voice audio pack and any missing exercise videos, and it unpacks bundled videos from the assets
 * when the videos folder does not exist yet. It keeps the go button disabled until the video
 * download reports completion. Premium-only plans open an unlock dialog that a purchase or a
 * rewarded ad can close. Edits change the session's plan, are saved through the DataLoader when
 * edit mode is left, and the session's current plan is handed to the workout screen on start.
 */
package com.velnevio.muaythaitrainer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.premium.PremiumActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity;
import com.velnevio.muaythaitrainer.common.adapter.DemoAdapter;
import com.velnevio.muaythaitrainer.custom.CustomAppBarLayoutBehavior;
import com.velnevio.muaythaitrainer.custom.DialogEditWorkout;
import com.velnevio.muaythaitrainer.custom.ExpandableTextView;
import com.velnevio.muaythaitrainer.utils.DownloadAndUnzipWorker;
import com.velnevio.muaythaitrainer.utils.DownloadVideoWorker;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.AdManager;

import callbacks.AdCallback;

import ui.CancelListener;
import app.dialogs.DemoSwipeCallback;
import app.dialogs.PremiumDialog;

import workout.WorkoutSession;
import touch.DemoPresenter;

import app.data.AppPreferences;
import app.data.DataLoader;
import app.data.LanguageHelper;

import app.model.Course;
import app.model.ItemList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Implements the adapter, cancel, edit-dialog, premium-dialog and presenter callbacks so that all
 * of them come back to this screen, which owns the session and the list.
 */
@SuppressLint({"NonConstantResourceId", "DefaultLocale", "SetTextI18n"})
public class PreviewActivity extends AppCompatActivity implements DemoAdapter.DemoAdapterListener, CancelListener, DialogEditWorkout.OnActionListener, PremiumDialog.PremiumDialogListener, DemoPresenter {

    @BindView(R.id.app_bar)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.img_banner)
    public ImageView mBanner;

    @BindView(R.id.txt_program_description)
    public ExpandableTextView mProgramDescription;

    @BindView(R.id.tv_level)
    public TextView mPlanLevel;

    @BindView(R.id.tv_workout_intro)
    public TextView tvWorkoutIntro;

    @BindView(R.id.rc_demo)
    public RecyclerView mDemoRc;

    @BindView(R.id.txt_reset)
    public TextView mResetBtn;

    @BindView(R.id.cb_translate)
    public Switch mCbTranslate;

    @BindView(R.id.cb_x2)
    public Switch mCbX2;

    @BindView(R.id.progress_ready_bottom)
    public ProgressBar mProgressReady;

    @BindView(R.id.txt_start)
    public TextView mProgressTxt;

    @BindView(R.id.btn_goto)
    public View mGoBtn;

    @BindView(R.id.adView)
    public AdView mAdBanner;

    // Created only when the intent has extras. The menu actions, clicks and updateIntroAndProgress
    // all use it without a null check.
    public WorkoutSession workoutSession;
    public AppPreferences prefs;

    public Course plan;
    // Zero-based day index. It is shown as dayNumber + 1 and is also part of the saved-progress
    // key.
    public int dayNumber;
    // The launching intent's extras, reused as a carrier. PLAN_OBJECT, PROGRESS and PARENT are
    // added to it before it is forwarded to the next screen.
    public Bundle planExtras;

    // Kept from onCreateOptionsMenu so the edit toggle can show or hide the add and reset items.
    public Menu optionsMenu;
    public boolean editMode = false;
    public DemoAdapter demoAdapter;
    public ItemTouchHelper itemTouchHelper;

    // Position of the exercise being edited through the edit dialog
    public int exerciseIndex;

    // Stays null until a load succeeds, and is set back to null when a load fails. onWatchVideo
    // checks it before showing.
    public RewardedAd rewardedAd;
    // Taken from the application object. It supplies the session's data and receives the edited
    // plan as JSON when edit mode ends.
    public DataLoader planRepository;

    // Registered as a field so it exists before the activity starts. Any result, whatever its
    // code, re-runs updateIntroAndProgress; a purchase also closes the unlock dialog.
    public ActivityResultLauncher<Intent> premiumLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { updateIntroAndProgress(); if (prefs.isPremiumMember()) unlockTraining(); });

    // A stored language longer than two characters is cut to its first two, for example
    // "vi_VN" gives "vi". A two-character value is used as it is, and an empty one falls back to
    // the device language.
    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = sharedPreferences.getString("ST_LANGUAGE", "");
        if (!lang.isEmpty() && lang.length() > 2) {
            lang = lang.substring(0, 2);
        } else if (lang.isEmpty()) {
            lang = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LanguageHelper.applyLanguage(newBase, lang));
    }

    // Number of exercises already done for this course and day, read in updateIntroAndProgress and
    // passed on as PROGRESS by gotoWorkout.
    public int savedProgress = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which treats it as
        // back.
        actionBar.setDisplayHomeAsUpEnabled(true);

        prefs = new AppPreferences(this);
        planExtras = getIntent().getExtras();
        // Without extras, none of the plan setup below runs, and plan, workoutSession and
        // demoAdapter stay null. Only the banner ad code after this block runs.
        if (planExtras != null) {
            plan = planExtras.getParcelable("PLAN");
            dayNumber = planExtras.getInt("DAY_NUMBER");
            mProgramDescription.setVisibility(View.GONE);

            planRepository = ((FitnessApplication)getApplicationContext()).getDataLoader();
            // The banner image is read from the app's assets under images/, using the plan's image
            // name.
            Glide.with(this).load(Uri.parse("file:///android_asset/images/" + plan.getImageUrl())).into(mBanner);
            // Course types 1 and 3 show a day label, so dayNumber 0 shows the txt_day text
            // followed by " 1". Type 2 shows the level label instead, and any other type leaves
            // the view as inflated.
            if (plan.getCourseType() == 1 || plan.getCourseType() == 3) {
                mPlanLevel.setText(getString(R.string.txt_day) + (" " + (dayNumber + 1)));
            } else if (plan.getCourseType() == 2) {
                mPlanLevel.setText(plan.getLevelLabel());
            }
            setTitle(plan.getCourseName().toUpperCase());
            workoutSession = new WorkoutSession(planRepository);
            // The session must hold the day's plan before the adapter is built, because the
            // adapter reads its rows from the session.
            workoutSession.setPlan(plan.getPlanName(), dayNumber);

            demoAdapter = new DemoAdapter(this, this, this, workoutSession);

            DemoSwipeCallback touchHelperCallback = new DemoSwipeCallback(demoAdapter);

            itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
            // The swipe callback wraps the adapter, so touch gestures on the list act on the
            // adapter's data.
            itemTouchHelper.attachToRecyclerView(mDemoRc);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            mDemoRc.addItemDecoration(dividerItemDecoration);
            // A grid with a span count of 1 lays the exercises out in a single column.
            mDemoRc.setLayoutManager(new GridLayoutManager(this, 1));
            demoAdapter.setTranslateName(prefs.isTranslateName());
            demoAdapter.notifyDataSetChanged();
            mDemoRc.setAdapter(demoAdapter);
            // Nested scrolling stays off outside edit mode; entering edit mode turns it on and
            // leaving turns it off again.
            mDemoRc.setNestedScrollingEnabled(false);

            updateIntroAndProgress();
            // A premium-only plan for a non-member opens the unlock dialog under the tag
            // "UnlockTraining", which unlockTraining later looks up. A rewarded ad starts loading
            // as a second way to unlock.
            if (plan.getPremiumLevel() == 1 && !prefs.isPremiumMember()) {
                PremiumDialog premiumDialog = new PremiumDialog();
                premiumDialog.show(getSupportFragmentManager(), "UnlockTraining");
                initRewardedVideoAd(new AdRequest.Builder().build());
            } else {
                updateIntroAndProgress();
                // The interstitial is preloaded only when ads are allowed, the splash flag is set
                // and the remote-config key "inter_start" is true. gotoWorkout and reset show it
                // only if it has loaded.
                if(prefs.shouldShowAds() && prefs.isSplashOk() && FirebaseRemoteConfig.getInstance().getBoolean("inter_start")) {
                    AdManager.getInstance().loadInterstitial(this, new AdCallback());
                }
            }

            mCbX2.setOnCheckedChangeListener((compoundButton, b) -> {
                // Checking the switch doubles the session's multiplier, and unchecking restores 1.
                // The totals and every row are then redrawn.
                workoutSession.setWeightMultiplier(b ? 2 : 1);
                updateIntroAndProgress();
                demoAdapter.notifyDataSetChanged();
            });
            // The switch state is set before its listener is attached, so this initial setChecked
            // does not write the preference back.
            if (prefs.isTranslateName()) {
                mCbTranslate.setChecked(true);
            } else {
                mCbTranslate.setChecked(false);
            }
            mCbTranslate.setOnCheckedChangeListener((compoundButton, b) -> {
                prefs.setTranslateName(b);
                demoAdapter.setTranslateName(b);
                demoAdapter.notifyDataSetChanged();
            });

            File internalDir = getFilesDir();
            // With language "en" and gender 0 the path is audio/en/male, and any other gender
            // gives audio/en/female.
            String audioPath = "audio/" + getLanguageCode() + (prefs.getGender() == 0 ? "/male" : "/female");

            File audioFile = new File(internalDir, audioPath);
            // If that folder is missing, a DownloadAndUnzipWorker is queued, tagged "Sync", for
            // the host's /audio/en/male.zip into audio/en. Its result is not observed here, and
            // the go button does not wait for it.
            if (!audioFile.exists()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("audio_url", prefs.getDownloadHost() + "/audio/" + getLanguageCode() + (prefs.getGender() == 0 ? "/male.zip" : "/female.zip"));
                map.put("destination_folder", "audio/"+getLanguageCode());
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadAndUnzipWorker.class).addTag("Sync");
                Data data = new Data.Builder().putAll(map).build();
                builder.setInputData(data);
                OneTimeWorkRequest request = builder.build();
                WorkManager workManager = WorkManager.getInstance(this);
                workManager.enqueue(request);
            }

            internalDir = getFilesDir();
            File videosDir = new File(internalDir, "videos");
            // The folder is created before unpacking. Zip entries are written relative to the
            // files directory root, not inside the new folder.
            if (!videosDir.exists()) {
                videosDir.mkdirs();
                String destinationDir = getFilesDir().getPath();

                try {
                    InputStream inputStream = getAssets().open("videos.zip");
                    File destinationFile = new File(destinationDir);
                    if (!destinationFile.exists()) {
                        destinationFile.mkdirs();
                    }
                    ZipInputStream zipIn = new ZipInputStream(inputStream);
                    ZipEntry entry;
                    while ((entry = zipIn.getNextEntry()) != null) {
                        File entryFile = new File(destinationDir, entry.getName());

                        // Each entry's canonical path must start with the destination's canonical
                        // path. An entry that resolves outside it throws, and the catch below
                        // stops the loop there, while files already written stay.
                        String targetDirResolved = new File(destinationDir).getCanonicalPath();
                        if (!entryFile.getCanonicalPath().startsWith(targetDirResolved)) {
                            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", destinationDir));
                        }

                        // File entries are copied in 1024-byte chunks until read returns -1.
                        // Directory entries are only created.
                        if (!entry.isDirectory()) {
                            FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                            byte[] buffer = new byte[1024];
                            int bytesRead;
                            while ((bytesRead = zipIn.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, bytesRead);
                            }
                            fileOutputStream.close();
                        } else {
                            entryFile.mkdirs();
                        }
                        zipIn.closeEntry();
                    }
                } catch (Exception e) {
                    // Any failure while unpacking is only printed, and onCreate continues with the
                    // video check.
                    e.printStackTrace();
                }
            }

            // Each exercise needs the folder videos/video_<startX>, for example startX 12 gives
            // video_12. Missing ones are added to urls and paths at the same index, so the two lists
            // stay parallel.
            List<ItemList.Point> pointList = workoutSession.getCurrentWorkoutPlan().items;
            List<String> urls = new ArrayList<>();
            List<String> paths = new ArrayList<>();
            for (ItemList.Point point : pointList) {
                String name = "video_" + point.startX;
                String folderAssets = "videos/" + name;
                File folderFile = new File(getFilesDir(), folderAssets);
                if (!folderFile.exists()) {
                    // Each download URL is the host followed by /videos/video_<startX>, and its
                    // target path is the absolute files-directory folder checked just above.
                    String currentUrl = prefs.getDownloadHost() + "/videos/" + name;
                    urls.add(currentUrl);
                    paths.add(getFilesDir() + "/videos/" +name);
                }
            }

            // The go button stays disabled until the worker reports a "Progress" value equal to
            // the number of missing videos. For example, with 3 missing it is enabled only at
            // Progress 3, or when the work has succeeded (its progress is cleared then). These bar
            // values are set after updateIntroAndProgress and replace the ones it set.
            if (!urls.isEmpty()) {
                // Both lists are turned into String arrays because WorkManager Data stores arrays,
                // not lists. The worker reads them back under URL_LIST and FILE_PATH_LIST.
                final String[] urlArray = new String[urls.size()];
                final String[] pathArray = new String[urls.size()];
                urls.toArray(urlArray);
                paths.toArray(pathArray);

                HashMap<String, Object> map = new HashMap<>();
                map.put("URL_LIST", urlArray);
                map.put("FILE_PATH_LIST", pathArray);

                Data data = new Data.Builder().putAll(map).build();
                OneTimeWorkRequest downloadFileWorkRequest =
                        new OneTimeWorkRequest.Builder(DownloadVideoWorker.class).setInputData(data).build();
                mProgressReady.setMax(urls.size());
                // info ready button
                mGoBtn.setEnabled(false);

                WorkManager workManager = WorkManager.getInstance(this);
                workManager.enqueue(downloadFileWorkRequest);
                // The observer is bound to this activity's lifecycle, so progress updates stop
                // once the screen is destroyed.
                WorkManager.getInstance(this).getWorkInfoByIdLiveData(downloadFileWorkRequest.getId())
                        .observe(this,
                                workInfo -> {
                                    if (workInfo != null) {
                                        int progress = workInfo.getState() == WorkInfo.State.SUCCEEDED ? urls.size() : workInfo.getProgress().getInt("Progress", 0);
                                        mProgressReady.setProgress(progress);

                                        if (progress == urls.size()) {
                                            // The ready label is English unless the stored
                                            // language is exactly "vi".
                                            String stringProgressReady = "info ready";
                                            if (prefs.getLanguage().equals("vi")) {
                                                stringProgressReady = "Thông tin sẵn sàng";
                                            }
                                            mProgressTxt.setText(stringProgressReady);
                                            mGoBtn.setEnabled(true);
                                        }
                                    }
                                });
            } else {
                // When no video is missing the bar is shown full and the go button keeps its
                // enabled state.
                mProgressReady.setMax(100);
                mProgressReady.setProgress(100);
            }
        }
        // The banner is looked up again and hidden for every launch, even one without extras. It
        // appears only after an ad has actually loaded.
        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        if(prefs.shouldShowAds() && prefs.isSplashOk()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdBanner.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The incoming override is replaced by the base context's configuration, which carries
        // what attachBaseContext applied, while the requested uiMode is kept. This way a
        // night-mode change does not drop the language set earlier.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        optionsMenu = menu;
        return true;
    }

    // Gives the language part of the audio paths. A stored value whose Locale language contains
    // "zh" is returned from the Locale before any trimming. A longer value such as "vi_VN" is cut
    // to "vi". An empty value falls back to the device language, which is returned whole when it
    // has at most two characters.
    public String getLanguageCode() {
        String lang = prefs.getLanguage();
        Locale locale = new Locale(lang);
        if (locale.getLanguage().contains("zh")) {
            return locale.getLanguage();
        }

        if (lang.isEmpty() || lang.length() <= 2) {
            lang = Locale.getDefault().getLanguage();
            if (lang.isEmpty() || lang.length() <= 2) {
                return lang;
            }
        }
        return lang.substring(0, 2);
    }

    private void initRewardedVideoAd(AdRequest adRequest) {
        // The load runs only for a locked premium plan with the splash flag set. The same
        // condition opens the dialog in onCreate, apart from the splash flag.
        if(prefs.isSplashOk() && !prefs.isPremiumMember() && plan.getPremiumLevel() == 1) {
            RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    rewardedAd = ad;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    rewardedAd = null;
                }
            });
        }
    }

    @Override
    public void onGoPremium() {
        Intent intent = new Intent(this, PremiumActivity.class);
        premiumLauncher.launch(intent);
    }

    // A purchase or an earned reward lifts the lock: the unlock dialog closes.
    public void unlockTraining() {
        // The lookup returns null once the dialog has already been dismissed, so a second unlock
        // does nothing.
        PremiumDialog premiumDialog = (PremiumDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        if (premiumDialog != null) {
            premiumDialog.dismiss();
        }
    }

    @Override
    public void onWatchVideo() {
        // The ad is null while its load is still running, after a failed load, or when no load was
        // started. Only an earned reward refreshes the screen and closes the dialog.
        if(rewardedAd != null) {
            rewardedAd.show(PreviewActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    updateIntroAndProgress();
                    unlockTraining();
                }
            });
        }else {
            Toast.makeText(this, "Can not load video", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick
    public void gotoWorkout() {
        // The session's current plan, including unsaved edits, and the saved progress travel in
        // the extras that startWorkoutActivity forwards.
        planExtras.putParcelable("PLAN_OBJECT", workoutSession.getCurrentWorkoutPlan());
        planExtras.putInt("PROGRESS", savedProgress);
         // When an interstitial is shown, the workout starts only after the ad finishes; otherwise
         // it starts at once.
         if (AdManager.getInstance().hasLoadedInterstitial() && FirebaseRemoteConfig.getInstance().getBoolean("inter_start")) {
             AdManager.getInstance().showInterstitial(this, new AdCallback() {
                 @Override
                 public void onAdFinished() {
                     startWorkoutActivity();
                 }
             });
         } else {
             startWorkoutActivity();
         }
    }

    public void startWorkoutActivity() {
        // The whole planExtras bundle is forwarded, including PLAN, DAY_NUMBER and whatever was
        // added to it on this screen.
        Intent intent = new Intent(this, DoWorkoutActivity.class);
        intent.putExtras(planExtras);
        startActivity(intent);
    }

    @Override
    public void onWorkoutEdited(ItemList.Point item) {
        // Relies on exerciseIndex already holding the position of the row being edited. Only that
        // row is redrawn.
        workoutSession.getCurrentWorkoutPlan().items.set(exerciseIndex, item);
        demoAdapter.notifyItemChanged(exerciseIndex);
    }

    @SuppressLint("DefaultLocale")
    public void updateIntroAndProgress() {
        // Example: a base duration of 600, 10 exercises and 20 seconds of rest give 600 + 10 * 20
        // = 800. Integer division by 60 then yields 13 minutes.
        int totalDuration = workoutSession.getBaseDuration();
        int totalExercises = workoutSession.getExerciseCount();

        int restPerExercise = prefs.getRestTime();

        int extraDuration = totalExercises * restPerExercise;
        totalDuration += extraDuration;
        int totalMin = totalDuration / 60;

        // The bullet entity separates the two figures, for example 13 minutes, a bullet, then 10
        // exercises.
        String stringIntro = "<h>" + totalMin + " " + getString(R.string.txt_minutes) + " &#8226; "
                + workoutSession.getExerciseCount() + " " + getString(R.string.td_exercise)
                + "<h>";

        tvWorkoutIntro.setText(Html.fromHtml(stringIntro));

        // The key joins the course id and the day, for example course 5 on day 2 reads
        // SAVE_PROGRESS_5_2, and the value defaults to 0.
        savedProgress = prefs.sharedPreferences.getInt("SAVE_PROGRESS_" + plan.getCourseId() + "_" + dayNumber, 0);
        // Only partial progress, strictly between 0 and the exercise count, offers to continue.
        // For example, 3 of 12 sets the bar to 3/12 and shows 25%.
        if (savedProgress > 0 && savedProgress < workoutSession.getExerciseCount()) {
            mResetBtn.setVisibility(View.VISIBLE);
            mProgressReady.setMax(workoutSession.getExerciseCount());
            mProgressReady.setProgress(savedProgress);
            // The float division keeps the fraction, and %.0f rounds it, so 1 of 3 gives 33.33 and
            // shows " 33".
            float percentRounded = (float) savedProgress * 100 / workoutSession.getExerciseCount();
            mProgressTxt.setText(getString(R.string.continue_text) + String.format(" %.0f", percentRounded) + "%");
        } else {
            mProgressReady.setMax(100);
            mProgressReady.setProgress(100);
            mProgressTxt.setText(getString(R.string.txt_go_to));
            mResetBtn.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void reset() {
        planExtras.putParcelable("PLAN_OBJECT", workoutSession.getCurrentWorkoutPlan());
        // Works like gotoWorkout but passes progress 0, so the workout starts from the first
        // exercise. The stored SAVE_PROGRESS value is not changed here.
        planExtras.putInt("PROGRESS", 0);
        if (AdManager.getInstance().hasLoadedInterstitial() && FirebaseRemoteConfig.getInstance().getBoolean("inter_start")) {
            AdManager.getInstance().showInterstitial(this, new AdCallback() {
                @Override
                public void onAdFinished() {
                    startWorkoutActivity();
                }
            });
        } else {
            startWorkoutActivity();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_reset:
                // Only course types of 2 or below are reset to the default plan. For other types
                // the action just refreshes the totals and rows.
                if (plan.getCourseType() <= 2) {
                    workoutSession.resetToDefault(plan.getPlanName());
                }

                updateIntroAndProgress();
                demoAdapter.notifyDataSetChanged();
                return true;
            case R.id.action_add: {
                Intent intent = new Intent(this, SelectExerciseActivity.class);
                // PARENT 0 is added to the forwarded extras. The chosen exercises come back in
                // onActivityResult under request code 1010.
                planExtras.putInt("PARENT", 0);
                intent.putExtras(planExtras);
                startActivityForResult(intent, 1010);
                return true;
            }
            case R.id.action_save:
                // One menu item toggles edit mode both ways, and its title switches between the
                // edit and save texts.
                editMode = !editMode;
                demoAdapter.setEditMode(editMode);
                demoAdapter.notifyDataSetChanged();

                // Leaving edit mode restores the expanded, scrollable app bar and hides add and
                // reset. It then writes the session's plan as JSON under the plan name and
                // refreshes the totals.
                if (!editMode) {
                    item.setTitle(R.string.txt_edit);
                    mAppBarLayout.setExpanded(true, true);
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
                    // The cast assumes the app bar's layout behavior is
                    // CustomAppBarLayoutBehavior.
                    CustomAppBarLayoutBehavior behavior = (CustomAppBarLayoutBehavior) params.getBehavior();
                    behavior.setScrollEnabled(true);
                    mDemoRc.setNestedScrollingEnabled(false);
                    optionsMenu.findItem(R.id.action_add).setVisible(false);
                    optionsMenu.findItem(R.id.action_reset).setVisible(false);

                    planRepository.saveFile(plan.getPlanName(), workoutSession.convertPlansToJson());
                    updateIntroAndProgress();
                    Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();

                } else {
                    // Entering edit mode collapses the app bar and locks its scrolling, so only
                    // the list scrolls while rows are edited.
                    mAppBarLayout.setExpanded(false, true);
                    mDemoRc.setNestedScrollingEnabled(true);
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
                    CustomAppBarLayoutBehavior behavior = (CustomAppBarLayoutBehavior) params.getBehavior();
                    behavior.setScrollEnabled(false);
                    optionsMenu.findItem(R.id.action_add).setVisible(true);
                    optionsMenu.findItem(R.id.action_reset).setVisible(true);
                    item.setTitle(R.string.rp_save);
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled selection, leave the plan unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1010:
                    Bundle returnBundle = data.getExtras();
                    ArrayList<Integer> selectedActions = returnBundle.getIntegerArrayList("ADD_ACTIONS");
                    if (selectedActions != null && selectedActions.size() > 0) {
                        // The old count is read before appending, so the inserted range starts
                        // right after the existing rows. For example, 8 rows plus 2 selected
                        // exercises inserts positions 8 and 9.
                        int index = workoutSession.getExerciseCount();
                        for (Integer actionId : selectedActions) {
                            // Each selected action id becomes a new point with the value 30 as its
                            // second argument, appended in selection order.
                            workoutSession.getCurrentWorkoutPlan().addItem(new ItemList.Point(actionId, 30));
                        }
                        demoAdapter.notifyItemRangeInserted(index, selectedActions.size());
                    }
                    break;
            }
        }
    }

    @Override
    public void onCancel() {
        // Both dialog callbacks close this screen instead of returning to it.
        finish();
    }

    @Override
    public void onBack() {
        finish();
    }
}
