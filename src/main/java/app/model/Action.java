/*
 * Holds one action record that Gson fills from JSON and that Android can pass between components
 * as a Parcel. Gson matches each JSON key named in @SerializedName to its private field, the
 * setters let code build or change an instance by hand, and the getters expose some of the fields.
 * The Parcel constructor and writeToParcel must handle the same fields in the same order, because
 * a Parcel carries no field names and is read strictly in sequence.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Action implements Parcelable {

    @SerializedName("actionId")
    private Integer actionId;

    @SerializedName("name")
    private String name;

    /**
     * Leaves every field null, so each getter returns null until Gson or a setter assigns that
     * field.
     */
    public Action() {}

    public void setActionId (Integer actionId) {
        this.actionId = actionId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEasyLevel1(Integer easyLevel1) {
        this.easyLevel1 = easyLevel1;
    }

    public void setEasyLevel2(Integer easyLevel2) {
        this.easyLevel2 = easyLevel2;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public void setHardLevel1(Integer hardLevel1) {
        this.hardLevel1 = hardLevel1;
    }

    public void setHardLevel2(Integer hardLevel2) {
        this.hardLevel2 = hardLevel2;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLink(Integer link) {
        this.link = link;
    }

    public void setMediumLevel1(Integer mediumLevel1) {
        this.mediumLevel1 = mediumLevel1;
    }

    public void setMediumLevel2(Integer mediumLevel2) {
        this.mediumLevel2 = mediumLevel2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Gson matches the JSON key name1 to this field through the annotation, so the field name can
     * change without affecting parsing, but the key in the annotation cannot.
     */
    @SerializedName("name1")
    private String altName;

    @SerializedName("unit")
    private String unit;

    @SerializedName("level")
    private Integer level;

    @SerializedName("focus")
    private String focus;

    @SerializedName("premium")
    private Integer premium;

    @SerializedName("link")
    private Integer link;

    /**
     * The JSON key type2 lands here, separate from type below.
     */
    @SerializedName("type2")
    private String secondaryType;

    @SerializedName("type")
    private String type;

    public void setAltName(String altName) {
        this.altName = altName;
    }

    public void setPremium(Integer premium) {
        this.premium = premium;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }
    public void setSecondaryType(String secondaryType) {
        this.secondaryType = secondaryType;
    }

    @SerializedName("sub")
    private String sub;

    @SerializedName("tips")
    private String tips;

    @SerializedName("video")
    private String video;

    @SerializedName("description")
    private String description;

    @SerializedName("url")
    private String url;

    /**
     * The keys E1, E2, M1, M2, H1 and H2 map to the six level fields; each stays null when the
     * JSON omits its key, and the Parcel code keeps that null.
     */
    @SerializedName("E1")
    private Integer easyLevel1;

    @SerializedName("E2")
    private Integer easyLevel2;


    @SerializedName("M1")
    private Integer mediumLevel1;
    @SerializedName("M2")
    private Integer mediumLevel2;

    @SerializedName("H1")
    private Integer hardLevel1;
    @SerializedName("H2")
    private Integer hardLevel2;

    /**
     * Rebuilds an Action written by writeToParcel. Each nullable Integer was stored as a flag byte
     * followed by an int only when the flag is 1; for example, actionId 7 arrives as byte 1 then
     * int 7, while null arrives as a lone byte 0. Reading the int without checking the flag would
     * shift every later read.
     */
    public Action(Parcel in) {
        if (in.readByte() == 0)
            actionId = null;
        else
            actionId = in.readInt();

        // Strings need no flag because readString returns null for a null that writeString wrote.
        name = in.readString();
        altName = in.readString();
        unit = in.readString();

        if (in.readByte() == 0)
            level = null;
        else
            level = in.readInt();

        focus = in.readString();

        if (in.readByte() == 0)
            premium = null;
        else
            premium = in.readInt();

        if (in.readByte() == 0)
            link = null;
        else
            link = in.readInt();

        // secondaryType is read before type to match the write order; swapping only one side would
        // exchange the two values.
        secondaryType = in.readString();
        type = in.readString();
        sub = in.readString();
        tips = in.readString();
        video = in.readString();
        description = in.readString();
        url = in.readString();

        if (in.readByte() == 0)
            easyLevel1 = null;
        else
            easyLevel1 = in.readInt();

        if (in.readByte() == 0)
            easyLevel2 = null;
        else
            easyLevel2 = in.readInt();

        if (in.readByte() == 0)
            mediumLevel1 = null;
        else
            mediumLevel1 = in.readInt();

        if (in.readByte() == 0)
            mediumLevel2 = null;
        else
            mediumLevel2 = in.readInt();

        if (in.readByte() == 0)
            hardLevel1 = null;
        else
            hardLevel1 = in.readInt();

        if (in.readByte() == 0)
            hardLevel2 = null;
        else
            hardLevel2 = in.readInt();
    }

    /**
     * Writes in exactly the order the Parcel constructor reads: actionId, three strings, level,
     * focus, premium, link, seven strings, then the six level Integers. A new field must go at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte 0 means null and no int follows; byte 1 means an int follows. Calling writeInt on a
        // null Integer would throw NullPointerException on unboxing.
        if (actionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(actionId);
        }

        dest.writeString(name);
        dest.writeString(altName);
        dest.writeString(unit);

        if (level == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(level);
        }

        dest.writeString(focus);

        if (premium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(premium);
        }

        if (link == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(link);
        }

        dest.writeString(secondaryType);
        dest.writeString(type);
        dest.writeString(sub);
        dest.writeString(tips);
        dest.writeString(video);
        dest.writeString(description);
        dest.writeString(url);

        if (easyLevel1 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(easyLevel1);
        }

        if (easyLevel2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(easyLevel2);
        }

        if (mediumLevel1 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mediumLevel1);
        }

        if (mediumLevel2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mediumLevel2);
        }

        if (hardLevel1 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hardLevel1);
        }

        if (hardLevel2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hardLevel2);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android rebuilds Actions and Action arrays from a Parcel through this public static field,
     * which must keep the name CREATOR.
     */
    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    public Integer getActionId() {
        return actionId;
    }
    public String getName() {
        return name;
    }
    public String getDescription() {
        return description;
    }
    public String getAltName() {
        return altName;
    }
    public Integer getPremium() {
        return premium;
    }
    public String getSub() {
        return sub;
    }
    public String getUrl() {
        return url;
    }
    public String getType() {
        return type;
    }
    public String getUnit() {
        return unit;
    }

    public String getVideo() {
        return video;
    }
}
