package app.report.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.v_2;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;
import com.google.firebase.perf.config.RemoteConfigManager;

import app.model.Slot;

import chartdata.BarPoint;
import chartdata.BarSeries;
import chartdata.BarSeriesData;
import chartdata.SeriesBase;

import chartutil.ChartColors;

import events.ValueCallback;

import messaging.MessagingRpc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tasks.SuccessListener;
import tasks.TaskContinuation;
import tasks.TaskResult;

/**
 * The target's type depends on the role in use: RemoteConfigManager for onValue, ReportActivity
 * for d and MessagingRpc for then.
 */
public final class CaloriesChartObserver implements v_2, SuccessListener, ValueCallback, TaskContinuation {
    public final Object target;

    public CaloriesChartObserver(Object obj) {
        this.target = obj;
    }

    @Override
    public void onValue(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override
    public void d(Object obj) {
        ReportActivity activity = (ReportActivity) this.target;
        int i = ReportActivity.DEFAULT_POSITION;
        activity.getClass();
        ArrayList entries = new ArrayList();
        // One bar per slot: x is slot.time.time and y is slot.totalWeight().
        for (Slot slot : (List<Slot>) obj) {
            entries.add(new BarPoint(slot.time.time, slot.totalWeight()));
        }
        // On the first call, or when the chart has no series, a red bar series is built. Later
        // calls reuse series 0 and replace its entries in place.
        if (activity.mCaloriesChart.getData() == null || ((BarSeriesData) activity.mCaloriesChart.getData()).getSeriesCount() <= 0) {
            SeriesBase barSeries = new BarSeries(activity.getResources().getString(R.string.txt_calories_burn), entries);
            // Opaque red
            int[] colors = {-65536};
            int defaultColor = ChartColors.DEFAULT;
            barSeries.colors = new ArrayList();
            for (int i2 = 0; i2 < colors.length; i2++) {
                barSeries.colors.add(Integer.valueOf(colors[i2]));
            }
            ArrayList dataSets = new ArrayList();
            dataSets.add(barSeries);
            BarSeriesData barData = new BarSeriesData(dataSets);
            barData.setValueTextSize(10.0f);
            barData.barWidth = 0.9f;
            activity.mCaloriesChart.setData(barData);
        } else {
            BarSeries barSeries = (BarSeries) ((BarSeriesData) activity.mCaloriesChart.getData()).getSeries(0);
            // Updated charts switch from red to colorAccent.
            barSeries.setColor(activity.getResources().getColor(R.color.colorAccent));
            barSeries.entries = entries;
            // Bounds are refreshed after the entries are swapped, and the owning data is notified
            // after that.
            barSeries.recalculateBounds();
            ((BarSeriesData) activity.mCaloriesChart.getData()).notifyDataChanged();
            activity.mCaloriesChart.k();
        }
        activity.mCaloriesChart.setVisibleXRangeMaximum(10.0f);
        activity.mCaloriesChart.o(activity.mCaloriesChart.getXChartMax());
    }

    /**
     * Maps the response bundle to an id, falling back to "unregistered". A null bundle or an empty
     * answer throws SERVICE_NOT_AVAILABLE, "RST" throws INSTANCE_ID_RESET, and any other error
     * text becomes the message.
     */
    @Override
    public Object then(TaskResult task) {
        try {
            ((MessagingRpc) this.target).getClass();
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String registrationId = bundle.getString("registration_id");
            if (registrationId == null) {
                registrationId = bundle.getString("unregistered");
                if (registrationId == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (error != null) {
                        throw new IOException(error);
                    } else {
                        String str = "FirebaseMessaging";
                        Log.w(str, "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return registrationId;
        } catch (Throwable thrown) {
            // A checked IOException leaves then() unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
