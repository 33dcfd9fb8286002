/*
 * Binds a WorkoutData plan to an expandable list. Each day in workout.days is a group, and each
 * ItemList.Point in it is a child whose startX picks an entry of exercises and whose startY is the
 * amount shown. Only children can be dragged, starting from their drag handle, and they may drop
 * into any day; onMoveChildItem rewrites the lists and the drag-finished callbacks rebind
 * everything. A single onClick serves the add, delete, detail and row-body views, mapping the
 * tapped row back to its group and child through the wrapping adapters and expandableManager.
 * Group ids come from positions and child ids from each point's index, as the stable ids need.
 */
package app.workout.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.custom.CustomMyWorkoutActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.ExerciseDetailActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity;
import com.velnevio.muaythaitrainer.custom.DialogEditWorkout;

import java.util.List;

import app.customworkout.WorkoutItemClickListener;
import app.data.AppPreferences;
import app.model.Action;
import app.model.ItemList;
import app.workout.WorkoutData;

/**
 * Expandable, drag-sortable list of workout days (groups) and their exercises (children), backed
 * by workout.days. Moves and deletes change that plan in place.
 */
@SuppressLint("SetTextI18n")
public final class WorkoutEditAdapter
        extends AbstractExpandableItemAdapter<WorkoutEditAdapter.DayViewHolder,
                WorkoutEditAdapter.ExerciseViewHolder> implements ExpandableDraggableItemAdapter<WorkoutEditAdapter.DayViewHolder, WorkoutEditAdapter.ExerciseViewHolder>, View.OnClickListener {
    /**
     * Must be the manager that wraps this adapter: onClick asks it to turn flat positions into
     * group and child, and deletes are notified through it.
     */
    public RecyclerViewExpandableItemManager expandableManager;
    /**
     * workout.days holds the ItemList days that this adapter reads and rewrites; counts and ids
     * are taken from it on every call.
     */
    public WorkoutData workout;
    public Context context;
    /**
     * Indexed by Point.startX in onBindChildViewHolder, so every point's startX must lie within
     * this list.
     */
    public List<Action> exercises;

    /**
     * Not set by the constructor. While it is null, the add, detail and row-body taps do nothing,
     * and delete still works.
     */
    public WorkoutEditListener listener;
    public AppPreferences prefs;
    /**
     * When false, a tap on a row body opens the edit dialog; when true, that tap is ignored.
     */
    public boolean editable;

    public WorkoutEditAdapter(Context context, WorkoutData workout,
                              RecyclerViewExpandableItemManager expandableManager, List<Action> exercises, boolean editable) {
        // RecyclerView.Adapter rejects this call once an observer is registered, so it runs in the
        // constructor, before the adapter is attached.
        setHasStableIds(true);

        this.workout = workout;
        this.expandableManager = expandableManager;
        this.context = context;
        this.exercises = exercises;
        this.editable = editable;
        this.prefs = AppPreferences.getInstance(context);
    }

    @Override
    public final void onChildDragFinished(int fromGroup, int fromChild, int toGroup, int toChild, boolean result) {
        // Refreshes everything after each child drop, since a move can shift rows in two days and
        // change the moved point's id.
        notifyDataSetChanged();
    }

    @Override
    public final DayViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        view = inflater.inflate(R.layout.custom_day_item_layout, parent, false);

        DayViewHolder vh = new DayViewHolder(view);
        // All buttons share this adapter as their click listener, and onClick tells them apart by
        // view id.
        vh.addButton.setOnClickListener(this);

        return vh;
    }

    @Override
    public final ExerciseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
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
    public final void onBindGroupViewHolder(DayViewHolder holder, int groupPosition, int viewType) {
        DayViewHolder vh = (DayViewHolder) holder;
        // Days are numbered by their current position, so group 0 reads as day 1.
        vh.titleView.setText(context.getString(R.string.txt_day) + " " + (groupPosition + 1));
    }

    @Override
    public final void onBindChildViewHolder(ExerciseViewHolder holder, int groupPosition, int childPosition, int viewType) {
        ItemList.Point point = workout.getChild(groupPosition, childPosition);
        Action action = exercises.get(point.startX);
        holder.nameView.setText(action.getName());
        // A unit containing "s" shows startY as minutes and seconds, so 95 becomes "01:35"; any
        // other unit shows a count such as "x 95".
        holder.timeView.setText(action.getUnit().contains("s") ? String.format("%02d:%02d", point.startY / 60, point.startY % 60) : "x " + point.startY);
    }

    @Override
    public final boolean onCheckCanExpandOrCollapseGroup(DayViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Any tap on a day row may expand or collapse it.
        return true;
    }

    @Override
    public final boolean onCheckGroupCanStartDrag(DayViewHolder holder, int groupPosition, int x, int y) {
        return false;
    }

    @Override
    public final boolean onCheckChildCanStartDrag(ExerciseViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        ExerciseViewHolder vh = (ExerciseViewHolder) holder;

        View bound = vh.container;
        View dragHandle = vh.dragHandle;

        // Touch coordinates are made relative to the container's top-left, with its translation
        // rounded by adding 0.5 before truncating; for example, container top 120 and a touch at y
        // 150 give touchY 30.
        int offsetX = bound.getLeft() +
                (int)(bound.getTranslationX() + 0.5f);
        int offsetY = bound.getTop() +
                (int)(bound.getTranslationY() + 0.5f);
        int touchX = x - offsetX;
        int touchY = y - offsetY;

        float tx = dragHandle.getTranslationX();
        float ty = dragHandle.getTranslationY();

        int left = (int)(tx + 0.5f);
        int top = (int)(ty + 0.5f);

        // The handle's rectangle is its layout bounds shifted by its rounded translation. A drag
        // starts only when the touch lies inside this rectangle, edges included, so touchY 30
        // passes for a handle spanning 10 to 60.
        int right = left + dragHandle.getRight();
        left += dragHandle.getLeft();

        int bottom = top + dragHandle.getBottom();
        top += dragHandle.getTop();

        return (touchX >= left && touchX <= right) &&
                (touchY >= top && touchY <= bottom);
    }

    @Override
    public final void onMoveChildItem(int fromGroup, int fromChild, int toGroup, int toChild) {
        // Change workout data
        // A drop at the starting place changes nothing. getClass() only throws if workout is null.
        if (fromGroup == toGroup && fromChild == toChild) {
            workout.getClass();
            return;
        }

        ItemList from = (ItemList) workout.days.get(fromGroup);
        ItemList to = (ItemList) workout.days.get(toGroup);

        // Because the point is removed before it is added, a move inside one day indexes the
        // shortened list: moving child 0 to 2 in [a, b, c] gives [b, c], then [b, c, a].
        ItemList.Point point = (ItemList.Point) from.items.remove(fromChild);

        // A child moved to another group takes the next value of that group's counter, e.g.
        // counter 7 gives index 7 and leaves the counter at 8. getChildId() reports this index as the child
        // id.
        if (toGroup != fromGroup) {
            point.index = to.counter++;
        }

        to.items.add(toChild, point);
    }

    @Override
    public final ItemDraggableRange onGetGroupItemDraggableRange(DayViewHolder holder, int groupPosition) {
        return null;
    }

    @Override
    public final ItemDraggableRange onGetChildItemDraggableRange(ExerciseViewHolder holder, int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Left empty because groups never start a drag or accept a drop.
     */
    @Override
    public final void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
    }

    @Override
    public final int getGroupCount() {
        return workout.days.size();
    }

    @Override
    public final int getChildCount(int groupPosition) {
        return ((ItemList) workout.days.get(groupPosition)).items.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Groups cannot be moved, so position plus one keeps identifying a day as long as no day
        // is added or removed before it.
        return groupPosition + 1;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // The child id is the point's index, which stays the same across moves inside a group and
        // changes only when onMoveChildItem moves the point to another group.
        return workout.getChild(groupPosition, childPosition).index;
    }

    @Override
    public final boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return false;
    }

    @Override
    public final boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition, int dropChildPosition) {
        // Any child may drop at any place, including into another day.
        return true;
    }

    @Override
    public final void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public final void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public final void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
        notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View view) {
        RecyclerView recyclerView = RecyclerViewAdapterUtils.getParentRecyclerView(view);
        View itemView = recyclerView.findContainingItemView(view);
        // findContainingItemView climbs from the tapped button up to the row that holds it.
        RecyclerView.ViewHolder holder = itemView == null ? null : recyclerView.getChildViewHolder(itemView);

        int position = holder.getAdapterPosition();

        // NO_POSITION appears for a row whose removal or update is still pending, and such a tap
        // is dropped.
        if (position == RecyclerView.NO_POSITION)
            return;

        // Adapter position -> flat position in this adapter
        int flat = WrapperAdapterUtils.unwrapPosition(recyclerView.getAdapter(),
                this, null, position, null);
        // Flat position -> packed (group : child) position
        long packed = expandableManager.getExpandablePosition(flat);

        int group = RecyclerViewExpandableItemManager.getPackedPositionGroup(packed);
        // The child index is read from the upper 32 bits of the packed value.
        int child = (int)(packed >>> 32);

        switch (view.getId()) {
            // Removes the exercise from the plan, then updates the wrapper to match.
            case R.id.img_delete: {
                ((ItemList) workout.days.get(group)).items.remove(child);

                // The data changes first, so the manager sees the new child count when it updates
                // the flat positions.
                expandableManager.notifyChildItemRemoved(group, child);
                break;
            }
            case R.id.img_add: {
                if (listener != null) {
                    WorkoutItemClickListener callback = (WorkoutItemClickListener) listener;
                    // The tapped day is stored on the activity before the exercise picker starts
                    // under request code 1212, with the activity's bundle as extras.
                    callback.activity.selectedDay = group;
                    Intent intent = new Intent(callback.activity, SelectExerciseActivity.class);
                    intent.putExtras(callback.activity.bundle);
                    callback.activity.startActivityForResult(intent, 1212);
                }
                break;
            }
            case R.id.img_detail: {
                if (listener != null) {
                    // Here startX indexes the activity's own exercises list, and that entry is
                    // passed as the Parcelable "ExerciseObject".
                    int action = workout.getChild(group, child).startX;
                    WorkoutItemClickListener callback = (WorkoutItemClickListener) listener;
                    Intent intent = new Intent(callback.activity, ExerciseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ExerciseObject", (Parcelable) callback.activity.exercises.get(action));
                    intent.putExtras(bundle);
                    callback.activity.startActivity(intent);
                }
                break;
            }
            case R.id.container: {
                if (!editable && listener != null) {
                    CustomMyWorkoutActivity activity = ((WorkoutItemClickListener) listener).activity;
                    // The point is read from the activity's workoutData rather than from this
                    // adapter's workout. Its day and position are stored on the activity before
                    // the dialog opens under the tag "ACTION_EDITOR".
                    ItemList.Point item = activity.workoutData.getChild(group, child);
                    activity.selectedDay = group;
                    activity.selectedItem = child;
                    DialogEditWorkout dialog = new DialogEditWorkout();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ACTION", item);
                    dialog.setArguments(bundle);
                    dialog.show(activity.getSupportFragmentManager(), "ACTION_EDITOR");
                }
                break;
            }
        }
    }

    /**
     * Receiver of item actions; the adapter casts it to {@link WorkoutItemClickListener}.
     */
    public interface WorkoutEditListener {
    }

    /**
     * Keeps the drag flags that the drag library sets; getDragState wraps them in a new
     * DraggableItemState on each call.
     */
    public static abstract class BaseWorkoutViewHolder extends AbstractExpandableItemViewHolder implements DraggableItemViewHolder {
        public View container;
        public int dragStateFlags;

        public BaseWorkoutViewHolder(View v) {
            super(v);

            // The row-body view: its bounds anchor the drag-handle hit test, and a tap on it can
            // open the edit dialog.
            container = v.findViewById(R.id.container);
        }

        @Override
        public final void setDragStateFlags(int value) {
            dragStateFlags = value;
        }

        @Override
        public final int getDragStateFlags() {
            return dragStateFlags;
        }

        @Override
        public final DraggableItemState getDragState() {
            DraggableItemState state = new DraggableItemState();
            state.setFlags(dragStateFlags);
            return state;
        }
    }

    /**
     * Group row that holds the day title and the add button.
     */
    public static final class DayViewHolder extends BaseWorkoutViewHolder {
        public TextView titleView;
        public ImageView addButton;

        public DayViewHolder(View v) {
            super(v);

            titleView = v.findViewById(R.id.txt_day);
            addButton = v.findViewById(R.id.img_add);
        }
    }

    /**
     * Child row whose drag handle, delete and detail views feed onCheckChildCanStartDrag and
     * onClick.
     */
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
