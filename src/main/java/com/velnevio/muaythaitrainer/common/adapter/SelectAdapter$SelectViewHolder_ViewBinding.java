/*
 * Looks up the seven views of a SelectViewHolder in its row layout by id and stores them in the
 * holder's fields. ButterKnife.bind, called in the holder's constructor, locates this class by its
 * name, so the name must match the holder's binary class name.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

public class SelectAdapter$SelectViewHolder_ViewBinding implements Unbinder {
    public SelectAdapter$SelectViewHolder_ViewBinding(SelectAdapter.SelectViewHolder selectViewHolder, View view) {
        // findRequiredView throws if the id is missing from the row, and castView throws if the
        // view is not the stated type; the quoted field text only labels those errors.
        selectViewHolder.mDemoExercise = Utils.castView(Utils.findRequiredView(view, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
        selectViewHolder.mExerciseName = Utils.castView(Utils.findRequiredView(view, R.id.tv_exercise_name_demo, "field 'mExerciseName'"), R.id.tv_exercise_name_demo, "field 'mExerciseName'", TextView.class);
        selectViewHolder.mType = Utils.castView(Utils.findRequiredView(view, R.id.tv_exercise_type, "field 'mType'"), R.id.tv_exercise_type, "field 'mType'", TextView.class);
        selectViewHolder.mCbExercise = Utils.castView(Utils.findRequiredView(view, R.id.cb_exercise, "field 'mCbExercise'"), R.id.cb_exercise, "field 'mCbExercise'", CheckBox.class);
        selectViewHolder.lnPremium = Utils.findRequiredView(view, R.id.ln_premium, "field 'lnPremium'");
        selectViewHolder.mContainer = Utils.findRequiredView(view, R.id.container, "field 'mContainer'");
        selectViewHolder.imgDetail = Utils.findRequiredView(view, R.id.img_detail, "field 'imgDetail'");
    }

    /**
     * Nothing is released, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
