package app.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Whenever the sheet starts dragging, it sets it expanded again; the other override does nothing.
 */
public final class ExpandOnDragCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetBehavior behavior;

    public ExpandOnDragCallback(final BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {}
}
