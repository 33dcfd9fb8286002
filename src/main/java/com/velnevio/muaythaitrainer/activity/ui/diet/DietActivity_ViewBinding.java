/*
 * Wires DietActivity's views by hand. It looks up the diet grid, the header image, the progress
 * bar, the progress text and the ad banner by id and assigns each to the matching activity field.
 * Clicks on the shopping list button go through a debounced listener to the activity's onClick,
 * which opens ShoppingListActivity.
 */
package com.velnevio.muaythaitrainer.activity.ui.diet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

public class DietActivity_ViewBinding implements Unbinder {
  public View shoppingListButton;

  public DietActivity_ViewBinding(DietActivity target, View view) {
    target.mMealRc = Utils.castView(Utils.findRequiredView(view, R.id.rc_diet, "field 'mMealRc'"), R.id.rc_diet, "field 'mMealRc'", RecyclerView.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(view, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mProgressDiet = Utils.castView(Utils.findRequiredView(view, R.id.plan_progressBar, "field 'mProgressDiet'"), R.id.plan_progressBar, "field 'mProgressDiet'", ProgressBar.class);
    target.mProgressTxt = Utils.castView(Utils.findRequiredView(view, R.id.tv_program_progress, "field 'mProgressTxt'"), R.id.tv_program_progress, "field 'mProgressTxt'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // findRequiredView throws when the button id is missing from the layout; the description names
    // the method it feeds.
    shoppingListButton = Utils.findRequiredView(view, R.id.btn_shopping_list, "method 'onClick'");
    shoppingListButton.setOnClickListener(new ShoppingListClickListener(target));
  }

  @Override
  public void unbind() {
    // Detaches the listener and drops the button reference; the activity's own fields are left as
    // they are.
    shoppingListButton.setOnClickListener(null);
    shoppingListButton = null;
  }
}
