/*
 * Looks up the recycler view and the banner ad view by id in the activity's layout and assigns
 * them to its fields. A missing id or a view of the wrong type makes the constructor fail. unbind
 * does nothing here.
 */
package com.velnevio.muaythaitrainer.activity.ui.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

public class CustomMyWorkoutActivity_ViewBinding implements Unbinder {
    public CustomMyWorkoutActivity_ViewBinding(CustomMyWorkoutActivity target, View source) {
        target.mRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.rc_custom_workout, "field 'mRecyclerView'"), R.id.rc_custom_workout, "field 'mRecyclerView'", RecyclerView.class);
        target.mAdBanner = (AdView) Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
    }
}
