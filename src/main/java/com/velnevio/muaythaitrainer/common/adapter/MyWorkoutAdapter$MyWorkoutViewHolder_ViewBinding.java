/*
 * Connects a workout row layout to a MyWorkoutAdapter.MyWorkoutViewHolder. The constructor looks
 * up the name text, progress text and progress bar by id and stores them in the holder. It then
 * gives the edit, delete and container views click listeners that all call the holder's onClick,
 * which tells them apart by view id. A missing id or a wrong widget type makes the constructor
 * throw.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;

public class MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding implements Unbinder {
    public View editView;
    public View deleteView;
    public View containerView;

    public MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding(MyWorkoutAdapter.MyWorkoutViewHolder myWorkoutViewHolder, View view) {
        myWorkoutViewHolder.mWorkoutName = Utils.castView(Utils.findRequiredView(view, R.id.tv_exercise_name_demo, "field 'mWorkoutName'"), R.id.tv_exercise_name_demo, "field 'mWorkoutName'", TextView.class);
        myWorkoutViewHolder.mProgressCount = Utils.castView(Utils.findRequiredView(view, R.id.tv_program_progress, "field 'mProgressCount'"), R.id.tv_program_progress, "field 'mProgressCount'", TextView.class);
        myWorkoutViewHolder.mProgress = Utils.castView(Utils.findRequiredView(view, R.id.plan_progressBar, "field 'mProgress'"), R.id.plan_progressBar, "field 'mProgress'", ProgressBar.class);
        // The edit icon, delete icon and container only receive listeners; the holder declares no
        // fields for them.
        View edit = Utils.findRequiredView(view, R.id.img_edit, "method 'onClick'");
        this.editView = edit;
        edit.setOnClickListener(new MyWorkoutEditClickListener(myWorkoutViewHolder));
        View delete = Utils.findRequiredView(view, R.id.img_delete, "method 'onClick'");
        this.deleteView = delete;
        delete.setOnClickListener(new MyWorkoutDeleteClickListener(myWorkoutViewHolder));
        View container = Utils.findRequiredView(view, R.id.container, "method 'onClick'");
        this.containerView = container;
        container.setOnClickListener(new MyWorkoutContainerClickListener(myWorkoutViewHolder));
    }

    @Override
    public void unbind() {
    }
}
