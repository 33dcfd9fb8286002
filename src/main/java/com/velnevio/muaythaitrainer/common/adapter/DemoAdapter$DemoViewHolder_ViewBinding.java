/*
 * Connects a demo row layout to a DemoAdapter.DemoViewHolder. The constructor looks up each view
 * by id and stores the typed widgets in the holder's public fields. It also gives the delete,
 * detail and container views click listeners that all call the holder's onClick, which tells them
 * apart by view id. Those three views are kept in fields so that unbind can detach their listeners
 * and drop the references. unbind then leaves the fields null, so it expects to run once.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;

public class DemoAdapter$DemoViewHolder_ViewBinding implements Unbinder {
    public View deleteView;
    public View detailView;
    public View containerView;

    public DemoAdapter$DemoViewHolder_ViewBinding(DemoAdapter.DemoViewHolder demoViewHolder, View view) {
        // findRequiredView throws if the id is absent from the inflated layout, and castView
        // throws if the widget is not of the given class. The description strings only feed those
        // error messages.
        demoViewHolder.mDemoExercise = Utils.castView(Utils.findRequiredView(view, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
        demoViewHolder.mDragHandle = Utils.castView(Utils.findRequiredView(view, R.id.drag_handle, "field 'mDragHandle'"), R.id.drag_handle, "field 'mDragHandle'", ImageView.class);
        // The delete view needs both a holder field and a click listener, so it is looked up once
        // and used for both.
        View delete = Utils.findRequiredView(view, R.id.img_delete, "field 'mDelete' and method 'onClick'");
        demoViewHolder.mDelete = Utils.castView(delete, R.id.img_delete, "field 'mDelete'", ImageView.class);
        this.deleteView = delete;
        delete.setOnClickListener(new DemoDeleteClickListener(demoViewHolder));
        View detail = Utils.findRequiredView(view, R.id.img_detail, "field 'mDetail' and method 'onClick'");
        Utils.castView(detail, R.id.img_detail, "field 'mDetail'", ImageView.class);
        this.detailView = detail;
        detail.setOnClickListener(new DemoDetailClickListener(demoViewHolder));
        demoViewHolder.mExerciseName = Utils.castView(Utils.findRequiredView(view, R.id.tv_exercise_name_demo, "field 'mExerciseName'"), R.id.tv_exercise_name_demo, "field 'mExerciseName'", TextView.class);
        demoViewHolder.mReps = Utils.castView(Utils.findRequiredView(view, R.id.txt_exercise_time, "field 'mReps'"), R.id.txt_exercise_time, "field 'mReps'", TextView.class);
        demoViewHolder.mSub = Utils.castView(Utils.findRequiredView(view, R.id.tv_sub, "field 'mSub'"), R.id.tv_sub, "field 'mSub'", TextView.class);
        // The container is only a click target; no holder field receives it.
        View container = Utils.findRequiredView(view, R.id.container, "method 'onClick'");
        this.containerView = container;
        container.setOnClickListener(new DemoContainerClickListener(demoViewHolder));
    }

    @Override
    public void unbind() {
        // Listeners are cleared before the references are dropped, so the views stop holding the
        // holder through the listener objects.
        deleteView.setOnClickListener(null);
        deleteView = null;
        detailView.setOnClickListener(null);
        detailView = null;
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
