package app.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Whenever the reported state is 1, it calls setState(3) again; the other override does nothing.
 */
public final class SoundExpandOnDragCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetBehavior behavior;

    public SoundExpandOnDragCallback(final BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == 1) { // dragging
            behavior.setState(3); // back to expanded
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {}
}
