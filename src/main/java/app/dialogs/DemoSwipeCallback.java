/*
 * Drives drag-to-reorder of RecyclerView rows through ItemTouchHelper, passing each move to the
 * adapter's onItemMove with the source and target positions. The adapter's result decides whether
 * the move is accepted. While a row is dragged, onChildDraw raises its elevation above every other
 * visible child and saves the old value in a view tag. clearView puts that value back, resets
 * translation and alpha, and tells the holder through TouchableViewHolder.
 */
package app.dialogs;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.common.adapter.DemoAdapter;

public final class DemoSwipeCallback extends ItemTouchHelper.Callback {

    /**
     * Typed as ItemTouchHelperAdapter but filled from a DemoAdapter, so DemoAdapter must implement
     * that interface for the constructor to compile.
     */
    public final ItemTouchHelperAdapter adapter;
    public DemoSwipeCallback(final DemoAdapter adapter) {
        this.adapter = adapter;
    }

    // Rows move up and down; the drag starts from the handle only (DragStartTouchListener).
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so ItemTouchHelper starts no swipe and onSwiped has nothing to
        // handle.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returning false stops a long press from starting a drag, so a drag must be started
        // explicitly through the ItemTouchHelper.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Positions are read at move time, and the adapter's boolean tells ItemTouchHelper whether
        // the holder now sits at the target position.
        return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        // The tag holds the elevation that onChildDraw saved when the drag began; it is a Float
        // only if a drag raised this row.
        Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);

        if (tag instanceof Float) {
            ViewCompat.setElevation(itemView, (float)tag);
        }
        // Clearing the tag lets the next drag save the row's elevation afresh instead of skipping
        // the save.
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0f);

        itemView.setTranslationY(0f);

        // Alpha is reset because the swipe branch of onChildDraw may have faded the row.
        viewHolder.itemView.setAlpha(1f);
        if (viewHolder instanceof TouchableViewHolder) {
            TouchableViewHolder itemViewHolder = (TouchableViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public void onChildDraw(android.graphics.Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Swiping: fade the item out as it moves sideways
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with sideways distance: on a 400 px wide row, a dX of -100
            // gives 1 - 100/400 = 0.75, and a dX of 400 gives 0.
            float alpha = 1f - Math.abs(dX) / ((float) viewHolder.itemView.getWidth());

            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        }
        else {
            View itemView = viewHolder.itemView;

            if (isCurrentlyActive) {
                Object value = itemView.getTag(R.id.item_touch_helper_previous_elevation);
                // Only the first draw of a drag finds the tag empty, so elevation is raised once
                // and the saved original is not overwritten by the raised value.
                if (value == null) {

                    float originalElevation = ViewCompat.getElevation(itemView);

                    float maxElevation = 0f;
                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; ++i) {
                        View child = recyclerView.getChildAt(i);
                        if (child == itemView) {
                            continue;
                        }

                        float elevation = ViewCompat.getElevation(child);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                    // Sets the row one above the highest elevation among the other children: if
                    // they top out at 4, the dragged row gets 5 and draws over them.
                    ViewCompat.setElevation(itemView, maxElevation + 1f);
                    itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            // Translations are applied by hand both while dragging and during the settle animation
            // after release, when isCurrentlyActive is false.
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);
        }
    }
}
