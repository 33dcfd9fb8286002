/*
 * Reopens the click guard shared by every DebouncedClickListener once the main looper runs it.
 */
package app.click;

public final class ClickGuardReset implements Runnable {
    @Override
    public final void run() {
        DebouncedClickListener.clickEnabled = true;
    }
}
