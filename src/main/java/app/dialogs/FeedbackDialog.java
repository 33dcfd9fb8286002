package app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnevio.muaythaitrainer.R;

/**
 * Dialog with a single submit button; its window fills the width and wraps its content height.
 */
public class FeedbackDialog extends DialogFragment {
    @Override
    public void V() {
        // The dismiss message is cleared before super.V() runs, so the dialog has no message left
        // to send on dismiss.
        if (C0 != null && B()) {
            C0.setDismissMessage(null);
        }
        super.V();
    }

    @Override
    public void f0() {
        super.f0();

        Dialog dialog = C0;
        if (dialog != null) {
            // Full width and content height, with a transparent window so only the layout's own
            // background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void S(@Nullable Bundle savedInstanceState) {
        super.S(savedInstanceState);
        s0(true);
    }


    @Nullable
    @Override
    public View T(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the caller; attaching
        // here would add it twice.
        View view = inflater.inflate(R.layout.dialog_feedback, container, false);
        view.findViewById(R.id.btnSubmitRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                x0(false, false);
            }
        });
        return view;
    }

    @NonNull
    @Override
    public Dialog y0(Bundle savedInstanceState) {
        Dialog dialog = super.y0(savedInstanceState);
        // requestFeature only works before the window's content is set, so it is called on the
        // freshly built dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
