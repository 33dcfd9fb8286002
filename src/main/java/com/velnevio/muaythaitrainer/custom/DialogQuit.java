/*
 * Asks the user whether to leave a running workout, showing a random line from the arr_quit array.
 * The dialog shares the activity's ExerciseViewModel and unpauses it whenever it is dismissed.
 * Staying resets the rest screen and resumes the ready screen. Quitting records the session as not
 * passed, with an end time and estimated calories, queues the history entry and a timestamp for
 * saving, stores course progress and finishes the activity. Both buttons reach the activity
 * through listener, cast to DoWorkoutActivity.
 */
package com.velnevio.muaythaitrainer.custom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import data.SaveEntryTask;
import data.HistoryRepository;
import data.SaveTimestampTask;
import app.model.Timestamp;
import app.workout.listeners.ExerciseViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity;
import com.velnevio.muaythaitrainer.fragment.PlayFragment;
import com.velnevio.muaythaitrainer.fragment.RestFragment;
import com.velnevio.muaythaitrainer.utils.HistoryDatabase;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.Executor;

public class DialogQuit extends DialogFragment {

  @BindView(R.id.txt_quit_content)
  public TextView tvQuitContent;

  /**
   * While this is null, both buttons only dismiss; when it is set it must be a DoWorkoutActivity,
   * or the casts throw.
   */
  public OnQuitListener listener;
  public ExerciseViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.dialog_quit_workout, container, false);

    // Shares the ExerciseViewModel held in the activity scope rather than a dialog-only instance.
    viewModel = new ViewModelProvider(requireActivity()).get(ExerciseViewModel.class);

    ButterKnife.bind(this, view);


    return view;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    return dialog;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    String[] quits = requireContext().getResources().getStringArray(R.array.arr_quit);
    Random rand = new Random();

    // nextInt needs a positive bound, so an empty arr_quit array throws here.
    int pos = rand.nextInt(quits.length);
    tvQuitContent.setText(quits[pos]);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Every dismissal, by button or otherwise, clears the pause, so viewModel must already have
    // been set in onCreateView.
    viewModel.setPaused(false);
  }

  /**
   * The bindings route each button here after a debounce; a view with any other id falls through
   * the switch and nothing happens.
   */
  @OnClick({ R.id.btn_no_quit, R.id.btn_quit })
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.btn_no_quit:
        dismiss();
        if (listener != null) {
          ((DoWorkoutActivity) listener).viewModel.setPaused(false);
          try {
            // Lookups use the "Rest" and "Ready" tags, and a missing fragment is skipped. Any
            // failure, such as a fragment of another type under the tag, is caught and printed so
            // the dialog still closes.
            RestFragment restFragment =
                (RestFragment) ((DoWorkoutActivity) listener).getSupportFragmentManager().findFragmentByTag("Rest");
            if (restFragment != null) {
              restFragment.resetState();
            }

            PlayFragment playFragment =
                (PlayFragment) ((DoWorkoutActivity) listener).getSupportFragmentManager().findFragmentByTag("Ready");

            if (playFragment != null) {
              playFragment.onResumeReady();
            }

          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;

      case R.id.btn_quit:
        dismiss();
        if (listener != null) {
          ((DoWorkoutActivity) listener).viewModel.setPaused(false);
          ((DoWorkoutActivity) listener).history.endTime =
              Calendar.getInstance().getTimeInMillis();
          ((DoWorkoutActivity) listener).history.passed = false;
          int rank = ((DoWorkoutActivity) listener).history.duration;

          // Clamps the duration to 0 through 10000 before the calorie estimate, so 12000 counts as
          // 10000 and -5 as 0.
          if (rank < 0) {
            rank = 0;
          } else {
            if (rank > 10000) {
              rank = 10000;
            }
          }

          // Example: rank 1800 gives 1800 / 3600 * 800 = 400. At a stored weight of 80 that
          // becomes 400 * 80 / 65 ≈ 492.3, saved as 492 in history.calories.
          float calories = rank / 3600f * 800;

          // Scale by the stored weight relative to 65 kg
          float weightFactor =
              ((DoWorkoutActivity) listener).settings.getStoredWeight() / 65f;

          calories *= weightFactor;
          ((DoWorkoutActivity) listener).history.calories = (int) calories;

          // Both tasks are handed to the shared database executor and are not waited on here, so
          // every history field must be filled before they are queued.
          Executor executor = HistoryDatabase.executor;
          HistoryRepository repository = ((DoWorkoutActivity) listener).viewModel.repository;
          executor.execute(new SaveEntryTask(repository, ((DoWorkoutActivity) listener).history));

          executor.execute(new SaveTimestampTask(((DoWorkoutActivity) listener).viewModel.repository,
              new Timestamp(((DoWorkoutActivity) listener).history.dateId)));

          ((DoWorkoutActivity) listener).settings.editor.putInt("SAVE_PROGRESS_"
                  + ((DoWorkoutActivity) listener).course.getCourseId() + "_"
                  + ((DoWorkoutActivity) listener).planProgress,
              ((DoWorkoutActivity) listener).currentProgress);
          ((DoWorkoutActivity) listener).settings.editor.commit();

          // Progress is stored under SAVE_PROGRESS_<courseId>_<day> and committed
          // synchronously first. Example: step 3 of 12 saves 0.25. A totalSteps of 0 gives
          // Infinity or NaN, not an exception.
          float percent =
              ((DoWorkoutActivity) listener).currentProgress * 1f
                  / ((DoWorkoutActivity) listener).totalSteps;

          Log.d("HAHA", "save percent =" + percent);
          ((DoWorkoutActivity) listener).settings.saveProgressPercent(percent,
              (
                  (DoWorkoutActivity)
                      listener).course.getCourseId(),
              ((DoWorkoutActivity) listener).planProgress);

          ((DoWorkoutActivity) listener).finish();
        }
        break;
    }
  }

  /**
   * Declares no methods, so the dialog reaches the activity only through the casts to
   * DoWorkoutActivity.
   */
  public interface OnQuitListener {
  }
}
