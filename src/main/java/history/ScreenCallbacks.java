package history;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.n_2;
import androidx.lifecycle.v_2;

import calendarutils.ArrayUtils;

import adapter.HighlightFutureDatesDecorator;
import app.workout.adapter.HistoryAdapter;

import adloader.NativeAdLoader;

import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.ui.history.HistoryFragment;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import configs.ConfigContainer;

import crashlytics.CrashlyticsExecutors;

import deferred.Deferred;

import app.dialogs.PremiumDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.model.Slot;

import nativead.UiState;

import providers.LazyProvider;

import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;

import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;

import calendar.CalendarAdapter;
import calendar.CalendarDay;
import calendar.MonthChangedListener;

/**
 * The type of target varies with the method called: PreviewActivity, HistoryFragment,
 * NativeAdLoader, TaskCompletionSource, LazyProvider or RemoteConfig. Each method casts to the one
 * it needs.
 */
public final class ScreenCallbacks implements v_2, UiState.LoadedListener, Continuation, Deferred.Source, SuccessContinuation, androidx.activity.result.b_2, MonthChangedListener {

    public final Object target;

    // androidx.activity.result.b_2
    public void b(final Object o) {
        final PreviewActivity previewActivity = (PreviewActivity)target;
        final androidx.activity.result.a_2 result = (androidx.activity.result.a_2)o;
        int requestCode = PreviewActivity.REQUEST_CODE;
        // -1 is Activity.RESULT_OK; any other result code is ignored.
        if (result.s == -1) {
            final n_2 dialog = (PremiumDialog)previewActivity.f0().E("UnlockTraining");
            if (result.t.getExtras().getBoolean("PREMIUM_MEMBER", false)) {
                // The dialog is looked up by the tag "UnlockTraining" and may not be showing, but
                // the intro and progress are refreshed either way.
                if (dialog != null) {
                    dialog.x0(false, false);
                }
                previewActivity.updateIntroAndProgress();
            }
        }
    }
    // v_2
    public void d(final Object o) {
        final HistoryFragment historyFragment = (HistoryFragment)target;
        final List list = (List)o;
        // 8 is View.GONE.
        historyFragment.mProgressHistory.setVisibility(8);
        if (list.size() > 0) {
            historyFragment.mNoWorkoutText.setVisibility(View.GONE);
            historyFragment.adapter.clearItems();
            // Collections.reverse reorders the delivered list itself, so rows and calendar days
            // follow the reversed order.
            Collections.reverse(list);
            final ArrayList list2 = new ArrayList<>();
            Calendar calendar = null;
            // Each slot adds both an adapter row and a calendar day for the decorator.
            for (final Slot slot : (List<Slot>)list) {
                final long millis = TimeUnit.DAYS.toMillis(slot.time.epochDay);
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millis);
                list2.add(ArrayUtils.fromCalendar(calendar));
                historyFragment.adapter.addItem(new HistoryAdapter(historyFragment.y(), historyFragment.dateFormat.format(Long.valueOf(millis)), slot.entries, historyFragment));
            }
            final HighlightFutureDatesDecorator highlightFutureDatesDecorator = new HighlightFutureDatesDecorator(list2);
            final MaterialCalendarView calendarView = historyFragment.calendarView;
            // Decorators pile up across non-empty results until an empty result clears C.
            calendarView.C.add(highlightFutureDatesDecorator);
            final CalendarAdapter x = calendarView.x;
            // The adapter is pointed at the same decorator list, then invalidated so the calendar
            // redraws with it.
            x.decorators = calendarView.C;
            x.invalidateDecorators();
            historyFragment.adapter.refresh();
        }
        else {
            final MaterialCalendarView calendarView2 = historyFragment.calendarView;
            calendarView2.C.clear();
            final CalendarAdapter x2 = calendarView2.x;
            x2.decorators = calendarView2.C;
            x2.invalidateDecorators();
            historyFragment.adapter.clearItems();
            historyFragment.adapter.refresh();
            historyFragment.mNoWorkoutText.setVisibility(View.VISIBLE);
        }
    }
    // MonthChangedListener
    public void onMonthChanged(CalendarDay date) {
        int requestCode = HistoryFragment.REQUEST_CODE;
        ((HistoryFragment)target).loadMonth(date);
    }
    // UiState.LoadedListener
    public void onLoaded(final UiState uiState) {
        final NativeAdLoader loader = (NativeAdLoader)target;
        Log.d("MaticAd", "loadAds Native normal loaded");
        loader.onNativeAdLoaded(uiState);
    }
    // Continuation
    public Object then(Task task) {
        // Copies the task's outcome into source, either its result or its exception. A failed task
        // is required to carry a non-null exception.
        TaskCompletionSource source = (TaskCompletionSource)target;
        ExecutorService executorService = CrashlyticsExecutors.DEFAULT_EXECUTOR;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception e2 = task.getException();
            Objects.requireNonNull(e2);
            source.setException(e2);
        }
        return null;
    }
    public ScreenCallbacks(Object target) {
        this.target = target;
    }

    // Deferred.Source
    public Object get() {
        // Each call is delegated to provide().
        return ((LazyProvider)target).provide();
    }

    @Override
    public Task thenOnSuccess(Object o) {
        RemoteConfig owner = (RemoteConfig)target;
        Void unused = (Void)o;
        // Both tasks are fetched once and passed to whenAll and to the continuation, so activation
        // sees the same instances it waited for.
        Task<ConfigContainer> configsAndProfileRateLimitResult = owner.fetchedConfigs.get();
        Task<ConfigContainer> configsAndProfileResult = owner.activatedConfigs.get();
        // Activation runs on owner.executor only after both config tasks have finished.
        return Tasks.whenAll(configsAndProfileRateLimitResult, configsAndProfileResult).continueWithTask(owner.executor, new ActivateContinuation(owner, configsAndProfileRateLimitResult, configsAndProfileResult));
    }
}
