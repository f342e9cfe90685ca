/*
 * Builds summaries either from a BaseBellenor or from a Parcel, and writeToParcel mirrors the
 * Parcel constructor field for field. Enums travel as their names. The three answer fields write
 * null when absent, and on reading they fall back to null if the name is missing or not
 * recognised. type defaults to EVENT, and getGid turns a null gid into an empty string.
 * AscComparator and DescComparator sort by begin timestamp and break ties on created timestamp in
 * the opposite direction.
 */
package com.bellenor.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.model.entities.BaseBellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Parcelable summary of a BaseBellenor, holding the answer states used by isUnanswered and the sort
 * comparators.
 */
public class BellenorBasic implements Parcelable {
    public static final Creator<BellenorBasic> CREATOR = new Creator<BellenorBasic>() {
        @Override
        public BellenorBasic createFromParcel(Parcel in) {
            return new BellenorBasic(in);
        }

        @Override
        public BellenorBasic[] newArray(int size) {
            return new BellenorBasic[size];
        }
    };
    private String gid;
    /**
     * With this default, an instance made by the no-arg constructor already has a type, and
     * writeToParcel can call type.name().
     */
    private BellenorType type = BellenorType.EVENT;
    private String heading;
    private long createdTimestamp;
    private long updatedTimestamp;
    private long beginTimestamp;
    private long startTimestamp;
    private long endTimestamp;
    private BellenorResponseType responseType;
    private HostAnswerType answerAsHost;
    private BellenorTaskResponseType tasksResponseType;

    public BellenorBasic() {
    }

    /**
     * The three answer fields take the bellenor's adaptive values, not its raw ones.
     */
    public BellenorBasic(@NotNull BaseBellenor bellenor) {
        setGid(bellenor.getGid());
        setType(bellenor.getType());
        setHeading(bellenor.getHeading());
        setCreatedTimestamp(bellenor.getCreatedTimestamp());
        setUpdatedTimestamp(bellenor.getUpdatedTimestamp());
        setBeginTimestamp(bellenor.getBeginTimestamp());
        setStartTimestamp(bellenor.getStartTimestamp());
        setEndTimestamp(bellenor.getEndTimestamp());
        setResponseType(bellenor.getAdaptiveResponseType());
        setAnswerAsHost(bellenor.getAdaptiveHostAnswerType());
        setTasksResponseType(bellenor.getAdaptiveTasksResponseType());
    }

    /**
     * A null list returns null, not an empty list. Otherwise the result has one summary per bellenor,
     * in input order.
     */
    public static <T extends BaseBellenor> ArrayList<BellenorBasic> listOf(List<T> bellenorList) {
        if (bellenorList == null) {
            return null;
        }
        ArrayList<BellenorBasic> list = new ArrayList<>(bellenorList.size());
        for (T item : bellenorList) {
            list.add(new BellenorBasic(item));
        }
        return list;
    }

    protected BellenorBasic(Parcel in) {
        gid = in.readString();
        // Unlike the three answer fields below, type is parsed without a guard, so a name that
        // BellenorType does not know makes valueOf throw.
        type = BellenorType.valueOf(in.readString());
        heading = in.readString();
        createdTimestamp = in.readLong();
        updatedTimestamp = in.readLong();
        beginTimestamp = in.readLong();
        startTimestamp = in.readLong();
        endTimestamp = in.readLong();
        // fieldValue is reused for all three answer fields. A null written by writeToParcel stays
        // null, and an unknown name is caught and also leaves the field null.
        String fieldValue = in.readString();
        if (fieldValue != null) {
            try {
                responseType = BellenorResponseType.valueOf(fieldValue);
            } catch (Exception ignored) {
            }
        }
        fieldValue = in.readString();
        if (fieldValue != null) {
            try {
                answerAsHost = HostAnswerType.valueOf(fieldValue);
            } catch (Exception ignored) {
            }
        }
        fieldValue = in.readString();
        if (fieldValue != null) {
            try {
                tasksResponseType = BellenorTaskResponseType.valueOf(fieldValue);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HostAnswerType getAnswerAsHost() {
        return answerAsHost;
    }

    public long getBeginTimestamp() {
        return beginTimestamp;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public String getGid() {
        // Never returns null, so callers can compare or concatenate the result directly.
        if (gid != null) {
            return gid;
        }
        return "";
    }

    public String getHeading() {
        return heading;
    }

    public BellenorResponseType getResponseType() {
        return responseType;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public BellenorTaskResponseType getTasksResponseType() {
        return tasksResponseType;
    }

    @NotNull
    public BellenorType getType() {
        return type;
    }

    public long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    /**
     * Determines whether the current bellenor is unanswered
     *
     * @return {@code true} if the current bellenor is unanswered
     */
    public boolean isUnanswered() {
        // A null answer field never counts as unanswered, so a summary with all three fields null
        // returns false.
        return (getResponseType() == BellenorResponseType.UNANSWERED
                || getAnswerAsHost() == HostAnswerType.UNANSWERED
                || getTasksResponseType() == BellenorTaskResponseType.UNANSWERED);
    }

    /**
     * Determines whether the current bellenor is unconfirmed
     *
     * @return {@code true} if the current bellenor is unconfirmed
     */
    public boolean isUnconfirmed() {
        // Only the plain response type is checked; the host answer and task answers play no part.
        return getResponseType() == BellenorResponseType.ACCEPTED_UNCONFIRMED;
    }

    public void setAnswerAsHost(HostAnswerType answerAsHost) {
        this.answerAsHost = answerAsHost;
    }

    public void setBeginTimestamp(long beginTimestamp) {
        this.beginTimestamp = beginTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setResponseType(BellenorResponseType responseType) {
        this.responseType = responseType;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setTasksResponseType(BellenorTaskResponseType tasksResponseType) {
        this.tasksResponseType = tasksResponseType;
    }

    public void setType(@NotNull BellenorType type) {
        this.type = type;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    @Override
    @NotNull
    public String toString() {
        // Uses the raw gid field, so a missing gid prints as "null" here, unlike getGid, which
        // returns an empty string.
        return heading + "(" + gid + ")@" + updatedTimestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        // type is annotated @NotNull; a null set through setType would make name() throw here.
        dest.writeString(type.name());
        dest.writeString(heading);
        dest.writeLong(createdTimestamp);
        dest.writeLong(updatedTimestamp);
        dest.writeLong(beginTimestamp);
        dest.writeLong(startTimestamp);
        dest.writeLong(endTimestamp);
        // Absent enums are written as null strings, which the Parcel constructor reads back as
        // null fields.
        dest.writeString(responseType != null ? responseType.name() : null);
        dest.writeString(answerAsHost != null ? answerAsHost.name() : null);
        dest.writeString(tasksResponseType != null ? tasksResponseType.name() : null);
    }

    /**
     * Sorts earlier begin timestamps first. When two begin timestamps are equal, the newer created
     * timestamp comes first. For example, begins of 100 and 200 return -1, and two begins of 100
     * with created values 5 and 9 put the one created at 9 first.
     */
    public static class AscComparator implements Comparator<BellenorBasic> {

        @Override
        public int compare(BellenorBasic lhs, BellenorBasic rhs) {
            // Despite the local names, ordering uses getBeginTimestamp, and startTimestamp is
            // never consulted.
            long startTs = lhs.getBeginTimestamp();
            long startRhsTs = rhs.getBeginTimestamp();

            if (startTs < startRhsTs) {
                return -1;
            }

            if (startTs > startRhsTs) {
                return 1;
            }

            long lhsCreatedTs = lhs.getCreatedTimestamp();
            long rhsCreatedTs = rhs.getCreatedTimestamp();
            if (lhsCreatedTs > rhsCreatedTs) {
                return -1;
            }

            if (lhsCreatedTs < rhsCreatedTs) {
                return 1;
            }

            // Returns 0 only when both the begin and created timestamps are equal.
            return 0;
        }
    }

    /**
     * The exact reverse of AscComparator: later begin timestamps come first, and on a tie the
     * older created timestamp comes first.
     */
    public static class DescComparator implements Comparator<BellenorBasic> {

        @Override
        public int compare(BellenorBasic lhs, BellenorBasic rhs) {
            long startTs = lhs.getBeginTimestamp();
            long startRhsTs = rhs.getBeginTimestamp();

            if (startTs > startRhsTs) {
                return -1;
            }

            if (startTs < startRhsTs) {
                return 1;
            }

            long lhsCreatedTs = lhs.getCreatedTimestamp();
            long rhsCreatedTs = rhs.getCreatedTimestamp();
            if (lhsCreatedTs < rhsCreatedTs) {
                return -1;
            }

            if (lhsCreatedTs > rhsCreatedTs) {
                return 1;
            }

            return 0;
        }
    }
}
