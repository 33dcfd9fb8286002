package com.velnevio.muaythaitrainer.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no state of its own. Its constructor gives RecyclerView.ViewHolder a null view.
 */
class PreviewAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    protected PreviewAdapter$MyViewHolder() {
        super(null);
    }

}
