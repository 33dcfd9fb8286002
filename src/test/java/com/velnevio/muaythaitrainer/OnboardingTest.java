/*
 * Robolectric tests that drive the onboarding pager through its Next control and back navigation,
 * checking the dot indicator, the current page's title, the native ad frame and the hand-off to
 * the first-setup screen. Each test builds a fresh BoardingActivity and drains the main looper
 * after every action, so page changes and callbacks posted by a click have run before anything is
 * asserted. Remote Config defaults set by one test would carry into the next in the same process,
 * so the @After step resets them to an empty map.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velnevio.muaythaitrainer.activity.ui.boarding.BoardingActivity;
import com.velnevio.muaythaitrainer.activity.ui.boarding.BoardingFragment;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.FirstSetupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends AppTest {

    /**
     * Runs every task queued on Robolectric's paused main looper; without it, work posted by
     * clicks and by setup would not yet show in the views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title the page under the pager's current item shows (FragmentPagerAdapter's tag). */
    private static String shownTitle(BoardingActivity activity) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the fragment for the pager's current item; if none carries that tag, page is null
        // and the next line throws.
        BoardingFragment page = (BoardingFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpOnboard + ":" + activity.vpOnboard.getCurrentItem());
        return page.tvOnboardTitle.getText().toString();
    }

    /** The stand-in keeps its defaults for the whole process: leave none behind. */
    @After
    public void clearRemoteDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    @Test
    public void nextWalksFivePagesBackStepsAndLastNextOpensSetup() {
        // As after the splash: ads allowed, the onboarding native ad switched on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("OK_SPLASH", true).commit();
        // Set before the activity is built, so its setup already reads native_onboard as "true"
        // and shows the ad frame on the first page.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("native_onboard", "true"));
        BoardingActivity activity = Robolectric.buildActivity(BoardingActivity.class, new Intent()).setup().get();
        idle();

        // Five dots mean five pages, positions 0 to 4.
        assertEquals(5, activity.dotsIndicator.getChildCount());
        assertEquals("Train like a fighter", shownTitle(activity));
        assertEquals(View.VISIBLE, activity.layoutAdNative.getVisibility());

        // Four clicks walk from page 0 to page 4, the last; a further Next there leaves the
        // onboarding, as the end of this test shows.
        for (int i = 0; i < 4; i++) {
            activity.tvNext.performClick();
            idle();
        }
        assertEquals(4, activity.vpOnboard.getCurrentItem());
        assertEquals("Keep your streak", shownTitle(activity));
        assertTrue(activity.dotsIndicator.getChildAt(4).isSelected());
        // The native ad asked for on Next gets no fill: the frame and its shimmer go away.
        assertEquals(View.GONE, activity.layoutAdNative.getVisibility());
        assertEquals(View.GONE, activity.shimmerFrameLayout.getVisibility());

        // Back on a page past the first steps one page back instead of closing the activity.
        activity.onBackPressed();
        idle();
        assertEquals(3, activity.vpOnboard.getCurrentItem());
        // The first Next goes from 3 to 4, and the second, made on the last page, starts
        // FirstSetupActivity and finishes this one.
        activity.tvNext.performClick();
        idle();
        activity.tvNext.performClick();
        idle();

        // getNextStartedActivity returns the recorded start intent, or null if nothing was
        // started, which would make the next line throw.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstSetupActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextAndBackGoOnFromASwipedPage() {
        BoardingActivity activity = Robolectric.buildActivity(BoardingActivity.class, new Intent()).setup().get();
        // setCurrentItem acts as a swipe, so Next and Back must follow the pager's current item
        // and not the clicks made: Next from 3 gives 4, Back from 2 gives 1.
        activity.vpOnboard.setCurrentItem(3);
        idle();
        activity.tvNext.performClick();
        idle();
        assertEquals(4, activity.vpOnboard.getCurrentItem());
        activity.vpOnboard.setCurrentItem(2);
        idle();
        activity.onBackPressed();
        idle();
        assertEquals(1, activity.vpOnboard.getCurrentItem());
    }

    @Test
    public void withoutAdsTheAdFrameIsHidden() {
        // With ads off, the ad frame is already GONE right after setup, before any looper drain.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("IS_SHOW_ADS", false).commit();
        BoardingActivity activity = Robolectric.buildActivity(BoardingActivity.class, new Intent()).setup().get();
        assertEquals(View.GONE, activity.layoutAdNative.getVisibility());
        // On the first page, Back finishes the activity instead of stepping.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
