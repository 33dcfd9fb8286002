/*
 * Shows the report screen's banner view when an ad has loaded; no other ad event changes its
 * visibility.
 */
package app.report.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;

public final class ReportAdListener extends AdListener {
    public final ReportActivity activity;

    public ReportAdListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // The banner appears once an ad loads.
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
