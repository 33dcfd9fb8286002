package app.report.ui;

import com.google.android.gms.ads.AdListener;

import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;

public final class ShowViewAction extends AdListener {
    public final ReportActivity activity;

    public ShowViewAction(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public final void onAdLoaded() {
        // 0 is View.VISIBLE, so the banner appears once an ad loads.
        this.activity.adView.setVisibility(0);
    }
}
