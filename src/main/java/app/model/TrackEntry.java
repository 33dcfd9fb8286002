/*
 * Holds one body-measurement row per day. date is the primary key, so Repository's replacing
 * insert keeps a single row per day.
 */
package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the UserObject table: the body measurements of one day.
 */
@Entity(tableName = "UserObject")
public final class TrackEntry {

    /** Days since the epoch. */
    @PrimaryKey
    public long date;
    /** kg */
    public float weight;
    /** cm */
    public float height;
    /** cm */
    public float waist;

    /**
     * Room uses the no-argument constructor to build the rows it reads.
     */
    public TrackEntry() {}

    public TrackEntry(long date, float weight, float height, float waist) {
        this.date = date;
        this.weight = weight;
        this.height = height;
        this.waist = waist;
    }
}
