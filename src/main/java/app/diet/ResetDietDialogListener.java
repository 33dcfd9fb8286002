/*
 * Clears the done marks of diet days 1 to 30, then restarts DietActivity with its own intent.
 */
package app.diet;

import android.content.DialogInterface;

import com.velnevio.muaythaitrainer.activity.ui.diet.DietActivity;

/**
 * OK of the finished-plan dialog: clears the done mark of every diet day and shows the plan again.
 */
public final class ResetDietDialogListener implements DialogInterface.OnClickListener {
    public final DietActivity activity;

    public ResetDietDialogListener(DietActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (int i = 1; i <= 30; i++) {
            activity.prefs.editor.remove("IS_DONE_DIET" + i);
        }
        // One commit covers all thirty removals. Only keys IS_DONE_DIET1 to IS_DONE_DIET30 are
        // cleared.
        activity.prefs.editor.commit();
        activity.finish();
        // Calling finish and then startActivity with the same intent builds a fresh screen, which
        // shows no day marked.
        activity.startActivity(activity.getIntent());
    }
}
