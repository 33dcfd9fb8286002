/*
 * When the speed bottom sheet is shown, sizes it to 90 percent of the screen height, opens it
 * expanded and then calls the dialog's onDialogShown. ExpandOnDragCallback sets the state back to
 * expanded whenever a drag starts, so the sheet stays fully open.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.DialogSelectSpeed;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SelectSpeedShowListener implements DialogInterface.OnShowListener {

    public final DialogSelectSpeed dialog;

    public SelectSpeedShowListener(final DialogSelectSpeed dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The cast requires the shown dialog to be a BottomSheetDialog; design_bottom_sheet is the
        // frame that dialog places its content in.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        BottomSheetBehavior.BottomSheetCallback bottomSheetBehaviorCallback = new ExpandOnDragCallback(behavior);

        // Replace all existing callbacks with this one
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        behavior.setBottomSheetCallback(bottomSheetBehaviorCallback);

        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        // Screen size is read through the host Activity, so the dialog's context must be an
        // Activity or the cast throws ClassCastException.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) dialog.requireContext()).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);
        // Sets the height to 90 percent of the display height in pixels, truncated: 2000 px gives
        // 1800 px.
        int height = (int) (metrics.heightPixels * 0.90f);
        if (params != null) {
            params.height =
                    height;
        }
        // Setting the params back on the view makes the sheet apply the new height.
        bottomSheet.setLayoutParams(params);
        // Expanding opens the sheet fully instead of at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // onDialogShown runs last, after the sheet is sized and expanded.
        dialog.onDialogShown();
    }
}
