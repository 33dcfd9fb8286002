package app.loader2;

import android.content.Context;

import text.Strings;

public class LoadRequest<D> {
    public int requestId;
    public LoadListener<D> listener;

    public boolean isCancelled = false;
    public boolean isPaused = false;
    public boolean isEnabled = true;
    public boolean isLoading = false;

    /**
     * Only valid when this object is a TaskLoadRequest, because any other subclass makes the cast
     * throw ClassCastException.
     */
    public final void cancel() {
        TaskLoadRequest task = (TaskLoadRequest) this;
        if (task.currentTask != null) {
            if (!task.isCancelled) {
                task.isLoading = true;
            }
            // If an earlier cancel is still pending, the current task is dropped without being
            // cancelled.
            if (task.cancellingTask != null) {
                task.currentTask.getClass();
            } else {
                task.currentTask.getClass();
                LoadTask loadTask = task.currentTask;
                loadTask.cancelled.set(true);
                boolean cancelled = loadTask.future.cancel(false);
                // Only a future that actually cancelled is remembered. cancel(false) never
                // interrupts a task that is already running.
                if (cancelled) {
                    task.cancellingTask = task.currentTask;
                }
            }
            // The task is cleared on every path, so a second cancel() does nothing.
            task.currentTask = null;
        }
    }

    public interface LoadListener<D> {
    }

    public LoadRequest(Context context) {
        context.getApplicationContext();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder(64);
        debug.ClassTags.appendShortTag(this, builder);
        builder.append(" id=");
        return Strings.finish(builder, this.requestId, "}");
    }
}
