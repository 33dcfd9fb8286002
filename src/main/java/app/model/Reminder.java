/*
 * Holds one reminder row. ReminderSettings treats active equal to 1 as switched on.
 */
package app.model;

/**
 * Plain holder with public fields. The numbers default to 0 and time defaults to null.
 */
public final class Reminder {
    
    public int id;
    public int repeat;
    public int active;
    
    public String time;
}
