/*
 * Binds the rating layout to its dialog. The image, star bar, title and feedback text are looked
 * up and cast to their declared types, failing with an error that names the field if a view is
 * missing or has another type. Close and Rate get debounced listeners that call the dialog's
 * onClick.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.admodule.CustomRatingBar;

public class DialogRating_ViewBinding implements Unbinder {
  public View viewClose;
  public View viewRate;

  public DialogRating_ViewBinding(DialogRating target, View source) {
    target.imgRating = Utils.castView(Utils.findRequiredView(source,
        R.id.img_rate, "field 'imgRating'"), R.id.img_rate, "field 'imgRating'", ImageView.class);
    target.mRatingBar = Utils.castView(Utils.findRequiredView(source,
        R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'", CustomRatingBar.class);
    target.mPreRateTitle = Utils.castView(Utils.findRequiredView(source,
        R.id.txt_pre_rate_title, "field 'mPreRateTitle'"), R.id.txt_pre_rate_title, "field 'mPreRateTitle'", TextView.class);
    target.mPreRateFeedback =
        Utils.castView(Utils.findRequiredView(source,
            R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'"), R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'", TextView.class);
    // viewClose and viewRate keep the button views, and unbind clears neither them nor their
    // listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewClose = view;
    // The DialogRating constructor of CloseClickListener keeps target set, so clicks reach this
    // dialog rather than a sound dialog.
    view.setOnClickListener(new CloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onClick'");
    viewRate = view;
    view.setOnClickListener(new RateClickListener(target));
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
