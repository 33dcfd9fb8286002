/*
 * Shows the user's saved training programs on the home screen and routes taps to navigation or to
 * the hosting activity. onViewCreated reads plan ids from the main_program table, resolves each
 * one to a Course through the application's plan storage, and fills a single sectioned list; the
 * add button appears only when that list is empty. The host must implement
 * OnHomeFragmentInteractionListener, which onAttach stores and onDetach clears, and program
 * selections reach it only while that reference is set. The two navigation methods are called by
 * the listeners that the view binding installs.
 */
package com.velnevio.muaythaitrainer.activity.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ExploreDetailActivity;
import com.velnevio.muaythaitrainer.activity.ui.weekgoal.WeekGoalFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.data.AppPreferences;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import app.model.Course;
import app.workout.adapter.ProgramCallback;
import app.workout.adapter.ProgramListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint({"NonConstantResourceId", "DefaultLocale"})
public class HomeFragment extends Fragment implements ProgramCallback {

    @BindView(R.id.fab_add)
    public FloatingActionButton mFabAdd;

    @BindView(R.id.rc_my_workout)
    public RecyclerView mPlanRc;

    public SectionedRecyclerViewAdapter planAdapter;
    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so onProgramSelected stops forwarding to an activity the fragment has left.
        listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppPreferences.getInstance(getContext());

        mPlanRc.setNestedScrollingEnabled(false);
        // vertical orientation, the default
        mPlanRc.setLayoutManager(new LinearLayoutManager(getContext()));
        WeekGoalFragment weekFragment = (WeekGoalFragment) getChildFragmentManager().findFragmentById(R.id.a1);
        if (weekFragment != null)
            weekFragment.setGoalMode(true);

        planAdapter = new SectionedRecyclerViewAdapter();
        // ids of the programs stored in the user's list
        ArrayList<Integer> planIds = new ArrayList<>();
        try {
            // Any failure in the query or the cursor reads is printed and swallowed, leaving
            // planIds with whatever ids were read so far, possibly none.
            Cursor cursor = FitnessApplication.fromContext(getContext()).workoutDatabase.database
                    .rawQuery("select * from main_program", null);
            if (cursor.moveToFirst()) {
                do {
                    planIds.add(cursor.getInt(cursor.getColumnIndex("plan")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<Integer, Course> map = FitnessApplication.fromContext(getContext()).storage.getPlans();
        ArrayList<Course> myPlans = new ArrayList<>();
        for (Integer id : planIds) {
            // Ids with no matching plan in storage are skipped; order follows the table rows, and
            // a repeated id adds the same Course twice.
            if (map.get(id) != null) {
                myPlans.add(map.get(id));
            }
        }

        // For example, two stored ids that both resolve give a list of two and hide the button,
        // while zero resolved plans show it.
        mFabAdd.setVisibility(myPlans.isEmpty() ? View.VISIBLE : View.GONE);

        planAdapter.addSection(new ProgramListAdapter(getString(R.string.txt_my_yoga), myPlans, 10, this));
        mPlanRc.setAdapter(planAdapter);
    }

    @Override
    public void onSeeAllClicked(String typeName, List<Course> allPlans) {
        Intent intent = new Intent(getActivity(), ExploreDetailActivity.class);
        Bundle args = new Bundle();
        args.putString("PLAN_LIST_NAME", typeName);
        // The cast requires callers to pass an ArrayList, because the Bundle only accepts
        // ArrayList values here.
        args.putParcelableArrayList("PLAN_MORE", (ArrayList) allPlans);
        intent.putExtras(args);
        startActivity(intent);
    }

    public OnHomeFragmentInteractionListener listener;

    public interface OnHomeFragmentInteractionListener {
        void onPlanSelected(Course plan);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here keeps listener non-null from attach until detach.
        if (context instanceof OnHomeFragmentInteractionListener) {
            listener = (OnHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnHomeFragmentInteractionListener");
        }
    }


    @Override
    public void onProgramSelected(Course plan) {
        if (listener != null) {
            listener.onPlanSelected(plan);
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen here, before onViewCreated reads mPlanRc and mFabAdd.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    public void goTraining(View v) {
        // Called by TrainingClickListener; v must sit in a view tree that has a NavController.
        Navigation.findNavController(v).navigate(R.id.action_nav_home_to_nav_my_workout, null);
    }

    @OnClick
    public void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.action_nav_home_to_nav_explore, null);
    }
}
