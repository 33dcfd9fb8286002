/*
 * Binds DoWorkoutActivity's four views by id from the source view, failing through
 * Utils.findRequiredView when one is missing. It also wires the back image to a BackClickListener
 * that calls the activity's onClick. The back view is kept so unbind can detach the listener and
 * drop the reference. A second unbind call would find backView null.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.ProgressLineView;

import butterknife.internal.Utils;

public class DoWorkoutActivity_ViewBinding implements Unbinder {
    public View backView;

    public DoWorkoutActivity_ViewBinding(final DoWorkoutActivity target, View source) {
        View view;
        // castView checks that each found view has the declared field type, using the field name
        // in its message.
        target.mProgressLineView = Utils.castView(Utils.findRequiredView(source, R.id.workout_progress, "field 'mProgressLineView'"), R.id.workout_progress, "field 'mProgressLineView'", ProgressLineView.class);
        target.mWorkoutImg = Utils.castView(Utils.findRequiredView(source, R.id.img_workout, "field 'mWorkoutImg'"), R.id.img_workout, "field 'mWorkoutImg'", ImageView.class);
        target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_progress, "field 'mProgress'"), R.id.txt_progress, "field 'mProgress'", TextView.class);
        target.mWorkoutTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_time, "field 'mWorkoutTime'"), R.id.txt_workout_time, "field 'mWorkoutTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back_activity, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new BackClickListener(target));
    }

    @Override
    public void unbind() {
        backView.setOnClickListener(null);
        backView = null;
    }
}
