/*
 * Routes clicks on the done icon to LanguageActivity.finishLanguage through
 * DebouncedClickListener's onClicked hook, using an activity reference fixed at construction.
 */
package com.velnevio.muaythaitrainer.activity.ui.language;

import android.view.View;

import app.click.DebouncedClickListener;

public final class FinishClickListener extends DebouncedClickListener {
    public final LanguageActivity activity;

    public FinishClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View view) {
        activity.finishLanguage();
    }
}
