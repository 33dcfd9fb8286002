/*
 * Forwards a click on the male panel to its GenderSetupFragment, whose setMale dims the female
 * panel and stores gender value "0".
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup.content;

import android.view.View;

import app.click.DebouncedClickListener;

public final class MaleClickListener extends DebouncedClickListener {
  public final GenderSetupFragment fragment;

  public MaleClickListener(GenderSetupFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClicked(View view) {
    fragment.setMale();
  }
}
