package com.velnevio.muaythaitrainer.activity;

import tasks.CompletionListener;
import tasks.TaskResult;

/**
 * Receives the outcome of fetchAndActivate started in SplashActivity.
 */
public final class RemoteConfigFetchListener implements CompletionListener<Boolean> {
    @Override
    public final void onComplete(TaskResult<Boolean> status) {
        // The boolean result is read only when the task succeeded.
        if (status.isSuccessful()) {
            boolean isActivated = status.getResult();
        }
    }
}
