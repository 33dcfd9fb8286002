package com.velnevio.muaythaitrainer.common.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;

import com.velnevio.muaythaitrainer.activity.PreviewActivity;

import o0.h0_2;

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
        RecyclerView.b0_2 holder_1 = this.holder;

        // Starts dragging the item as soon as it is touched
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // The adapter's presenter must be a PreviewActivity, or this cast throws.
            n_2 itemTouchHelper_ = ((PreviewActivity) adapter_1.presenter).itemTouchHelper;
            n_2.d_2 callback = itemTouchHelper_.k;
            RecyclerView recyclerView = itemTouchHelper_.p;
            callback.getClass();
            String str = "ItemTouchHelper";

            h0_2.e_2.d(recyclerView);
            // A holder whose item view is not a direct child of the helper's RecyclerView is only
            // logged, and no drag starts.
            if (holder_1.s.getParent() != itemTouchHelper_.p) {
                Log.e(str, "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                // Any earlier VelocityTracker is recycled before a new one is obtained, and the
                // stored float offsets are reset to zero.
                VelocityTracker velocityTracker = itemTouchHelper_.r;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                itemTouchHelper_.r = VelocityTracker.obtain();
                itemTouchHelper_.g = 0.0f;
                itemTouchHelper_.f = 0.0f;
                itemTouchHelper_.p(holder_1, 2);
            }
        }
        // Returns false so the touch is not consumed and the row still receives the event.
        return false;
    }

}
