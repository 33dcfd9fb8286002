/*
 * Forwards a click on the female panel to its GenderSetupFragment, whose setFemale dims the male
 * panel and stores gender value "1".
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup.content;

import android.view.View;

import app.click.DebouncedClickListener;

public final class FemaleClickListener extends DebouncedClickListener {
  public final GenderSetupFragment fragment;

  public FemaleClickListener(GenderSetupFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClicked(View view) {
    fragment.setFemale();
  }
}
