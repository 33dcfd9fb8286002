/*
 * Binds the quit layout to its dialog. It looks up the content text and both buttons, failing with
 * an error that names the field or method if one is missing, and gives each button a debounced
 * listener that calls the dialog's onClick.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;

public class DialogQuit_ViewBinding implements Unbinder {
  public View viewQuit;
  public View viewNoQuit;

  public DialogQuit_ViewBinding(DialogQuit target, View source) {
    target.tvQuitContent = Utils.castView(Utils.findRequiredView(source,
        R.id.txt_quit_content, "field 'tvQuitContent'"), R.id.txt_quit_content, "field 'tvQuitContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onClick'");
    viewQuit = view;
    view.setOnClickListener(new QuitClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_no_quit, "method 'onClick'");
    viewNoQuit = view;
    view.setOnClickListener(new NoQuitClickListener(target));
  }

  /**
   * Leaves the views and listeners in place.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
