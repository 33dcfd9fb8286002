/*
 * Binds the RecyclerView with id rc_detail_explore to ExploreDetailActivity.mDetailExploreRc;
 * findRequiredView throws if the layout lacks that id, and unbind has nothing to release because
 * no listener is set.
 */
package com.velnevio.muaythaitrainer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;

public class ExploreDetailActivity_ViewBinding implements Unbinder {

	public ExploreDetailActivity_ViewBinding(ExploreDetailActivity target, View view) {
		target.mDetailExploreRc = Utils.castView(Utils.findRequiredView(view, R.id.rc_detail_explore, "field 'mDetailExploreRc'"), R.id.rc_detail_explore, "field 'mDetailExploreRc'", RecyclerView.class);
	}

	@Override
	public void unbind() {
	}

}
