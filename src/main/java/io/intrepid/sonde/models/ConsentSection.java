/*
 * Consent section holding a sort position, a title, a short excerpt and an expanded text. Gson
 * fills it by the serialized names, and it implements Parcelable so it can travel between Android
 * components; the parcel constructor reads the four fields in the same order writeToParcel writes
 * them.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConsentSection implements Parcelable {
    /**
     * Read from the JSON key "sort"; a missing key leaves it at 0.
     */
    @SerializedName("sort")
    private int sortId;

    @SerializedName("title")
    private String sectionTitle;

    @SerializedName("excerpt")
    private String excerpt;

    @SerializedName("expanded")
    private String expanded;

    /**
     * Lets Gson and callers create an empty section that the setters then fill.
     */
    public ConsentSection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, title, excerpt, expanded must match the parcel constructor; swapping two
        // string writes would swap those fields silently, since both are strings.
        dest.writeInt(this.sortId);
        dest.writeString(this.sectionTitle);
        dest.writeString(this.excerpt);
        dest.writeString(this.expanded);
    }

    protected ConsentSection(Parcel in) {
        this.sortId = in.readInt();
        this.sectionTitle = in.readString();
        this.excerpt = in.readString();
        this.expanded = in.readString();
    }

    public static final Parcelable.Creator<ConsentSection> CREATOR = new Parcelable.Creator<ConsentSection>() {
        @Override
        public ConsentSection createFromParcel(Parcel source) {
            return new ConsentSection(source);
        }

        @Override
        public ConsentSection[] newArray(int size) {
            return new ConsentSection[size];
        }
    };

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getExpanded() {
        return expanded;
    }

    public void setExpanded(String expanded) {
        this.expanded = expanded;
    }
}
