package app.dialogs;

import android.content.DialogInterface;

/**
 * Forwards a cancel to the host only while the listener is set; after onDetach clears it, cancels are
 * dropped.
 */
public final class PremiumDialogCancelListener implements DialogInterface.OnCancelListener {

    public final PremiumDialog premiumDialog;

    public PremiumDialogCancelListener(final PremiumDialog premiumDialog) {
        this.premiumDialog = premiumDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (premiumDialog.listener != null)
            premiumDialog.listener.onCancel();
    }
}
