/*
 * Forwards every check-state change of a compound button, unchanged, to
 * FinishedActivity.onCheckedChanged; FinishedActivity_ViewBinding attaches it to the Google Fit
 * switch.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final FinishedActivity activity;

    public CheckedChangeListener(FinishedActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.activity.onCheckedChanged(button, isChecked);
    }
}
