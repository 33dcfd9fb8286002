package app.report.ui;

import callbacks.EventCallback;

import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;

public final class ShowViewAction extends EventCallback {
    public final ReportActivity activity;

    public ShowViewAction(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public final void onEvent() {
        // 0 is View.VISIBLE, so the loading view appears when the event fires.
        this.activity.loadingView.setVisibility(0);
    }
}
