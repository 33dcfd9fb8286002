/*
 * Follows a non-member through the preview of plan 3: the lock dialog is shown, its go-premium
 * button starts PremiumActivity, and a purchase added through BillingClient's test hook makes
 * AppPreferences report membership. The plans screen's result is then passed back to the preview
 * by hand, which removes the lock and keeps the preview open. After the purchases are cleared,
 * building the plans screen again sets membership back to false, and a freshly built preview shows
 * the lock again. Setup makes WorkManager run inline and creates the voice folder; teardown clears
 * the purchases so no other test starts as a member.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.premium.PremiumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.data.AppPreferences;

/** A premium course's preview, its lock, and the way through the plans screen to the purchase. */
@RunWith(RobolectricTestRunner.class)
public class PremiumLockTest extends AppTest {
    /**
     * The FitnessApplication cast gives access to its storage, from which plan 3 is read.
     */
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();

    @Before
    public void voicePackPresent() {
        // Reuses PreviewTest's helper so work the preview enqueues runs on this thread, and
        // creates the voice folder so the preview has no voice pack to fetch.
        PreviewTest.workManagerRunsInline(app);
        new File(app.getFilesDir(), "audio/en/male").mkdirs();
    }

    @After
    public void noPurchase() {
        BillingClient.clearTestPurchases();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePurchaseClosesThePremiumCoursesLock() throws Exception {
        // Plan 3 is the course PreviewTest also finds locked; DAY_NUMBER 0 opens its first day.
        Intent intent = new Intent(app, PreviewActivity.class).putExtra("PLAN", app.storage.getPlansById().get(3)).putExtra("DAY_NUMBER", 0);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        idle();
        // The lock dialog is registered under the tag "UnlockTraining"; null here would mean it
        // was not shown.
        DialogFragment lock = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        assertNotNull(lock);

        lock.requireView().findViewById(R.id.ln_go_premium).performClick();
        idle();
        // This intent is used both to build PremiumActivity and, later, as the request it answers
        // in receiveResult.
        Intent goPremium = shadowOf(preview).getNextStartedActivity();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, goPremium).setup().get();
        idle();
        premium.findViewById(R.id.btn_continue).performClick();
        idle();
        // the stand-in sells nothing: still locked
        assertFalse(new AppPreferences(app).isPremiumMember());

        // Adding the purchase while the plans screen is open triggers its purchase handling; the
        // drain lets that callback store membership.
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"premium_yearly\",\"purchaseToken\":\"token-5\"}", "sig"));
        idle();
        assertTrue(new AppPreferences(app).isPremiumMember());
        // Back sets the activity result; Robolectric does not deliver it between separately built
        // activities, so it is handed to the preview explicitly.
        premium.onBackPressed();
        ShadowActivity result = shadowOf(premium);
        shadowOf(preview).receiveResult(goPremium, result.getResultCode(), result.getResultIntent());
        idle();
        assertNull(preview.getSupportFragmentManager().findFragmentByTag("UnlockTraining"));
        assertFalse(preview.isFinishing());

        // The purchase is gone (refunded): the plans screen's check finds none and the lock is back.
        BillingClient.clearTestPurchases();
        // Only a newly built plans screen runs its check for owned purchases; with none found it
        // stores membership as false.
        Robolectric.buildActivity(PremiumActivity.class, goPremium).setup();
        idle();
        assertFalse(new AppPreferences(app).isPremiumMember());
        // A new preview reads membership during setup, so the lock shows again.
        preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        idle();
        assertNotNull(preview.getSupportFragmentManager().findFragmentByTag("UnlockTraining"));
    }
}
