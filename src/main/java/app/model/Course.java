/*
 * Holds one course record that Gson parses from JSON and that Android passes between components as
 * a Parcel. Several JSON keys differ from the field names, so the @SerializedName values, not the
 * field names, decide how JSON is matched. The Parcel constructor and writeToParcel share one
 * fixed field order, and each nullable Integer is written as a presence byte followed by the int
 * only when present.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class Course implements Parcelable {

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public Course() { }

    /**
     * Reads courseType, three strings, courseId, levelCode and levelLabel, programLevel,
     * totalCount, premiumLevel, and then bodyText, focusArea and imageUrl. A 0 byte before an
     * Integer means null, with no int after it.
     */
    public Course(@NonNull Parcel in) {
        if (in.readByte() == 0)
            courseType = null;
        else
            courseType = in.readInt();

        courseName = in.readString();
        courseDescription = in.readString();
        planName = in.readString();

        if (in.readByte() == 0)
            courseId = null;
        else
            courseId = in.readInt();

        levelCode = in.readString();
        levelLabel = in.readString();

        if (in.readByte() == 0)
            programLevel = null;
        else
            programLevel = in.readInt();

        if (in.readByte() == 0)
            totalCount = null;
        else
            totalCount = in.readInt();

        if (in.readByte() == 0)
            premiumLevel = null;
        else
            premiumLevel = in.readInt();

        bodyText = in.readString();
        focusArea = in.readString();
        imageUrl = in.readString();
    }

    @NonNull
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @NonNull
        @Override
        public Course createFromParcel(@NonNull Parcel in) {
            return new Course(in);
        }

        @NonNull
        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    /**
     * Taken from the JSON key type; stays null when the key is absent.
     */
    @SerializedName(value="type")
    private Integer courseType;

    @SerializedName(value = "name")
    private String courseName;

    @SerializedName(value="description")
    private String courseDescription;

    @SerializedName(value="plan")
    private String planName;

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    /**
     * Taken from the JSON key id.
     */
    @SerializedName(value="id")
    private Integer courseId;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Taken from the JSON key level as text, while programLevel below holds a separate number from
     * the key programLevel.
     */
    @SerializedName(value="level")
    private String levelCode;

    @SerializedName(value="levelLabel")
    private String levelLabel;

    /**
     * Replaces whatever level came from JSON or the Parcel with the literal "Custom"; levelLabel
     * is left unchanged, so the two can disagree afterwards.
     */
    public void useCustomLevel() {
        this.levelCode = "Custom";
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    @SerializedName(value="programLevel")
    private Integer programLevel;

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    @SerializedName(value="premium")
    private Integer premiumLevel;

    public void setPremiumLevel(Integer premiumLevel) {
        this.premiumLevel = premiumLevel;
    }

    /**
     * Taken from the JSON key total.
     */
    @SerializedName(value="total")
    private Integer totalCount;

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @SerializedName(value="body")
    private String bodyText;

    @SerializedName(value="focus")
    private String focusArea;

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getCourseId() {
        return courseId;
    }

    /**
     * Taken from the JSON key image.
     */
    @SerializedName(value ="image")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPlanName() {
        return planName;
    }

    public Integer getPremiumLevel() {
        return premiumLevel;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getCourseType() {
        return courseType;
    }

    /**
     * Each null check writes byte 0 and skips the int, because writeInt on a null Integer would
     * throw on unboxing. For example, totalCount 12 is written as byte 1 then 12. Any new field
     * must go at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (courseType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(courseType);
        }
        dest.writeString(courseName);
        dest.writeString(courseDescription);
        dest.writeString(planName);
        if (courseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(courseId);
        }
        dest.writeString(levelCode);
        dest.writeString(levelLabel);
        if (programLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(programLevel);
        }
        if (totalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalCount);
        }
        if (premiumLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(premiumLevel);
        }
        dest.writeString(bodyText);
        dest.writeString(focusArea);
        dest.writeString(imageUrl);
    }
}
