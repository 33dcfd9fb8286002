/*
 * Forwards clicks on the setup Next button to FirstSetupActivity.goNext through
 * DebouncedClickListener's onClicked hook.
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup;

import android.view.View;

import app.click.DebouncedClickListener;

public final class GoNextClickListener extends DebouncedClickListener {
    public final FirstSetupActivity activity;

    @Override
    public final void onClicked(View view) {
        this.activity.goNext();
    }

    public GoNextClickListener(FirstSetupActivity activity) {
        this.activity = activity;
    }

}
