/*
 * Forwards a debounced click on a diet grid cell to its view holder's onClick, which opens that
 * day's meal details.
 */
package com.velnevio.muaythaitrainer.activity.ui.diet;

import android.view.View;

import app.click.DebouncedClickListener;

public final class DietViewHolderClickListener extends DebouncedClickListener {
  public final DietActivity.DietAdapter.DietViewHolder holder;

  public DietViewHolderClickListener(DietActivity.DietAdapter.DietViewHolder holder) {
    super();
    this.holder = holder;
  }

  @Override
  public final void onClicked(View view) {
    holder.onClick(view);
  }
}
