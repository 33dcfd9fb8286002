package com.velnevio.muaythaitrainer.activity.ui.explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import app.click.ViewFinder;

public class ExploreFragment_ViewBinding  implements Unbinder {
    /**
     * This does nothing, so the fragment keeps its RecyclerView reference after unbinding.
     */
    @Override
    public void unbind() {

    }

    /**
     * Fills mExploreRc from the rc_explore view in the inflated root.
     */
    public ExploreFragment_ViewBinding(ExploreFragment fragment, View view) {
        fragment.mExploreRc = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.rc_explore, "field 'mExploreRc'"),
                R.id.rc_explore, "field 'mExploreRc'", RecyclerView.class);
    }
}
