/*
 * Forwards a click on a demo row's detail icon to DemoViewHolder.onClick, which opens the
 * exercise's detail screen; the debounce base drops rapid repeats.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DemoDetailClickListener extends DebouncingOnClickListener {
    public final DemoAdapter.DemoViewHolder holder;

    public DemoDetailClickListener(DemoAdapter.DemoViewHolder demoViewHolder) {
        this.holder = demoViewHolder;
    }

    @Override
    public final void doClick(View view) {
        holder.onClick(view);
    }
}
