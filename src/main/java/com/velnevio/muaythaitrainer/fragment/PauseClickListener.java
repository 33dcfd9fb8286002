/*
 * Hands each onClicked view unchanged to the held PlayFragment's onClick; PlayFragment_ViewBinding
 * attaches this listener to the btn_pause view.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.view.View;

import app.click.DebouncedClickListener;

public final class PauseClickListener extends DebouncedClickListener {
  public final PlayFragment fragment;

  public PauseClickListener(PlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClicked(View view) {
    fragment.onClick(view);
  }
}
