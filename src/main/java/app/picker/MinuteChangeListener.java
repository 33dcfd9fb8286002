/*
 * Copies each picked minute into the reminder fragment's view model field remindMinute; nothing is
 * written to preferences here.
 */
package app.picker;

import android.widget.NumberPicker;

import com.velnevio.muaythaitrainer.activity.ui.firstsetup.content.ReminderSetupFragment;

/**
 * Hands the picked reminder minute to the setup's view model.
 */
public final class MinuteChangeListener implements NumberPicker.OnValueChangeListener {
    public final ReminderSetupFragment fragment;

    public MinuteChangeListener(ReminderSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The fragment's viewModel is read at each change, so it must be set before the picker
        // fires.
        fragment.viewModel.remindMinute = newVal;
    }
}
