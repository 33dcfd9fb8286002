/*
 * Shows a list of courses handed over by the launching screen and opens the one the user picks.
 * onCreate reads the list under "PLAN_MORE" and the title under "PLAN_LIST_NAME" from the intent
 * extras. It puts the list into one section of a sectioned RecyclerView adapter and registers this
 * activity as that section's callback. onProgramSelected then routes the tapped course by its
 * type. Without extras no adapter is set and the list stays empty.
 */
package com.velnevio.muaythaitrainer.activity;

import app.workout.adapter.ProgramCallback;
import app.workout.adapter.ProgramListAdapter;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import app.model.Course;

public class ExploreDetailActivity extends AppCompatActivity implements ProgramCallback {
    @BindView(R.id.rc_detail_explore)
    public RecyclerView mDetailExploreRc;
    public SectionedRecyclerViewAdapter adapter;
    public ArrayList<Course> planList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_detail);
        // Must follow setContentView, since binding looks up rc_detail_explore in the inflated
        // layout.
        ButterKnife.bind(this);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            planList = extras.getParcelableArrayList("PLAN_MORE");
            setTitle(extras.getString("PLAN_LIST_NAME"));
            adapter = new SectionedRecyclerViewAdapter();
            // The whole list is wrapped as one ProgramListAdapter section of this adapter.
            ProgramListAdapter programListAdapter = new ProgramListAdapter("", planList, 30, this);
            adapter.addSection(programListAdapter);
            mDetailExploreRc.setLayoutManager(new LinearLayoutManager(this));
            mDetailExploreRc.setAdapter(adapter);
        }
    }

    @Override
    public final void onSeeAllClicked(String category, List<Course> plans) {
        // do nothing
    }

    @Override
    public final void onProgramSelected(Course program) {
        Intent intent;
        Bundle bundle;
        // Type 1 opens ProgramActivity with only the course; type 2 opens PreviewActivity and also
        // passes DAY_NUMBER 0; any other type returns without starting anything.
        if (program.getCourseType() == 1) {
            intent = new Intent(this, ProgramActivity.class);
            bundle = new Bundle();
            bundle.putParcelable("PLAN", program);
        } else if (program.getCourseType() == 2) {
            intent = new Intent(this, PreviewActivity.class);

            bundle = new Bundle();
            bundle.putParcelable("PLAN", program);
            bundle.putInt("DAY_NUMBER", 0);
        } else {
            return;
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
