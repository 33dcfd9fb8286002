/*
 * Groups Topic objects under a title and passes them through a Parcel, writing the title first and
 * then the list, which each Topic writes itself through Topic.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Category implements Parcelable {
    
    public Category() {
        items = new ArrayList<>();
        title = "";
    }

    public Category(Parcel in) {
        title = in.readString();
        // The list must be read with Topic.CREATOR because writeTypedList stores the Topics
        // without their class name.
        items = in.createTypedArrayList(Topic.CREATOR);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String title;

    public ArrayList<Topic> items;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(items);
    }
}
