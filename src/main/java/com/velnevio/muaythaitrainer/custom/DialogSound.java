/*
 * Shows a sound panel as a bottom sheet, with the style set in onCreate and clicks bound through
 * ButterKnife in onCreateView. onCreateDialog attaches a show listener built with this fragment.
 * When the sheet is dismissed, by the close button or otherwise, it clears the sound-dialog flag
 * on the activity-scoped ExerciseViewModel.
 */
package com.velnevio.muaythaitrainer.custom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.workout.listeners.ExerciseViewModel;

import app.dialogs.SoundShowListener;

public class DialogSound extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public ExerciseViewModel viewModel;

    @Override
    public final void onDestroyView() {
        // For a retained instance, clearing the dismiss message stops the dialog's dismiss
        // callback from being sent while the view is torn down.
        if (getDialog() != null && this.getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created in onCreateDialog, so it is called here
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sound_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so this dialog shares the ExerciseViewModel with every
        // screen that uses the same owner.
        viewModel = new ViewModelProvider(requireActivity()).get(ExerciseViewModel.class);
    }

    /**
     * The binding class attaches this handler to btn_close; ids other than btn_close fall through
     * without any action.
     */
    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if (id==R.id.btn_close) {
            dismiss();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // viewModel is set in onViewCreated, so this needs it to have run before the dialog is dismissed.
        viewModel.setSoundDialogShown(false);

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The listener is attached before the dialog is returned, so it is in place for the first
        // show.
        dialog.setOnShowListener(new SoundShowListener(this));
        return dialog;
    }
}
