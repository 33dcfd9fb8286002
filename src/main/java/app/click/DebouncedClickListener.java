/*
 * Lets only the first click through to the subclass's onClicked, then blocks clicks until the main
 * looper reaches the posted reset.
 */
package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public static final ClickGuardReset resetRunnable = new ClickGuardReset();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so a click on any debounced view blocks every other debounced view until the reset
     * runs.
     */
    public static boolean clickEnabled = true;

    // Ignores further clicks until the main looper has run the reset.
    @Override
    public final void onClick(View v) {
        if (clickEnabled) {
            clickEnabled = false;
            // Posted before onClicked, so the guard still reopens if onClicked throws.
            mainHandler.post(resetRunnable);
            onClicked(v);
        }
    }

    public abstract void onClicked(View v);
}
