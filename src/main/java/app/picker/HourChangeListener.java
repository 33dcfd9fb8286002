/*
 * Copies each picked hour into the reminder fragment's view model field remindHour; nothing is
 * written to preferences here.
 */
package app.picker;

import android.widget.NumberPicker;

import com.velnevio.muaythaitrainer.activity.ui.firstsetup.content.ReminderSetupFragment;

/**
 * Hands the picked reminder hour to the setup's view model.
 */
public final class HourChangeListener implements NumberPicker.OnValueChangeListener {
    public final ReminderSetupFragment fragment;

    public HourChangeListener(ReminderSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The fragment's viewModel is read at each change, so it must be set before the picker
        // fires.
        fragment.viewModel.remindHour = newVal;
    }
}
