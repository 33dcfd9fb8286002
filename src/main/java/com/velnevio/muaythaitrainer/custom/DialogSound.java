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
    public final void V() {
        // Clears the dialog's dismiss message before the superclass step runs, so no stored
        // message is sent on a later dismiss.
        if (C0 != null && this.B()) {
            C0.setDismissMessage(null);
        }
        super.V();
    }

    @Override
    public final void S(Bundle bundle) {
        super.S(bundle);
        A0(R.style.BottomSheetDialog);
    }

    @Override
    public final View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSate) {
        // Inflated without attaching to the container, and bound before it is returned.
        View view = inflater.inflate(R.layout.dialog_sound_layout, container, false);
        ButterKnife.a(view, this);
        return view;
    }

    @Override
    public final void h0(View view, Bundle savedInstanceState) {
        // Scoped to the owner from w(), so this dialog shares the ExerciseViewModel with every
        // screen that uses the same owner.
        viewModel = new ViewModelProvider(w()).get(ExerciseViewModel.class);
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        // Only btn_close dismisses; any other id is ignored.
        if (id==R.id.btn_close) {
            w0();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // viewModel is set in h0, so this needs h0 to have run before the dialog is dismissed.
        viewModel.setSoundDialogShown(false);

    }

    @Override
    public final Dialog y0(Bundle savedInstanceState) {
        Dialog dialog = super.y0(savedInstanceState);
        // The show listener gets this fragment, so it can reach the fragment when the dialog
        // appears.
        dialog.setOnShowListener(new SoundShowListener(this));
        return dialog;
    }
}
