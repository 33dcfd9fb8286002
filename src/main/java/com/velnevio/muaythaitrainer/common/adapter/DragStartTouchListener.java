package com.velnevio.muaythaitrainer.common.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.activity.PreviewActivity;

/**
 * Starts a drag on a DemoAdapter row when the row is first touched.
 */
public final class DragStartTouchListener implements View.OnTouchListener {
    public final DemoAdapter adapter;
    public final DemoAdapter.DemoViewHolder holder;

    public DragStartTouchListener(DemoAdapter adapter, DemoAdapter.DemoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DemoAdapter adapter_1 = this.adapter;
        RecyclerView.ViewHolder holder_1 = this.holder;

        // Starts dragging the item as soon as it is touched
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // The adapter's presenter must be a PreviewActivity, or this cast throws.
            ((PreviewActivity) adapter_1.presenter).itemTouchHelper.startDrag(holder_1);
        }
        // Returns false so the touch is not consumed and the row still receives the event.
        return false;
    }

}
