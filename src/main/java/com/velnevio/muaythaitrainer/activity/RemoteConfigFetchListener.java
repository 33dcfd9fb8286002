/*
 * Receives the result of a remote config fetch-and-activate task and, on success, reads whether
 * new values were activated.
 */
package com.velnevio.muaythaitrainer.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean isActivated = task.getResult();
        }
    }
}
