package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnevio.muaythaitrainer.R;

/**
 * The host context must implement PremiumDialogListener; onAttach throws otherwise. Only onDetach
 * clears the listener, and every use checks for null.
 */
public class PremiumDialog extends DialogFragment implements View.OnClickListener {
    public interface PremiumDialogListener {
        void onGoPremium();
        void onBack();
        void onCancel();
        void onWatchVideo();
    }

    public PremiumDialogListener listener;

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Fills the whole screen. A new cancel listener is built on each onStart() call and
            // replaces the previous one.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setOnCancelListener(new PremiumDialogCancelListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.img_back_activity) {
            // With no listener the back view does nothing and the dialog stays open.
            if (listener != null) {
                // dismiss runs before onBack, so the host gets the callback after the close has been
                // requested.
                dismiss();

                listener.onBack();
            }
        }
        else if (viewId == R.id.ln_go_premium) {
            // Go premium and watch video leave the dialog open; the host closes it once unlocked.
            if (listener != null) {
                listener.onGoPremium();
            }
        }
        else if (viewId == R.id.ln_watch_video) {
            if (listener != null) {
                listener.onWatchVideo();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof PremiumDialog.PremiumDialogListener)
            listener = (PremiumDialog.PremiumDialogListener)context;
        else
            throw new RuntimeException(context.toString() + " must implement OnUnlockTrainingListener");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_premium, container, false);

        view.findViewById(R.id.img_back_activity).setOnClickListener(this);
        view.findViewById(R.id.ln_go_premium).setOnClickListener(this);
        view.findViewById(R.id.ln_watch_video).setOnClickListener(this);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so that no callback reaches the host after this point.
        listener = null;
    }
}
