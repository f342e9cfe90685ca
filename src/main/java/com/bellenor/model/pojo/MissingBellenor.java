/*
 * Parcelable record of one item with a gid, heading, group name, start timestamp and BellenorType,
 * whose type defaults to EVENT until set. The Parcel constructor reads the fields back in the
 * order writeToParcel writes them, and CREATOR hands that constructor to the Android framework for
 * unparcelling.
 */
package com.bellenor.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.bellenor.db.schema.type.BellenorType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MissingBellenor implements Parcelable {

    private String gid;
    private String heading;
    private String groupName;
    private long startTimestamp;
    private BellenorType type = BellenorType.EVENT;

    public MissingBellenor() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Falls back to an empty string while gid is unset or set to null, so callers never get null
     * here even though setGid accepts it.
     */
    @NotNull
    public String getGid() {
        return gid != null ? gid : "";
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeading() {
        return heading;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public BellenorType getType() {
        return type;
    }

    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setType(BellenorType type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        // Uses the raw field, so an unset gid prints as "null" here while getGid would give an
        // empty string.
        return heading + "(" + gid + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(gid);
        parcel.writeString(heading);
        parcel.writeString(groupName);
        parcel.writeLong(startTimestamp);
        // The type travels as its protocol string, not its enum name, so it must round-trip
        // through BellenorType.fromProtocolString.
        parcel.writeString(type != null ? type.toProtocolString() : null);
    }

    /**
     * Reads in exactly the write order: gid, heading, group name, start timestamp, type; moving
     * any step shifts every later field.
     */
    protected MissingBellenor(Parcel parcel) {
        gid = parcel.readString();
        heading = parcel.readString();
        groupName = parcel.readString();
        startTimestamp = parcel.readLong();
        type = BellenorType.fromProtocolString(parcel.readString());
    }

    /**
     * The framework looks up this public static field by the name CREATOR to rebuild single
     * instances and arrays.
     */
    public static final Creator<MissingBellenor> CREATOR = new Creator<MissingBellenor>() {
        @Override
        public MissingBellenor createFromParcel(Parcel parcel) {
            return new MissingBellenor(parcel);
        }

        @Override
        public MissingBellenor[] newArray(int size) {
            return new MissingBellenor[size];
        }
    };

}
