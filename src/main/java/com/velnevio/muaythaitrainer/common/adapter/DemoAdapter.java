/*
 * Shows the exercises of a WorkoutSession's current day in a RecyclerView and lets the user
 * reorder, delete, inspect and edit them. Each row is looked up by position: getPoint gives a
 * point whose startX indexes workoutPlan.actions and whose startY is a duration in seconds or a
 * repeat count. Binding fills in the name, an optional subtitle, the amount and an asset image,
 * and it shows the drag handle and delete icon only in edit mode. Clicks arrive through
 * DemoViewHolder.onClick. Delete and move change the session's lists directly and notify the
 * adapter, while edit clicks need the listener to be a PreviewActivity.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ExerciseFileNames;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.ExerciseDetailActivity;
import com.velnevio.muaythaitrainer.custom.DialogEditWorkout;
import com.bumptech.glide.Glide;

import workout.WorkoutSession;

import touch.DemoPresenter;
import app.dialogs.ItemTouchHelperAdapter;
import app.dialogs.TouchableViewHolder;

import app.model.Action;
import app.model.ItemList;

import app.data.AppPreferences;

/**
 * Implements ItemTouchHelperAdapter so that drag gestures reach onItemMove.
 */
public final class DemoAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    public final DemoPresenter presenter;
    /**
     * When true, each row shows the action's alternative name; when false, its plain name. The
     * flag is read on every bind.
     */
    public boolean translateName = true;
    public Context context;
    public boolean editMode;

    /**
     * When this is null, detail and edit clicks do nothing. For edit clicks it must also be a
     * PreviewActivity, because onClick casts it.
     */
    public DemoAdapterListener listener;

    /**
     * Declares no methods; onClick reaches the activity behind it by casting.
     */
    public interface DemoAdapterListener {
    }

    public WorkoutSession workoutPlan;

    public void setTranslateName(boolean translateName) {
        this.translateName = translateName;
    }

    /**
     * Only stores the flag. Rows show or hide the drag handle and delete icon on their next bind,
     * so a caller needs to refresh the list after changing it.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** A dragged row takes its new place in the day's list. */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Removes the item, then reinserts it at the target index, so the items in between shift
        // by one. For example, moving 0 to 2 in [A, B, C] gives [B, C, A].
        workoutPlan.getCurrentWorkoutPlan().items.add(toPosition, workoutPlan.getCurrentWorkoutPlan().items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public DemoAdapter(Context context, DemoPresenter demoPresenter, DemoAdapterListener listener,
                       WorkoutSession workoutPlan) {
        this.workoutPlan = workoutPlan;
        this.presenter = demoPresenter;
        this.context = context;
        AppPreferences.getInstance(this.context);
        this.editMode = false;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // The row count comes from the session, so any change to its items needs a matching notify
        // call before the list is laid out again.
        return this.workoutPlan.getPointCount();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new DemoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_item_layout, null));
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int position) {
        DemoViewHolder demoViewHolder = (DemoViewHolder) viewHolder;
        ItemList.Point point = this.workoutPlan.getPoint(position);
        // startX is used as an index into the session's actions list.
        Action action = (Action) workoutPlan.actions.get(point.startX);
        if (this.translateName) {
            demoViewHolder.mExerciseName.setText(action.getAltName());
        } else {
            demoViewHolder.mExerciseName.setText(action.getName());
        }
        // A blank subtitle hides the line with GONE, so the row keeps no space for it.
        if (!action.getSub().isEmpty()) {
            demoViewHolder.mSub.setVisibility(View.VISIBLE);
            demoViewHolder.mSub.setText(action.getSub());
        } else {
            demoViewHolder.mSub.setVisibility(View.GONE);
        }
        int startY = point.startY;
        // Splits startY seconds into minutes and seconds, so 95 gives 01:35. Minutes are not
        // wrapped into hours, so 3725 gives 62:05.
        String format = String.format("%02d:%02d", startY / 60, startY % 60);

        // Any unit that contains a lowercase s counts as timed and shows the mm:ss text. Other
        // units show the raw count, such as x 12.
        if (action.getUnit().contains("s")) {
            demoViewHolder.mReps.setText(format);
        } else {
            demoViewHolder.mReps.setText("x " + point.startY);
        }
        // The image is a JPEG asset under exercises/, named by ExerciseFileNames.toFileName
        // applied to the action's video value.
        Glide.with(demoViewHolder.itemView)
                .load(Uri.parse("file:///android_asset/exercises/" + ExerciseFileNames.toFileName(action.getVideo()) + ".jpg"))
                .into(demoViewHolder.mDemoExercise);

        // Each bind sets a new touch listener on the handle, replacing the one from any earlier
        // bind of this holder.
        demoViewHolder.mDragHandle.setOnTouchListener(new DragStartTouchListener(this, demoViewHolder));

        // Visibility is set in both branches because recycled holders may still carry the other
        // mode's state.
        if (this.editMode) {
            demoViewHolder.mDragHandle.setVisibility(View.VISIBLE);
            demoViewHolder.mDelete.setVisibility(View.VISIBLE);
        } else {
            demoViewHolder.mDragHandle.setVisibility(View.GONE);
            demoViewHolder.mDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static so that onClick can reach the adapter's session, context, listener and editMode.
     */
    public class DemoViewHolder extends RecyclerView.ViewHolder implements TouchableViewHolder {

        @BindView(R.id.img_exercise)
        public ImageView mDemoExercise;
        @BindView(R.id.drag_handle)
        public ImageView mDragHandle;
        @BindView(R.id.tv_exercise_name_demo)
        public TextView mExerciseName;
        @BindView(R.id.txt_exercise_time)
        public TextView mReps;
        @BindView(R.id.img_delete)
        public ImageView mDelete;
        @BindView(R.id.tv_sub)
        public TextView mSub;

        @Override
        public void onItemSelected() {
            // Gray marks the row while it is picked up; onItemClear sets it back to transparent.
            this.itemView.setBackgroundColor(Color.GRAY);
        }

        @Override
        public void onItemClear() {
            this.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        /**
         * Takes no ids because the binding class attaches the click listeners to the delete,
         * detail and container views. The clicked view's id picks the branch.
         */
        @OnClick
        public void onClick(View view) {
            // A click is ignored while getAdapterPosition() equals NO_POSITION.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            int id = view.getId();
            if (id == R.id.img_delete) {
                // The last remaining item cannot be deleted; a toast tells the user so instead.
                if (workoutPlan.getPointCount() > 1) {
                    int position = getAdapterPosition();
                    ((ItemList) workoutPlan.itemLists.get(workoutPlan.currentIndex)).items.remove(position);
                    DemoAdapter.this.notifyItemRemoved(position);
                    return;
                }
                Toast.makeText(context, "Need at least 1 exercise", Toast.LENGTH_SHORT).show();
            } else if (id == R.id.img_detail) {
                // The action is passed to ExerciseDetailActivity as a Parcelable under
                // ExerciseObject.
                ItemList.Point point = workoutPlan.getPoint(getAdapterPosition());
                Action action = (Action) workoutPlan.actions.get(point.startX);
                // The listener serves only as a gate here: with no listener set, the detail click
                // does nothing.
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ExerciseObject", action);
                    Intent intent = new Intent(context, ExerciseDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            } else if (id == R.id.container && editMode && listener != null) {
                PreviewActivity previewActivity = (PreviewActivity) listener;

                // The activity records which row is being edited, because the dialog receives only
                // a copy of the point.
                previewActivity.exerciseIndex = getAdapterPosition();

                ItemList.Point currentPoint = workoutPlan.getPoint(getAdapterPosition());

                DialogEditWorkout editDialog = new DialogEditWorkout();
                Bundle extras = new Bundle();
                // The dialog receives a copy of the point under "ACTION", not the action it refers
                // to.
                extras.putParcelable("ACTION", currentPoint.clone());

                editDialog.setArguments(extras);
                // The dialog is shown on the activity's fragment manager under the tag
                // ACTION_EDITOR.
                editDialog.show(previewActivity.getSupportFragmentManager(), "ACTION_EDITOR");
            }
        }

        public DemoViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the class named after this holder's class plus _ViewBinding,
            // which fills the fields and wires the click listeners.
            ButterKnife.bind(this, view);
        }
    }
}
