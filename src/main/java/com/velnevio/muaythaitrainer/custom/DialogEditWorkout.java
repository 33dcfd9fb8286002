/*
 * Shows a number picker that edits a workout point passed in the "ACTION" argument and hands the
 * point back to the hosting activity. onAttach requires the activity to implement
 * OnActionListener, onCreateDialog reads the point, and onViewCreated sets the picker from its
 * startY. OK dismisses and then passes the point to onWorkoutEdited, while Cancel only dismisses.
 */
package com.velnevio.muaythaitrainer.custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import app.model.ItemList;
import app.data.AppPreferences;
import app.dialogs.WorkoutValueChangeListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;

public class DialogEditWorkout extends DialogFragment {


  /**
   * Set in onAttach and cleared in onDetach, so it is only usable while the fragment is attached.
   */
  public OnActionListener listener;

  @BindView(R.id.npk_reps_number)
  public NumberPicker numberPicker;

  public ItemList.Point action;

  @OnClick({R.id.btn_cancel, R.id.btn_ok})
  @SuppressLint("SetTextI18n")
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_cancel:
        dismiss();
        break;

      case R.id.btn_ok:
        dismiss();
        // Passes back the object read in onCreateDialog, which the picker wrote its value into.
        listener.onWorkoutEdited(action);
        break;

    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    if (getArguments() != null) {
      // Without arguments, action stays null and onViewCreated fails on action.startY, so callers
      // must supply this parcelable.
      action = getArguments().getParcelable("ACTION");
    }
    AppPreferences.getInstance(getContext());
    return dialog;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A context that does not implement the callback fails here with a RuntimeException, before
    // any button can be pressed.
    if (context instanceof OnActionListener) {
      listener = (OnActionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View v = inflater.inflate(R.layout.dialog_my_workout_reps_layout, container, false);
    ButterKnife.bind(this, v);


    return v;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    // Allowed values run from 10 to 300, and the change listener is handed this fragment so it can
    // reach the dialog's state.
    numberPicker.setMaxValue(300);
    numberPicker.setMinValue(10);
    numberPicker.setValue(action.startY);
    numberPicker.setOnValueChangedListener(
        new WorkoutValueChangeListener(this));
  }

  public interface OnActionListener {

    void onWorkoutEdited(ItemList.Point action);
  }


  @Override
  public void onDestroyView() {
    // For a retained dialog, clearing the dismiss message keeps the view teardown from delivering
    // the dismiss callback.
    if (getDialog() != null && getRetainInstance()) {
      getDialog().setDismissMessage(null);
    }


    super.onDestroyView();
  }
}
