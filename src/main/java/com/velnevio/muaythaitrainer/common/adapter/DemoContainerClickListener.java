/*
 * Forwards a click on a demo row's container to DemoViewHolder.onClick, after ButterKnife's
 * DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DemoContainerClickListener extends DebouncingOnClickListener {
    public final DemoAdapter.DemoViewHolder holder;

    public DemoContainerClickListener(DemoAdapter.DemoViewHolder demoViewHolder) {
        this.holder = demoViewHolder;
    }

    @Override
    public final void doClick(View view) {
        holder.onClick(view);
    }
}
