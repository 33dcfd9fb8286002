/*
 * Holds a title with a list of string tags and moves both through a Parcel, title first and then
 * tags; Category parcels lists of Topics through this CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Topic implements Parcelable {

    /**
     * Starts with an empty title and an empty list, whereas an instance read from a Parcel that
     * held nulls gets nulls.
     */
    public Topic() {
        tags = new ArrayList<>();
        title = "";
    }

    public Topic(Parcel in) {
        title = in.readString();
        tags = in.createStringArrayList();
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String title;

    public ArrayList<String> tags;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(tags);
    }
}
