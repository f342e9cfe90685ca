/*
 * Parcelable record of a repeating series: gid, heading, group name, next and last start
 * timestamps and a RepeatInterval that defaults to WEEKLY. Two nested comparators order series by
 * next start alone, one ascending and one descending. The interval crosses the parcel as its enum
 * constant name, and the Parcel constructor reads fields back in the order writeToParcel writes
 * them.
 */
package com.bellenor.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellenor.db.schema.type.RepeatInterval;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MissingSeries implements Parcelable {

    /**
     * Orders by next start, earliest first; explicit comparisons return -1, 0 or 1 and avoid the
     * overflow that subtracting two longs into an int could cause. Example: next starts 100 and
     * 200 give -1, so 100 comes first.
     */
    public static class AscComparator implements Comparator<MissingSeries> {
        @Override
        public int compare(MissingSeries object1, MissingSeries object2) {
            final long startTimestamp1 = object1.getNextStart();
            final long startTimestamp2 = object2.getNextStart();

            if (startTimestamp1 < startTimestamp2) {
                return -1;
            }
            if (startTimestamp1 > startTimestamp2) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Mirror of AscComparator: starts 200 and 100 give -1, so the later start comes first; equal
     * starts give 0, and stable sorts such as Collections.sort leave those in input order.
     */
    public static class DescComparator implements Comparator<MissingSeries> {
        @Override
        public int compare(MissingSeries object1, MissingSeries object2) {
            final long startTimestamp1 = object1.getNextStart();
            final long startTimestamp2 = object2.getNextStart();

            if (startTimestamp1 > startTimestamp2) {
                return -1;
            }
            if (startTimestamp1 < startTimestamp2) {
                return 1;
            }
            return 0;
        }
    }

    private String gid;
    private String heading;
    private String groupName;
    private long nextStart;
    private long lastStart;
    /**
     * Also the value kept after unparcelling when no usable interval name was written.
     */
    private RepeatInterval interval = RepeatInterval.WEEKLY;

    public MissingSeries() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public RepeatInterval getInterval() {
        return interval;
    }

    public long getLastStart() {
        return lastStart;
    }

    public long getNextStart() {
        return nextStart;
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

    public void setInterval(RepeatInterval interval) {
        this.interval = interval;
    }

    public void setLastStart(long lastStart) {
        this.lastStart = lastStart;
    }

    public void setNextStart(long nextStart) {
        this.nextStart = nextStart;
    }

    @Override
    public String toString() {
        return heading + "(" + gid + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(gid);
        parcel.writeString(heading);
        parcel.writeString(groupName);
        parcel.writeLong(nextStart);
        parcel.writeLong(lastStart);
        // Written by constant name, so a renamed constant no longer matches on reading and the
        // reader keeps WEEKLY; a null interval likewise comes back as WEEKLY, not null.
        parcel.writeString(interval != null ? interval.name() : null);
    }

    protected MissingSeries(Parcel parcel) {
        gid = parcel.readString();
        heading = parcel.readString();
        groupName = parcel.readString();
        nextStart = parcel.readLong();
        lastStart = parcel.readLong();
        final String name = parcel.readString();
        if (name != null) {
            // valueOf throws IllegalArgumentException for a name that matches no constant;
            // swallowing it keeps the default WEEKLY instead of failing the whole unparcel.
            try {
                interval = RepeatInterval.valueOf(name);
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    public static final Creator<MissingSeries> CREATOR = new Creator<MissingSeries>() {
        @Override
        public MissingSeries createFromParcel(Parcel parcel) {
            return new MissingSeries(parcel);
        }

        @Override
        public MissingSeries[] newArray(int size) {
            return new MissingSeries[size];
        }
    };

}
