/*
 * Ignores the changed value and, on every change, rebuilds ReportActivity's weight chart and goal,
 * then its waist chart and goal, in that order.
 */
package app.report.ui;

import androidx.lifecycle.Observer;

import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;

public final class ReportActivityObserver implements Observer<Object> {
    public final ReportActivity activity;

    public ReportActivityObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.setupWeightChart();
        activity.updateWeightGoal();
        activity.setupWaistChart();
        activity.updateWaistGoal();
    }
}
