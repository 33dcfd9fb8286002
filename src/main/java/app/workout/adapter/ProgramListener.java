package app.workout.adapter;

/**
 * Marks the host of a ProgramGoalAdapter: PlanClickListener casts it to WeekGoalFragment.
 */
public interface ProgramListener {
}
