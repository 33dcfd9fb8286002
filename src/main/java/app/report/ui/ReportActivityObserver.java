package app.report.ui;

import androidx.lifecycle.v_2;

import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;

public final class ReportActivityObserver implements v_2 {
    public final ReportActivity activity;

    public ReportActivityObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object obj) {
        ReportActivity activity = this.activity;
        int i = ReportActivity.DEFAULT_POSITION;
        activity.setupWeightChart();
        activity.updateWeightGoal();
        activity.setupWaistChart();
        activity.updateWaistGoal();
    }
}
