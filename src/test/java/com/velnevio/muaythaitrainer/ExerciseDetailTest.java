/*
 * Opens ExerciseDetailActivity with an Action from app.storage's exercise list, parcelled under
 * ExerciseObject, and checks its texts, its clip and its YouTube tab. A file at
 * files/videos/video_ plus the list index is expected to be copied to cacheDir/temp.mp4. The test
 * reads that copy to prove the right clip was staged, and checks that no old copy survives for an
 * exercise with no file. AppPreferences turns on translated names for the second test.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velnevio.muaythaitrainer.activity.ui.workout.ExerciseDetailActivity;
import com.velnevio.muaythaitrainer.fragment.VideoYtFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.AppPreferences;
import app.model.Action;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExerciseDetailTest extends AppTest {
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();

    /**
     * Idling after setup lets posted work finish before the assertions, such as staging the clip
     * and attaching the pager's fragments.
     */
    private ExerciseDetailActivity open(Action action) {
        Intent intent = new Intent(app, ExerciseDetailActivity.class).putExtra("ExerciseObject", action);
        ExerciseDetailActivity activity = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(ExerciseDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheExerciseItsLoopedClipAndItsYouTubeVideo() throws Exception {
        File videos = new File(app.getFilesDir(), "videos");
        videos.mkdirs();
        // The clip's file name carries index 12, the same index used below to take the exercise
        // from the storage list.
        Files.write(new File(videos, "video_12").toPath(), "teep clip".getBytes());
        Action teep = app.storage.getExercises().get(12);
        // setUrl changes this Action before it is parcelled, so the video fragment must receive
        // exactly this id.
        teep.setUrl("abcDEF12345");

        ExerciseDetailActivity activity = open(teep);
        assertEquals("Teep", text(activity, R.id.tv_exercise_name_demo));
        assertEquals(teep.getSub(), text(activity, R.id.tv_sub));
        assertEquals(teep.getDescription(), text(activity, R.id.tv_exercise_description));
        assertEquals("teep clip", new String(Files.readAllBytes(new File(app.getCacheDir(), "temp.mp4").toPath())));

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Animation", tabs.getTabAt(0).getText().toString());
        assertEquals("Video", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Moving to tab 1 creates the video page, and the idle that follows lets its fragment
        // attach before the lookup.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.fl_adplaceholder).getVisibility());
        // Finds the fragment by type, since no tag is known here; get() throws if the pager
        // created no VideoYtFragment.
        VideoYtFragment video = (VideoYtFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoYtFragment).findFirst().get();
        assertEquals("abcDEF12345", video.videoUrl);
        assertTrue(video.youTubePlayerView.isAttachedToWindow());

        // Then an exercise whose clip is not downloaded: no old clip is left to play.
        open(app.storage.getExercises().get(13));
        assertFalse(new File(app.getCacheDir(), "temp.mp4").exists());
    }

    /**
     * With translated names on, index 12 must show "Teep Trong" as both its name and its title. No
     * clip file is written in this test, so the description must fill even though the clip is
     * missing.
     */
    @Test
    public void translatedNameAndAMissingClipStillShowTheText() {
        new AppPreferences(app).setTranslateName(true);
        ExerciseDetailActivity activity = open(app.storage.getExercises().get(12));
        assertEquals("Teep Trong", text(activity, R.id.tv_exercise_name_demo));
        assertEquals("Teep Trong", activity.getTitle().toString());
        assertEquals(app.storage.getExercises().get(12).getDescription(), text(activity, R.id.tv_exercise_description));
    }
}
