/*
 * Forwards a tap on a workout row's container to MyWorkoutViewHolder.onClick, which opens the
 * course, once ButterKnife's DebouncingOnClickListener has let the click through.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyWorkoutContainerClickListener extends DebouncingOnClickListener {
    public final MyWorkoutAdapter.MyWorkoutViewHolder holder;

    public MyWorkoutContainerClickListener(MyWorkoutAdapter.MyWorkoutViewHolder myWorkoutViewHolder) {
        this.holder = myWorkoutViewHolder;
    }

    @Override
    public final void doClick(View view) {
        holder.onClick(view);
    }
}
