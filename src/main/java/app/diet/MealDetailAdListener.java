/*
 * Shows MealDetailActivity's banner once an ad has loaded. A failed load leaves it unchanged.
 */
package app.diet;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velnevio.muaythaitrainer.activity.ui.diet.MealDetailActivity;

public final class MealDetailAdListener extends AdListener {
    public final MealDetailActivity activity;

    public MealDetailAdListener(MealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.adBanner.setVisibility(View.VISIBLE);
    }
}
