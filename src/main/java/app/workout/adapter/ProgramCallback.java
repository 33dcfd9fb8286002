package app.workout.adapter;

import app.model.Course;

import java.util.List;

/**
 * Receives program-row clicks and see-all clicks from ProgramListAdapter.
 */
public interface ProgramCallback {

    //Program was clicked
    void onProgramSelected(Course course);

    //See all programs available
    void onSeeAllClicked(String title, List<Course> programs);
}
