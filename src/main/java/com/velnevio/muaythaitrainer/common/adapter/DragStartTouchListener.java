/*
 * Starts a drag of a DemoAdapter row as soon as a finger touches it, by handing the row's holder
 * to the item touch helper of the adapter's presenter; that presenter must be a PreviewActivity or
 * the cast throws.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.velnevio.muaythaitrainer.activity.PreviewActivity;

public final class DragStartTouchListener implements View.OnTouchListener {
    public final DemoAdapter adapter;
    public final DemoAdapter.DemoViewHolder holder;

    public DragStartTouchListener(DemoAdapter adapter, DemoAdapter.DemoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Starts dragging the item as soon as it is touched
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ((PreviewActivity) adapter.presenter).itemTouchHelper.startDrag(holder);
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }

}
