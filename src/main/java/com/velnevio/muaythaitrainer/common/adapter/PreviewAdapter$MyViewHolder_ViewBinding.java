/*
 * Checks at construction that the given view holds a TextView with id tv_exercise_name_demo and
 * throws otherwise. Nothing is stored in the target, so unbind has nothing to release.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;

public class PreviewAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public PreviewAdapter$MyViewHolder_ViewBinding(PreviewAdapter$MyViewHolder target, View v) {
        Utils.castView(Utils.findRequiredView(v, R.id.tv_exercise_name_demo, "field 'mExerciseName'"), R.id.tv_exercise_name_demo, "field 'mExerciseName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
