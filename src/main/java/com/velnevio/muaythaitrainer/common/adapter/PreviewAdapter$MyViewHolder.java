package com.velnevio.muaythaitrainer.common.adapter;

import holders.BaseViewHolder;

/**
 * Holder with no state of its own. Its constructor gives BaseViewHolder a null view.
 */
class PreviewAdapter$MyViewHolder extends BaseViewHolder {
    protected PreviewAdapter$MyViewHolder() {
        super(null);
    }

}
