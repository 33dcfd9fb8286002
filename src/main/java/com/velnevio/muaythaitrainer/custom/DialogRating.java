/*
 * Shows a pre-rating dialog with a five-star bar and logs analytics when it opens and on each
 * button. Rating with five stars marks IS_RATED in the default shared preferences and opens the
 * store page for this package; any lower rating opens a feedback dialog instead. Close and Rate
 * both dismiss afterwards. Rate reads the rating field, and the star-change listener set in
 * onViewCreated receives this dialog.
 */
package com.velnevio.muaythaitrainer.custom;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.DialogRatingListener;
import app.dialogs.FeedbackDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.admodule.CustomRatingBar;
import com.google.firebase.analytics.FirebaseAnalytics;

public class DialogRating extends DialogFragment {

  @BindView(R.id.img_rate)
  public ImageView imgRating;
  @BindView(R.id.ratingBar)
  public CustomRatingBar mRatingBar;
  @BindView(R.id.txt_pre_rate_title)
  public TextView mPreRateTitle;
  @BindView(R.id.txt_pre_rate_feedback)
  public TextView mPreRateFeedback;
  // Matches the bar, which starts at zero stars.
  public int rating = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.dialog_rating, container, false);

    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // A transparent window background leaves only the inflated layout visible; onStart sets it
    // again along with the size.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    return dialog;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // An scr_pre_rating event with an empty bundle is logged each time the view is created.
    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

    Bundle bundle = new Bundle();

    mFirebaseAnalytics.logEvent("scr_pre_rating", bundle);

    // The bar starts empty, is editable and has a maximum of 5, which is the only value that leads
    // to the store.
    mRatingBar.setStars(0f);
    mRatingBar.setCanChange(true);
    mRatingBar.setMax(5);
    mRatingBar.setStep(true);
    mPreRateFeedback.setText(getString(R.string.txt_pre_rate_feedback_default));
    mRatingBar.setOnStarChangeListener(new DialogRatingListener(this));
  }

  @OnClick({ R.id.btn_close, R.id.btn_rate })
  public void onClick(View view) {
    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    switch (view.getId()) {
      case R.id.btn_close:
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("click_close_scr_pre_rating", bundle);
        break;

      case R.id.btn_rate:
        bundle = new Bundle();
        bundle.putInt("Rate", rating);
        mFirebaseAnalytics.logEvent("click_rate_scr_pre_rating", bundle);

        // Only exactly 5 stars lead to the store, while 0 to 4 open the feedback dialog. That
        // dialog is shown from the activity's fragment manager, so it is not tied to this one,
        // which is dismissed right after.
        if (rating == 5) {

          FragmentActivity activity = requireActivity();
          SharedPreferences.Editor prefsPrivateEditor =
              PreferenceManager.getDefaultSharedPreferences(activity).edit();

          prefsPrivateEditor.putBoolean("IS_RATED", true);

          // commit writes synchronously, so the flag is stored before the store screen takes over.
          prefsPrivateEditor.commit();

          Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          // NO_HISTORY means the store activity is not kept once the user leaves it.
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
              Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
          try {
            startActivity(intent);
          } catch (ActivityNotFoundException e) {
            // Devices with nothing that handles the market scheme get the web store page instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id="
                    + requireActivity().getPackageName())));
          }
        } else {
          FeedbackDialog dialog = new FeedbackDialog();
          dialog.show(requireActivity().getSupportFragmentManager(), "rating");
        }

        break;

      default:
        // Any other view returns before dismiss, so the dialog stays open.
        return;
    }

    dismiss();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Applied only when the dialog exists: full width, with height wrapping the content.
    if (getDialog() != null) {
      getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  @Override
  public void onDestroyView() {
    // For a retained dialog, clearing the dismiss message keeps the view teardown from delivering
    // the dismiss callback.
    if (getDialog() != null && getRetainInstance()) {
      getDialog().setDismissMessage(null);
    }

    super.onDestroyView();
  }
}
