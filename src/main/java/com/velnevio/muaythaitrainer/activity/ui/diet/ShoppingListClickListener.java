/*
 * Forwards a debounced click on the shopping list button to DietActivity.onClick, which starts
 * ShoppingListActivity.
 */
package com.velnevio.muaythaitrainer.activity.ui.diet;

import android.view.View;

import app.click.DebouncedClickListener;

public final class ShoppingListClickListener extends DebouncedClickListener {
  public final DietActivity activity;

  public ShoppingListClickListener(DietActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClicked(View view) {
    activity.onClick();
  }
}
