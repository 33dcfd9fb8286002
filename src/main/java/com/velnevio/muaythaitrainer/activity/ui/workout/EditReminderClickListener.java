/*
 * Click listener that passes the clicked view to FinishedActivity.onClick from the onClicked hook;
 * FinishedActivity_ViewBinding attaches it to the edit-reminder text view.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.view.View;

import app.click.DebouncedClickListener;

public final class EditReminderClickListener extends DebouncedClickListener {
    public final FinishedActivity activity;

    public EditReminderClickListener(FinishedActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClicked(View view) {
        this.activity.onClick(view);
    }
}
