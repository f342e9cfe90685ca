/*
 * A summary of supporters: two counts and three lists of strings (inner, outer and
 * non-supporters), passed between Android components through a Parcel. writeToParcel writes the
 * two ints and then the three lists, and the Parcel constructor reads them back in that same
 * order. Any reordering on one side shifts every later field.
 */
package com.bellenor.model.pojo.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BonusSupporterSummary implements Parcelable {
    /**
     * Both counts are stored independently of the lists. Nothing here derives them from list sizes
     * or keeps them in step.
     */
    private int supporterCount;
    private int totalCount;
    private ArrayList<String> innerSupporters;
    private ArrayList<String> outerSupporters;
    private ArrayList<String> nonSupporters;

    public BonusSupporterSummary() {
    }

    /**
     * Returns the stored list itself, so changes made by a caller also change this object.
     */
    public ArrayList<String> getInnerSupporters() {
        return innerSupporters;
    }

    public ArrayList<String> getNonSupporters() {
        return nonSupporters;
    }

    public ArrayList<String> getOuterSupporters() {
        return outerSupporters;
    }

    public int getSupporterCount() {
        return supporterCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setInnerSupporters(ArrayList<String> innerSupporters) {
        this.innerSupporters = innerSupporters;
    }

    public void setNonSupporters(ArrayList<String> nonSupporters) {
        this.nonSupporters = nonSupporters;
    }

    public void setOuterSupporters(ArrayList<String> outerSupporters) {
        this.outerSupporters = outerSupporters;
    }

    public void setSupporterCount(int supporterCount) {
        this.supporterCount = supporterCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.supporterCount);
        dest.writeInt(this.totalCount);
        // writeStringList marks a null list so that createStringArrayList reads it back as null.
        dest.writeStringList(this.innerSupporters);
        dest.writeStringList(this.outerSupporters);
        dest.writeStringList(this.nonSupporters);
    }

    /**
     * Reads the fields in exactly the write order: the two ints, then the inner, outer and
     * non-supporters lists.
     */
    protected BonusSupporterSummary(Parcel in) {
        this.supporterCount = in.readInt();
        this.totalCount = in.readInt();
        this.innerSupporters = in.createStringArrayList();
        this.outerSupporters = in.createStringArrayList();
        this.nonSupporters = in.createStringArrayList();
    }

    public static final Parcelable.Creator<BonusSupporterSummary> CREATOR = new Parcelable.Creator<BonusSupporterSummary>() {
        @Override
        public BonusSupporterSummary createFromParcel(Parcel source) {
            return new BonusSupporterSummary(source);
        }

        @Override
        public BonusSupporterSummary[] newArray(int size) {
            return new BonusSupporterSummary[size];
        }
    };
}
