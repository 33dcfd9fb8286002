package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class Entry implements Parcelable {

    /**
     * rank and weight start at 0. Strings stay null and the other numbers stay 0.
     */
    public Entry() {
        rank = 0;
        weight = 0;
    }

    /**
     * Reads in writeToParcel's order: note and active come before sortOrder and groupId, and
     * description comes last.
     */
    public Entry(@NonNull Parcel in) {

        code = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        label = in.readString();
        weight = in.readInt();
        rank = in.readInt();
        duration = in.readLong();
        note = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        active = in.readByte() != 0;
        sortOrder = in.readInt();
        groupId = in.readInt();
        description = in.readString();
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

    // Weight limited to the range 0..5000
    public int getClampedWeight() {
        final int min = 0;
        final int max = 5000;
        // Examples: -20 gives 0, 7000 gives 5000, and 300 stays 300.
        return weight < min ? min : Math.min(weight, max);
    }

    public int code;

    public long startTime;
    public long endTime;
    public String label;
    public int weight;
    public int rank;
    public long duration;
    public String description;
    public String note;
    public boolean active;
    public int sortOrder;
    public int groupId;

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(label);
        dest.writeInt(weight);
        dest.writeInt(rank);
        dest.writeLong(duration);
        dest.writeString(note);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(sortOrder);
        dest.writeInt(groupId);
        dest.writeString(description);
    }
}
