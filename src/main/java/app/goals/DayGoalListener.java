package app.goals;

/**
 * Marks the host of a DayGoalAdapter: HistoryButtonListener casts it to WeekGoalFragment.
 */
public interface DayGoalListener {
}
