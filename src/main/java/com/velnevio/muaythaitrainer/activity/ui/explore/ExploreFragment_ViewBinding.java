/*
 * Binds the explore screen's list: the constructor finds rc_explore in the given root view, casts
 * it to RecyclerView and stores it in the fragment's mExploreRc field, and unbind does nothing.
 */
package com.velnevio.muaythaitrainer.activity.ui.explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import butterknife.internal.Utils;

public class ExploreFragment_ViewBinding  implements Unbinder {
    @Override
    public void unbind() {

    }

    public ExploreFragment_ViewBinding(ExploreFragment fragment, View view) {
        fragment.mExploreRc = Utils.castView(Utils.findRequiredView(view, R.id.rc_explore, "field 'mExploreRc'"),
                R.id.rc_explore, "field 'mExploreRc'", RecyclerView.class);
    }
}
