/*
 * Forwards a tap on a workout row's delete icon to MyWorkoutViewHolder.onClick, which asks for
 * confirmation before deleting; rapid repeat taps are filtered first.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyWorkoutDeleteClickListener extends DebouncingOnClickListener {
    public final MyWorkoutAdapter.MyWorkoutViewHolder holder;

    public MyWorkoutDeleteClickListener(MyWorkoutAdapter.MyWorkoutViewHolder myWorkoutViewHolder) {
        this.holder = myWorkoutViewHolder;
    }

    @Override
    public final void doClick(View view) {
        holder.onClick(view);
    }
}
