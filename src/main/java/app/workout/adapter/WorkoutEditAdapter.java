package app.workout.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.custom.CustomMyWorkoutActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.ExerciseDetailActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity;
import com.velnevio.muaythaitrainer.custom.DialogEditWorkout;

import java.util.List;

import app.callback.WorkoutEditCallback;
import app.data.AppPreferences;
import app.model.Action;
import app.model.ItemList;
import app.plan.WorkoutPlan;

/**
 * Expandable, drag-sortable list of workout days (groups) and their exercises (children), backed
 * by workout.groups. Moves and deletes change that plan in place.
 */
@SuppressLint("SetTextI18n")
public final class WorkoutEditAdapter
        extends pc.b_2<WorkoutEditAdapter.DayViewHolder,
                WorkoutEditAdapter.ExerciseViewHolder> implements oc.a_2<WorkoutEditAdapter.DayViewHolder, WorkoutEditAdapter.ExerciseViewHolder>, View.OnClickListener {
    public oc.g_2 expandableManager;
    public WorkoutPlan workout;
    public Context context;
    public List<Action> days;

    public WorkoutEditListener listener;
    public AppPreferences prefs;
    public boolean editable;

    public WorkoutEditAdapter(Context context, WorkoutPlan workout,
                              oc.g_2 expandableManager, List<Action> days, boolean editable) {
        m0(true);

        this.workout = workout;
        this.expandableManager = expandableManager;
        this.context = context;
        this.days = days;
        this.editable = editable;
        this.prefs = AppPreferences.getInstance(context);
    }

    @Override
    public final void a() {
        a0();
    }

    @Override
    public final DayViewHolder V(RecyclerView parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        view = inflater.inflate(R.layout.custom_day_item_layout, parent, false);

        DayViewHolder vh = new DayViewHolder(view);
        // A single adapter-wide click handler serves every button, and onClick works out the
        // tapped row from the view.
        vh.addButton.setOnClickListener(this);

        return vh;
    }

    @Override
    public final ExerciseViewHolder C(RecyclerView parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        view = inflater.inflate(R.layout.custom_exercise_item_layout, parent, false);

        ExerciseViewHolder vh = new ExerciseViewHolder(view);
        vh.detailButton.setOnClickListener(this);
        vh.deleteButton.setOnClickListener(this);
        vh.container.setOnClickListener(this);

        return vh;
    }

    @Override
    public final void A(RecyclerView.ViewHolder holder) {
        DayViewHolder vh = (DayViewHolder) holder;
    }

    @Override
    public final void D(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void M(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void b(RecyclerView.ViewHolder holder) {
    }

    /**
     * Allows a drag only when the touch falls inside the drag handle. The touch is shifted into
     * container coordinates using the container's position plus its translation, with +0.5
     * rounding non-negative translations to the nearest pixel. Example: left 10 and translationX
     * 2.4 give offset 12, so x 40 becomes 28.
     */
    @Override
    public final boolean T(RecyclerView.ViewHolder holder, int x, int y) {
        ExerciseViewHolder vh = (ExerciseViewHolder) holder;

        View bound = vh.container;
        View dragHandle = vh.dragHandle;

        int offsetX = bound.getLeft() +
                (int)(bound.getTranslationX() + 0.5f);
        int offsetY = bound.getTop() +
                (int)(bound.getTranslationY() + 0.5f);
        int touchX = x - offsetX;
        int touchY = y - offsetY;

        float tx = dragHandle.getTranslationX();
        float ty = dragHandle.getTranslationY();

        // Handle bounds in container coordinates: its layout box shifted by its own rounded
        // translation.
        int left = (int)(tx + 0.5f);
        int top = (int)(ty + 0.5f);

        int right = left + dragHandle.getRight();
        left += dragHandle.getLeft();

        int bottom = top + dragHandle.getBottom();
        top += dragHandle.getTop();

        return (touchX >= left && touchX <= right) &&
                (touchY >= top && touchY <= bottom);
    }

    /**
     * Applies a drag result to the plan data by taking the child out at fromChild and inserting it
     * at toChild.
     */
    @Override
    public final void N(int fromGroup, int fromChild, int toGroup, int toChild) {
        // Change workout data
        WorkoutPlan workout = this.workout;

        // A drop at the starting place changes nothing. getClass() only throws if workout is null.
        if (fromGroup == toGroup && fromChild == toChild) {
            workout.getClass();
            return;
        }

        ItemList from = (ItemList) workout.groups.get(fromGroup);
        ItemList to = (ItemList) workout.groups.get(toGroup);

        // The child is removed before it is inserted, so within one group toChild is an index into
        // the shortened list.
        ItemList.Point tmp = (ItemList.Point) from.items.remove(fromChild);

        // A child moved to another group takes the next value of that group's counter, e.g.
        // counter 7 gives index 7 and leaves the counter at 8. E() reports this index as the child
        // id.
        if (toGroup != fromGroup) {
            tmp.index = to.counter++;
        }

        to.items.add(toChild, tmp);
    }

    @Override
    public final void S() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void o() {
    }

    @Override
    public final int I() {
        return workout.groups.size();
    }

    @Override
    public final int Q(int groupPosition) {
        return ((ItemList) workout.groups.get(groupPosition)).items.size();
    }

    @Override
    public final long u(int groupPosition) {
        // Group ids are position + 1, so the first group has id 1.
        return groupPosition + 1;
    }

    @Override
    public final long E(int groupPosition, int childPosition) {
        // The child id is the point's index, which stays the same across moves inside a group and
        // changes only when N moves the point to another group.
        return workout.getChild(groupPosition, childPosition).index;
    }

    @Override
    public final void v() {
    }

    @Override
    public final void y() {
        a0();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View view) {
        RecyclerView v = pc.d_2.a(view);
        View itemView = v.C(view);
        RecyclerView.ViewHolder holder = itemView == null ? null : v.K(itemView);

        int position = holder.s();

        // NO_POSITION means the row has no current adapter position, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION)
            return;

        // Adapter position -> flat position in this adapter
        int flat = pc.e_2.c(v.getAdapter(),
                this, null, position, null);
        // Flat position -> packed (group : child) position
        long packed = expandableManager.b == null ?
                RecyclerView.NO_ID : expandableManager.b
                .y.e(flat);

        int group = b6.b_2.j(packed);
        // The child index is the high 32 bits of packed. Day rows use only group (see img_add).
        int child = (int)(packed >>> 32);

        WorkoutEditListener listener = this.listener;

        switch (view.getId()) {
            // Removes the exercise from the plan, then updates the wrapper to match. The one-row
            // removal is notified only when removedPosition is not -1.
            case R.id.img_delete: {
                ((ItemList) workout.groups.get(group)).items.remove(child);

                oc.e_2 wrapper = expandableManager.b;
                long packedChild = b6.b_2.h(group, child);
                int removedPosition = wrapper.y.f(packedChild);
                wrapper.y.k(group, child);
                if (removedPosition != -1) {
                    wrapper.s.f(removedPosition, 1);
                }
                break;
            }
            // The chosen exercise arrives later in the activity, so the target day is stored there
            // first, and request code 1212 identifies the result.
            case R.id.img_add: {
                if (listener != null) {
                    WorkoutEditCallback callback = (WorkoutEditCallback) listener;
                    callback.activity.selectedDay = group;
                    Intent intent = new Intent(callback.activity, SelectExerciseActivity.class);
                    intent.putExtras(callback.activity.extras);
                    callback.activity.startActivityForResult(intent, 1212);
                }
                break;
            }
            case R.id.img_detail: {
                if (listener != null) {
                    // The point's startX is used as an index into the activity's exercise list.
                    int action = workout.getChild(group, child).startX;
                    WorkoutEditCallback callback = (WorkoutEditCallback) listener;
                    Intent intent = new Intent(callback.activity, ExerciseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ExerciseObject", (Parcelable) callback.activity.exercises.get(action));
                    intent.putExtras(bundle);
                    callback.activity.startActivity(intent);
                }
                break;
            }
            case R.id.container: {
                // The editor dialog opens only when editable is false. The activity keeps group
                // and child so it knows which point the dialog edits.
                if (!editable && listener != null) {
                    CustomMyWorkoutActivity activity = ((WorkoutEditCallback) listener).activity;
                    ItemList.Point item = activity.workoutPlan.getChild(group, child);
                    activity.editDay = group;
                    activity.editIndex = child;
                    DialogEditWorkout dialog = new DialogEditWorkout();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ACTION", item);
                    dialog.r0(bundle);
                    dialog.C0(activity.f0(), "ACTION_EDITOR");
                }
                break;
            }
        }
    }

    /**
     * Receiver of item actions; the adapter casts it to {@link WorkoutEditCallback}.
     */
    public interface WorkoutEditListener {
    }

    public static abstract class BaseWorkoutViewHolder extends pc.a_2 implements oc.c_2 {
        public View container;
        public int position;

        public BaseWorkoutViewHolder(View v) {
            super(v);

            container = v.findViewById(R.id.container);
        }

        @Override
        public final void d(int value) {
            position = value;
        }

        @Override
        public final int i() {
            return position;
        }
    }

    public static final class DayViewHolder extends BaseWorkoutViewHolder {
        public TextView titleView;
        public ImageView addButton;

        public DayViewHolder(View v) {
            super(v);

            titleView = v.findViewById(R.id.txt_day);
            addButton = v.findViewById(R.id.img_add);
        }
    }

    public static final class ExerciseViewHolder extends BaseWorkoutViewHolder {
        public TextView nameView, timeView;
        public ImageView imageView, deleteButton,
                detailButton;
        public View dragHandle;

        public ExerciseViewHolder(View v) {
            super(v);

            nameView = v.findViewById(R.id.tv_exercise_name_demo);
            timeView = v.findViewById(R.id.txt_exercise_time);
            imageView = v.findViewById(R.id.img_exercise);
            deleteButton = v.findViewById(R.id.img_delete);
            detailButton = v.findViewById(R.id.img_detail);
            dragHandle = v.findViewById(R.id.drag_handle);
        }
    }
}
