// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter): one RecyclerView adapter over sections laid end to end.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Every section counts toward positions and getItemCount, and its content rows always get
 * VIEW_TYPE_ITEM_LOADED. The library does otherwise on both counts: it skips sections that are not
 * visible, and it reserves six view types per section so that rows can also show loading, failed
 * and empty states.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    /** View types reserved per section; each section added gets the next block. */
    private static final int VIEW_TYPE_QTY = 3;

    private final Map<String, Section> sections = new LinkedHashMap<>();
    private final Map<Section, Integer> viewTypeBases = new LinkedHashMap<>();
    private int nextViewTypeBase = 0;

    /** Adds the section after the others and returns the tag it was stored under. */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        sections.put(tag, section);
        viewTypeBases.put(section, nextViewTypeBase);
        nextViewTypeBase += VIEW_TYPE_QTY;
        return tag;
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBases.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    public Section getSectionForPosition(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                return section;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The position of the row within its section, counting a header as 0. */
    private int getSectionRow(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                return position - start;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The content row index of position within its section: the first content row is 0. */
    public int getPositionInSection(int position) {
        return getSectionRow(position) - (getSectionForPosition(position).hasHeader() ? 1 : 0);
    }

    /** VIEW_TYPE_HEADER, VIEW_TYPE_FOOTER or VIEW_TYPE_ITEM_LOADED for the row at position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = getSectionForPosition(position);
        int row = getSectionRow(position);
        int type;
        if (section.hasHeader() && row == 0) {
            type = VIEW_TYPE_HEADER;
        } else if (section.hasFooter() && row == section.getSectionItemsTotal() - 1) {
            type = VIEW_TYPE_FOOTER;
        } else {
            type = VIEW_TYPE_ITEM_LOADED;
        }
        return viewTypeBases.get(section) + type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Map.Entry<Section, Integer> entry : viewTypeBases.entrySet()) {
            if (viewType - entry.getValue() < 0 || viewType - entry.getValue() >= VIEW_TYPE_QTY) {
                continue;
            }
            Section section = entry.getKey();
            SectionParameters parameters = section.getParameters();
            switch (viewType - entry.getValue()) {
                case VIEW_TYPE_HEADER:
                    return section.getHeaderViewHolder(inflate(parameters.headerResourceId, parent));
                case VIEW_TYPE_FOOTER:
                    return section.getFooterViewHolder(inflate(parameters.footerResourceId, parent));
                default:
                    return section.getItemViewHolder(inflate(parameters.itemResourceId, parent));
            }
        }
        throw new IllegalArgumentException("Invalid viewType " + viewType);
    }

    private static View inflate(int layoutResourceId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        switch (getSectionItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                section.onBindHeaderViewHolder(holder);
                break;
            case VIEW_TYPE_FOOTER:
                section.onBindFooterViewHolder(holder);
                break;
            default:
                section.onBindItemViewHolder(holder, getPositionInSection(position));
                break;
        }
    }
}
