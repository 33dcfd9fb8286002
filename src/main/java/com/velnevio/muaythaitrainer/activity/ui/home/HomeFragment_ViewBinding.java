/*
 * Connects the home layout to HomeFragment. The constructor looks up the plan list and the add
 * button, and Utils fails if either view is missing or has the wrong type. It then installs click
 * listeners that forward to the fragment. unbind detaches those listeners from the two views it
 * kept.
 */
package com.velnevio.muaythaitrainer.activity.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the same views whose listeners were set.
     */
    public View fabAddView;
    public View trainingView;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        target.mPlanRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_workout, "field 'mPlanRc'"), R.id.rc_my_workout, "field 'mPlanRc'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.fab_add, "field 'mFabAdd' and method 'onClick'");
        target.mFabAdd = Utils.castView(view, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
        fabAddView = view;
        view.setOnClickListener(new FabClickListener(target));
        View trainingRow = Utils.findRequiredView(source, R.id.ln_my_training, "method 'goTraining'");
        trainingView = trainingRow;
        trainingRow.setOnClickListener(new TrainingClickListener(target));
    }

    @Override
    public void unbind() {
        fabAddView.setOnClickListener(null);
        trainingView.setOnClickListener(null);
    }
}
