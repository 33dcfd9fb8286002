/*
 * Holds a load request's id, listener and state flags, and prints them as a short debug tag.
 */
package app.loader;

import android.content.Context;

import androidx.core.util.DebugUtils;

public class LoadRequest<D> {
    public int requestId;
    public LoadListener<D> listener;

    public boolean isCancelled = false;
    public boolean isPaused = false;
    public boolean isEnabled = true;
    public boolean isLoading = false;

    public interface LoadListener<D> {
    }

    public LoadRequest(Context context) {
        context.getApplicationContext();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder(64);
        // Appends the simple class name, an opening brace and the identity hash in hex, so
        // requestId 5 yields a string ending in " id=5}".
        DebugUtils.buildShortClassTag(this, builder);
        builder.append(" id=");
        return builder.append(this.requestId).append("}").toString();
    }
}
