/*
 * Holds a count together with a list of strings and carries both through a Parcel, the count first
 * and then the list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Batch implements Parcelable {

    public Batch() {
        values = new ArrayList<>();
        count = 0;
    }

    /**
     * Copies the strings into a new list, so adding to or removing from either Batch's values
     * leaves the other unchanged; throws NullPointerException if batch or its values is null.
     */
    public Batch(Batch batch) {
        count = batch.count;
        values = new ArrayList<>();
        values.addAll(batch.values);
    }

    public Batch(Parcel in) {
        count = in.readInt();
        values = in.createStringArrayList();
    }

    public static final Creator<Batch> CREATOR = new Creator<Batch>() {
        @Override
        public Batch createFromParcel(Parcel in) {
            return new Batch(in);
        }

        @Override
        public Batch[] newArray(int size) {
            return new Batch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int count;

    public ArrayList<String> values;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeStringList(values);
    }
}
