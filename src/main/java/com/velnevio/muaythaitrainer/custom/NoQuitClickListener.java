/*
 * Passes a debounced click on the stay button straight to the quit dialog's onClick, which
 * branches on the view id.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NoQuitClickListener extends DebouncingOnClickListener {
  public NoQuitClickListener(DialogQuit target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }

  public final DialogQuit target;
}
