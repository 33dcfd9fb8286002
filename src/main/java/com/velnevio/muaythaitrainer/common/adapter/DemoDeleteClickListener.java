/*
 * Forwards a click on a demo row's delete icon to DemoViewHolder.onClick, which removes the row
 * unless it is the last one.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DemoDeleteClickListener extends DebouncingOnClickListener {
    public final DemoAdapter.DemoViewHolder holder;

    public DemoDeleteClickListener(DemoAdapter.DemoViewHolder demoViewHolder) {
        this.holder = demoViewHolder;
    }

    @Override
    public final void doClick(View view) {
        holder.onClick(view);
    }
}
