package history;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.v_2;

import app.workout.adapter.HistoryAdapter;

import adloader.NativeAdLoader;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity;

import java.util.concurrent.TimeUnit;

import app.model.Slot;

import nativead.UiState;

/**
 * target is a HistoryActivity when this is used as the day observer and a NativeAdLoader when it
 * is used as the ad listener. A wrong target throws ClassCastException.
 */
public final class HistoryObserver implements v_2, UiState.LoadedListener {

    public final Object target;

    public HistoryObserver(Object target) {
        this.target = target;
    }

    @Override
    public void d(Object o) {
        HistoryActivity activity = (HistoryActivity) target;
        Slot slot = (Slot) o;
        // The progress bar is hidden for both outcomes.
        activity.mProgressHistory.setVisibility(View.GONE);
        // null means no record for that day, so the list is emptied and the no-workout text is
        // shown.
        if (slot != null) {
            activity.mNoWorkoutText.setVisibility(View.GONE);
            Log.d("HAHA", "Get history on date");
            activity.adapter.clearItems();

            // epochDay counts days from 1970-01-01 UTC. For example, 19000 days gives
            // 1,641,600,000,000 ms, which dateFormat then renders in its own time zone.
            long millis = TimeUnit.DAYS.toMillis(slot.time.epochDay);

            activity.adapter.addItem(new HistoryAdapter
                    (activity, activity.dateFormat.format(Long.valueOf(millis)), slot.entries, activity));
            activity.adapter.refresh();
        } else {
            activity.adapter.clearItems();
            activity.adapter.refresh();
            activity.mNoWorkoutText.setVisibility(View.VISIBLE);
            Log.d("HAHA", "Get history on date = null");
        }
    }

    @Override
    public void onLoaded(UiState uiState) {
        NativeAdLoader loader = (NativeAdLoader) target;
        Log.d("MaticAd", "loadAds Native high loaded");
        loader.onNativeAdLoaded(uiState);
    }
}
