/*
 * Records one logged entry with times, a name, calories, a duration, date fields and a passed
 * flag, all as public fields, and moves it through a Parcel. getClampedCalories bounds each value
 * before Slot.totalCalories sums it over a slot's entries.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class Entry implements Parcelable {

    /**
     * duration and calories start at 0. Strings stay null and the other numbers stay 0.
     */
    public Entry() {
        duration = 0;
        calories = 0;
    }

    /**
     * Reads in writeToParcel's order: startDate and passed come before dayIndex and programId, and
     * image comes last.
     */
    public Entry(@NonNull Parcel in) {

        id = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        name = in.readString();
        calories = in.readInt();
        duration = in.readInt();
        dateId = in.readLong();
        startDate = in.readString();
        // passed was written as a single byte, 1 for true and 0 for false; any non-zero byte reads
        // as true.
        passed = in.readByte() != 0;
        dayIndex = in.readInt();
        programId = in.readInt();
        image = in.readString();
    }

    public static final Creator<Entry> CREATOR = new Creator<Entry>() {
        @NonNull
        @Override
        public Entry createFromParcel(@NonNull Parcel in) {
            return new Entry(in);
        }

        @NonNull
        @Override
        public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Calories limited to the range 0..5000
    public int getClampedCalories() {
        final int min = 0;
        final int max = 5000;
        // Returns 0 when calories is below 0, and otherwise the smaller of calories and 5000: -20
        // gives 0, 300 gives 300, 7200 gives 5000. The stored field is not changed.
        return calories < min ? min : Math.min(calories, max);
    }

    /**
     * id, dayIndex and programId default to 0, so a 0 cannot be told apart from a value that was
     * never set.
     */
    public int id;

    public long startTime;
    public long endTime;
    public String name;
    public int calories;
    public int duration;
    public long dateId;
    public String image;
    public String startDate;
    public boolean passed;
    public int dayIndex;
    public int programId;

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(name);
        dest.writeInt(calories);
        dest.writeInt(duration);
        dest.writeLong(dateId);
        dest.writeString(startDate);
        dest.writeByte((byte) (passed ? 1 : 0));
        dest.writeInt(dayIndex);
        dest.writeInt(programId);
        dest.writeString(image);
    }
}
