/*
 * Carries an attendance summary through an Android Parcel: a bellenor id, a heading, a start
 * timestamp and the owner's first and last name. writeToParcel writes these five fields, and
 * CREATOR rebuilds an instance through the protected Parcel constructor, which reads them back in
 * the same order.
 */
package com.bellenor.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class BellenorAttendance implements Parcelable {
    /**
     * The Parcelable mechanism requires this public static CREATOR to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<BellenorAttendance> CREATOR = new Creator<BellenorAttendance>() {
        @Override
        public BellenorAttendance createFromParcel(Parcel in) {
            return new BellenorAttendance(in);
        }

        @Override
        public BellenorAttendance[] newArray(int size) {
            return new BellenorAttendance[size];
        }
    };
    private String bellenorId;
    private String heading;
    /**
     * startTimestamp stays 0 on instances built with the no-arg constructor until
     * setStartTimestamp is called.
     */
    private long startTimestamp;
    private String ownerFirstName;
    private String ownerLastName;

    public BellenorAttendance() {
    }

    /**
     * Reads must follow the exact order of writeToParcel: bellenorId, heading, startTimestamp,
     * ownerFirstName, ownerLastName. Any mismatch shifts every later field.
     */
    protected BellenorAttendance(Parcel in) {
        bellenorId = in.readString();
        heading = in.readString();
        startTimestamp = in.readLong();
        ownerFirstName = in.readString();
        ownerLastName = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getHeading() {
        return heading;
    }

    public String getOwnerFirstName() {
        return ownerFirstName;
    }

    public String getOwnerLastName() {
        return ownerLastName;
    }

    public String getBellenorId() {
        return bellenorId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setOwnerFirstName(String ownerFirstName) {
        this.ownerFirstName = ownerFirstName;
    }

    public void setOwnerLastName(String ownerLastName) {
        this.ownerLastName = ownerLastName;
    }

    public void setBellenorId(String bellenorId) {
        this.bellenorId = bellenorId;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the read order in the Parcel constructor.
        dest.writeString(bellenorId);
        dest.writeString(heading);
        dest.writeLong(startTimestamp);
        dest.writeString(ownerFirstName);
        dest.writeString(ownerLastName);
    }
}
