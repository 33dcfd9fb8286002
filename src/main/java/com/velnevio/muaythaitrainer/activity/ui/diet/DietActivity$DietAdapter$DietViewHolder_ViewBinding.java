/*
 * Binds one diet grid cell. It looks up the day label, the cell background and the done icon in
 * the item view and stores them on the holder. The background forwards debounced clicks to the
 * holder's onClick.
 */
package com.velnevio.muaythaitrainer.activity.ui.diet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import butterknife.internal.Utils;

public class DietActivity$DietAdapter$DietViewHolder_ViewBinding implements Unbinder {
  public View dietItemView;

  public DietActivity$DietAdapter$DietViewHolder_ViewBinding(final DietActivity.DietAdapter.DietViewHolder target, View view) {
    target.mDay = Utils.castView(Utils.findRequiredView(view, R.id.txt_diet_day, "field 'mDay'"), R.id.txt_diet_day, "field 'mDay'", TextView.class);
    View dietItemView;
    // One view serves as both the bg field and the click target, which is why the error
    // description names both.
    dietItemView = Utils.findRequiredView(view, R.id.rl_diet, "field 'bg' and method 'onClick'");
    target.bg = dietItemView;
    this.dietItemView = dietItemView;
    dietItemView.setOnClickListener(new DietViewHolderClickListener(target));
    target.mIconDone = Utils.castView(Utils.findRequiredView(view, R.id.img_diet_done, "field 'mIconDone'"), R.id.img_diet_done, "field 'mIconDone'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
