package app.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.common.adapter.DemoAdapter;

import o0.h0_2;

public final class DemoSwipeCallback extends androidx.recyclerview.widget.n_2.d_2 {

    public final ItemTouchHelperAdapter adapter;
    /**
     * DemoAdapter must implement ItemTouchHelperAdapter for this assignment to compile.
     */
    public DemoSwipeCallback(final DemoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.s;
        Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);

        // Restores the elevation saved when the drag began; the tag is then cleared so the next
        // drag records a fresh value.
        if (tag instanceof Float) {
            h0_2.i_2.s(itemView, (float)tag);
        }
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        // Reset because recycled views would otherwise keep the last offset and fade.
        itemView.setTranslationX(0f);

        itemView.setTranslationY(0f);

        viewHolder.s.setAlpha(1f);
        if (viewHolder instanceof TouchableViewHolder) {
            TouchableViewHolder itemViewHolder = (TouchableViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Swiping: fade the item out as it moves sideways
        if (actionState == 1) {
            // Fades linearly with distance, e.g. width 400 and dX -100 give alpha 0.75; a
            // full-width swipe gives 0.
            float alpha = 1f - Math.abs(dX) / ((float) viewHolder.s.getWidth());

            viewHolder.s.setAlpha(alpha);
            viewHolder.s.setTranslationX(dX);
        }
        else {
            View itemView = viewHolder.s;

            if (isCurrentlyActive) {
                Object value = itemView.getTag(R.id.item_touch_helper_previous_elevation);
                // The null check means the original elevation is saved only once per interaction.
                if (value == null) {

                    float originalElevation = h0_2.i_2.i(itemView);

                    float maxElevation = 0f;
                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; ++i) {
                        View _view = recyclerView.getChildAt(i);
                        if (_view == itemView) {
                            continue;
                        }

                        float _elevation = h0_2.i_2.i(_view);
                        if (_elevation > maxElevation) {
                            maxElevation = _elevation;
                        }
                    }
                    // Lifts the item just above its highest sibling, e.g. a sibling maximum of 4
                    // gives 5.
                    h0_2.i_2.s(itemView, maxElevation + 1f);
                    itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);
        }
    }
}
