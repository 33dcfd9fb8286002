/*
 * Shows the explore screen as a two-column grid of course sections. onViewCreated takes the
 * id-to-course map from application storage and resolves six fixed id arrays into course lists.
 * Each list becomes one section of a SectionedRecyclerViewAdapter, in the order the sections are
 * added. As the ProgramCallback for those sections, the fragment opens ExploreDetailActivity for
 * "see all" with the whole list. When a single course is chosen, it opens ProgramActivity or
 * PreviewActivity depending on the course type.
 */
package com.velnevio.muaythaitrainer.activity.ui.explore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ExploreDetailActivity;
import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

import app.model.Course;
import app.workout.adapter.ProgramAdapter;
import app.workout.adapter.ProgramCallback;
import app.workout.adapter.ProgramListAdapter;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import grid.ExploreGridSpanLookup;

public class ExploreFragment extends Fragment implements ProgramCallback {

    /**
     * Assigned by ExploreFragment_ViewBinding when ButterKnife.bind runs in onCreateView, so it
     * stays null until the view exists.
     */
    @BindView(R.id.rc_explore)
    public RecyclerView mExploreRc;

    // Adapters
    public SectionedRecyclerViewAdapter sectionAdapter;


    /**
     * Data plans
     */
    public HashMap<Integer, Course> plansById;
    /**
     * Each array holds the ids of one section in display order. Ids absent from plansById are
     * skipped by getPlansByIds, so a section can show fewer courses than it lists.
     */
    public int[] trainingPlanIds = {1, 2, 3};
    public int[] basicPlanIds = {4, 5, 6, 7};
    public int[] boxBurnPlanIds = {8, 9, 10, 11};
    public int[] learnBasicsPlanIds = {12, 13, 14, 15};
    public int[] mixStylePlanIds = {16, 17, 18, 19, 20, 21};
    public int[] fitQuickPlanIds = {22, 23, 24, 25, 26, 27, 28, 29};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_explore, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Data plans
        plansById = FitnessApplication.fromContext(requireActivity()).storage.getPlansById();

        // Sections are shown in the order addSection is called below.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // Training
        String title = getString(R.string.txt_training);
        ArrayList<Course> plans = getPlansByIds(trainingPlanIds);
        // Only the training section uses ProgramListAdapter; every other section uses
        // ProgramAdapter. All of them report clicks back to this fragment.
        sectionAdapter.addSection(new ProgramListAdapter(title, plans, 3, this));

        // Basic Programs
        title = getString(R.string.txt_section_basic);
        plans = getPlansByIds(basicPlanIds);
        sectionAdapter.addSection(new ProgramAdapter(title, plans, this));

        // Box Burn Program
        title = getString(R.string.txt_box_burn);
        plans = getPlansByIds(boxBurnPlanIds);
        sectionAdapter.addSection(new ProgramAdapter(title, plans, this));

        // Learn the Basics Program
        title = getString(R.string.txt_learn_the_basics);
        plans = getPlansByIds(learnBasicsPlanIds);
        sectionAdapter.addSection(new ProgramAdapter(title, plans, this));

        // Mix Style Program
        title = getString(R.string.txt_mix_style);
        plans = getPlansByIds(mixStylePlanIds);
        sectionAdapter.addSection(new ProgramAdapter(title, plans, this));

        // Fit Quick Program
        title = getString(R.string.txt_fit_quick);
        plans = getPlansByIds(fitQuickPlanIds);
        sectionAdapter.addSection(new ProgramAdapter(title, plans, this));

        // A two-column grid whose per-item span sizes come from ExploreGridSpanLookup, which is
        // constructed with this fragment.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new ExploreGridSpanLookup(this));
        mExploreRc.setLayoutManager(layoutManager);
        mExploreRc.setAdapter(sectionAdapter);
    }

    @Override
    public void onSeeAllClicked(String planListName, List<Course> data) {
        Intent intent = new Intent(getActivity(), ExploreDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PLAN_LIST_NAME", planListName);
        // The cast requires the list passed in to be an ArrayList of Parcelable courses; any other
        // List implementation throws ClassCastException here.
        bundle.putParcelableArrayList("PLAN_MORE", (ArrayList<? extends Parcelable>) data);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onProgramSelected(Course program) {
        // Stays null for any course type other than 1 or 2, so such a course starts nothing.
        Intent intent = null;
        Bundle bundle = new Bundle();

        // Open program activity
        if (program.getCourseType() == 1) {
            intent = new Intent(getActivity(), ProgramActivity.class);
            bundle.putParcelable("PLAN", program);

        } else if (program.getCourseType() == 2) {
            intent = new Intent(getActivity(), PreviewActivity.class);
            bundle.putParcelable("PLAN", program);
            // Type 2 courses open the preview with day number 0 passed alongside the plan.
            bundle.putInt("DAY_NUMBER", 0);
        }
        if (intent != null) {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Keeps the order of ids and drops ids with no course. An empty array, or no matching ids,
     * gives an empty list. It relies on plansById having been set in onViewCreated.
     */
    public ArrayList<Course> getPlansByIds(int[] ids) {
        ArrayList<Course> courses = new ArrayList<>();
        for (int id : ids) {
            Course workoutPlan = plansById.get(id);
            if (workoutPlan != null) {
                courses.add(workoutPlan);
            }
        }
        return courses;
    }
}
