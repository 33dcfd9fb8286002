/*
 * Lists the user's own workout courses, and each row shows the course name and how many days
 * remain. workouts holds Course objects and is read by position both when binding and when a click
 * arrives. Progress comes from an AppPreferences instance, created in onCreateViewHolder together
 * with the context that binding uses. Clicks go through MyWorkoutViewHolder.onClick: delete asks
 * for confirmation, edit opens the course editor, and a row tap opens either the program screen
 * or, for a one-day course, that day directly. All three actions need the listener to be a
 * MyWorkoutActivity.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.ui.custom.CustomMyWorkoutActivity;
import com.velnevio.muaythaitrainer.activity.ui.custom.MyWorkoutActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.RestTimeActivity;

import java.util.ArrayList;

import listeners.DeleteWorkoutListener;

import app.model.Course;
import app.model.ItemList;

import app.data.AppPreferences;

public final class MyWorkoutAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * When this is null, every click does nothing. Otherwise it must be a MyWorkoutActivity,
     * because onClick casts it.
     */
    public MyWorkoutAdapterListener listener;
    /**
     * Holds Course items read by position. It must match the count returned by getItemCount() while rows are
     * shown.
     */
    public ArrayList workouts = new ArrayList();
    public AppPreferences progressTracker;

    /**
     * Declares no methods; it only types the activity passed in as the listener.
     */
    public interface MyWorkoutAdapterListener {
    }

    /**
     * NonConstantResourceId is suppressed because onClick switches on R.id values.
     */
    @SuppressLint("NonConstantResourceId")
    public class MyWorkoutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_exercise_name_demo)
        public TextView mWorkoutName;
        @BindView(R.id.plan_progressBar)
        public ProgressBar mProgress;
        @BindView(R.id.tv_program_progress)
        public TextView mProgressCount;

        public MyWorkoutViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick
        public void onClick(View view) {
            // A click is ignored while getAdapterPosition() equals NO_POSITION.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The course is read before the id switch, so every branch acts on the row's current
            // position.
            Course workout = (Course) MyWorkoutAdapter.this.workouts.get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.img_delete:
                    if (listener != null) {
                        MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) listener;
                        int customId = workout.getCourseId();
                        AlertDialog.Builder builder = new AlertDialog.Builder(myWorkoutActivity);
                        builder.setTitle(myWorkoutActivity.getString(R.string.txt_delete_confirm));
                        builder.setNegativeButton(myWorkoutActivity.getString(android.R.string.cancel), null);
                        // Only the OK button deletes, through a DeleteWorkoutListener built from
                        // the activity and the course id. Cancel just closes the dialog.
                        builder.setPositiveButton(myWorkoutActivity.getString(android.R.string.ok),
                                new DeleteWorkoutListener(myWorkoutActivity, customId));
                        builder.show();
                        return;
                    }
                    return;
                case R.id.img_edit:
                    if (listener != null) {
                        MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) listener;
                        // Flags the activity before the editor opens. The container branch sets
                        // the same flag for a one-day course.
                        myWorkoutActivity.pendingRefresh = true;
                        Intent intent = new Intent(myWorkoutActivity, CustomMyWorkoutActivity.class);
                        Bundle bundle = new Bundle();
                        // The editor receives only the course id, under CUSTOM_ID.
                        bundle.putInt("CUSTOM_ID", workout.getCourseId());
                        intent.putExtras(bundle);
                        myWorkoutActivity.startActivity(intent);
                        return;
                    }
                    return;
                case R.id.container:
                    if (listener != null) {
                        MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) listener;
                        Bundle bundle = new Bundle();
                        // The whole Course is sent as a Parcelable under PLAN to either target.
                        bundle.putParcelable("PLAN", workout);
                        // A course with more than one day opens ProgramActivity. A total of zero
                        // or less matches neither branch and opens nothing.
                        if (workout.getTotalCount() > 1) {
                            Intent intent = new Intent(myWorkoutActivity, ProgramActivity.class);
                            intent.putExtras(bundle);
                            myWorkoutActivity.startActivity(intent);
                        } else if (workout.getTotalCount() == 1) {
                            // The course's first day is looked up by plan name, and its items are
                            // counted.
                            int size = ((ItemList) myWorkoutActivity.storage.getDays(workout.getPlanName()).get(0)).items.size();
                            myWorkoutActivity.pendingRefresh = true;
                            Intent intent;
                            // A day with no items opens RestTimeActivity, otherwise
                            // PreviewActivity opens; both with DAY_NUMBER 0, the only day.
                            if (size == 0) {
                                bundle.putInt("DAY_NUMBER", 0);
                                intent = new Intent(myWorkoutActivity, RestTimeActivity.class);

                            } else {
                                bundle.putInt("DAY_NUMBER", 0);
                                intent = new Intent(myWorkoutActivity, PreviewActivity.class);
                            }
                            intent.putExtras(bundle);
                            myWorkoutActivity.startActivity(intent);
                            return;
                        }

                        return;
                    }
                    return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.workouts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Context and progressTracker are replaced on every holder creation. onBindViewHolder reads
        // both, so it depends on onCreateViewHolder having run first.
        this.context = parent.getContext();
        this.progressTracker = new AppPreferences(this.context);
        return new MyWorkoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_workout_item_layout, null));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyWorkoutViewHolder myWorkoutViewHolder = (MyWorkoutViewHolder) viewHolder;
        Course workout = (Course) this.workouts.get(position);
        // Reads the number of days done for this course, keyed by course id.
        int progressCount = this.progressTracker.getPlanProgress(workout.getCourseId());
        myWorkoutViewHolder.mWorkoutName.setText(workout.getCourseName());
        myWorkoutViewHolder.mProgress.setMax(workout.getTotalCount());
        myWorkoutViewHolder.mProgress.setProgress(progressCount);
        // Remaining days are the total minus the days done. A 30-day course with 12 done shows the
        // day-left label followed by 18, while the bar shows 12 of 30.
        myWorkoutViewHolder.mProgressCount.setText(this.context.getString(R.string.txt_day_left) + " " + (workout.getTotalCount() - progressCount));
    }
}
