/*
 * Keeps an ordered list of Point objects with a title, a subtitle and paging numbers, and passes
 * all of it through a Parcel. addItem numbers each Point from counter, and counter travels through
 * the Parcel, so numbering continues after a round trip. clone is shallow, so the copy shares the
 * same items list and Point objects with the original.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemList implements Parcelable, Cloneable {

    public ItemList() {
        items = new ArrayList<>();
        title = "";
        counter = 0;
        subtitle  = "";
    }

    public ItemList(Parcel in) {
        items = in.createTypedArrayList(Point.CREATOR);
        title = in.readString();
        subtitle = in.readString();
        counter = in.readInt();
        // The default constructor does not set pageCount and totalCount, so they start at 0 there;
        // here they come from the Parcel.
        pageCount = in.readInt();
        totalCount = in.readInt();
    }


    public static final Parcelable.Creator<ItemList> CREATOR = new Parcelable.Creator<ItemList>() {
        @Override
        public ItemList createFromParcel(Parcel in) {
            return new ItemList(in);
        }

        @Override
        public ItemList[] newArray(int size) {
            return new ItemList[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (ItemList) super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void addItem(Point item) {
        // Overwrites any index the Point already had. Starting from counter 0, three calls give
        // indexes 0, 1 and 2 and leave counter at 3; a Point added twice keeps only the later
        // index.
        item.index = counter++;
        items.add(item);
    }

    public int pageCount;
    public int totalCount;
    public int counter;
    public String title;
    public String subtitle;
    public ArrayList<Point> items;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(counter);
        dest.writeInt(pageCount);
        dest.writeInt(totalCount);
    }

    public static final class Point implements Parcelable, Cloneable {

        public Point() {

        }

        /**
         * index stays 0 and selected stays false until addItem or a caller sets them.
         */
        public Point(int x, int y) {
            startX = x;
            startY = y;
        }

        public Point(Parcel in) {
            startX = in.readInt();
            startY = in.readInt();
            index = in.readInt();
            selected = in.readByte() != 0;
        }

        public static final Creator<Point> CREATOR = new Creator<Point>() {
            @Override
            public Point createFromParcel(Parcel in) {
                return new Point(in);
            }

            @Override
            public Point[] newArray(int size) {
                return new Point[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        // Copies only the coordinates
        @Override
        public Point clone() {
            // The copy gets index 0 and selected false rather than the source's values.
            Point value = new Point();
            value.startX = this.startX;
            value.startY = this.startY;
            return value;
        }

        public int index;
        public int startX;
        public int startY;
        public boolean selected = false;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(startX);
            dest.writeInt(startY);
            dest.writeInt(index);
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }
}
