/*
 * Second pound button's handler; onClickUnit checks rdLb and rdLb1 together and converts only when
 * the fragment is still metric.
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup.content;

import android.view.View;

import app.click.DebouncedClickListener;

public final class Lb1ClickListener extends DebouncedClickListener {
  public final UserInfoFragment fragment;

  public Lb1ClickListener(UserInfoFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClicked(View view) {
    fragment.onClickUnit(view);
  }
}
