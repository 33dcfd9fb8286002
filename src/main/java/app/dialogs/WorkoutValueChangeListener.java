package app.dialogs;

import android.widget.NumberPicker;

import com.velnevio.muaythaitrainer.custom.DialogEditWorkout;

/**
 * Each picker change is written straight into dialog.action.startY, with no range check or
 * conversion here.
 */
public final class WorkoutValueChangeListener implements NumberPicker.OnValueChangeListener {

    public final DialogEditWorkout dialog;
    public WorkoutValueChangeListener(final DialogEditWorkout dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.dialog.action.startY = newVal;
    }
}
