/*
 * Forwards a tap on a workout row's edit icon to MyWorkoutViewHolder.onClick, which opens the
 * course editor; rapid repeat taps are filtered first.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyWorkoutEditClickListener extends DebouncingOnClickListener {
    public final MyWorkoutAdapter.MyWorkoutViewHolder holder;

    public MyWorkoutEditClickListener(MyWorkoutAdapter.MyWorkoutViewHolder myWorkoutViewHolder) {
        this.holder = myWorkoutViewHolder;
    }

    @Override
    public final void doClick(View view) {
        holder.onClick(view);
    }
}
