/*
 * Shows DietActivity's banner once an ad has loaded. A failed load leaves it unchanged.
 */
package app.diet;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velnevio.muaythaitrainer.activity.ui.diet.DietActivity;

public final class DietAdListener extends AdListener {
    public final DietActivity activity;

    public DietAdListener(DietActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
