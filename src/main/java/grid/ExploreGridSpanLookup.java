/*
 * Sizes each adapter position for a two-column grid. It reads the fragment's current
 * sectionAdapter on every call, so that adapter must be set before the grid lays out.
 */
package grid;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velnevio.muaythaitrainer.activity.ui.explore.ExploreFragment;

import app.workout.adapter.ProgramAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * Row widths of the explore grid: the items of a ProgramAdapter section take one of the two spans;
 * headers, footers and the list section take the whole row.
 */
public final class ExploreGridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ExploreFragment fragment;

    public ExploreGridSpanLookup(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        SectionedRecyclerViewAdapter adapter = fragment.sectionAdapter;
        // Only loaded item rows of a ProgramAdapter section return 1, so two programs sit side by
        // side; anything else, such as a header, spans both columns.
        if (adapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_ITEM_LOADED
                && adapter.getSectionForPosition(position) instanceof ProgramAdapter) {
            return 1;
        }
        return 2;
    }
}
