/*
 * Ignores the FormError and only calls loadAdsAndNavigate on the stored splash activity, so a
 * failed consent update does not hold up the start of the app.
 */
package consentflow;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.velnevio.muaythaitrainer.activity.SplashActivity;

/**
 * A failed consent update still lets the splash load its ads and move on.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        activity.loadAdsAndNavigate();
    }
}
