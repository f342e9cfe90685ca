/*
 * Decides whether a bellenor belongs in the upcoming or the past list. Deleted or invisible items
 * fail first; the optional flags then drop cancelled-and-hidden, series, answered availability and
 * declined items, and whatever is left is split on whether it has ended. getSortOrder pairs past
 * lists with descending order and upcoming lists with ascending order. Instances are Parcelable
 * and compare by value, with the nullable includeDeclined coded as 0 for null, 1 for true and 2
 * for false in both equals and the parcel.
 */
package com.bellenor.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.bellenor.model.entities.BaseBellenor;

public class BellenorFilter implements Parcelable {

  public static final BellenorFilter UPCOMING = new BellenorFilter(Type.UPCOMING);

  public enum Type {
    UPCOMING,
    PAST;

    /**
     * Only a case-insensitive "PAST" gives PAST; null, empty or any other text falls back to
     * UPCOMING.
     */
    public static Type parse(String value) {
      if (Type.PAST.name().equalsIgnoreCase(value)) {
        return Type.PAST;
      }
      return Type.UPCOMING;
    }
  }

  private final Type type;
  private final boolean excludeRepeating;
  private final boolean excludeAvailability;
  /**
   * Null and true both keep declined items in filter; only false drops them.
   */
  private final Boolean includeDeclined;

  public BellenorFilter(final Type type) {
    this(type, false, false, null);
  }

  public BellenorFilter(final Type type, final boolean excludeRepeating, final boolean excludeAvailability, final Boolean includeDeclined) {
    this.type = type;
    this.excludeRepeating = excludeRepeating;
    this.excludeAvailability = excludeAvailability;
    this.includeDeclined = includeDeclined;
  }

  /**
   * ignoreCancelledHiddenFlag is also passed to isVisible, and when true it skips the
   * cancelled-and-hidden check as well.
   */
  public boolean filter(final BaseBellenor bellenor, final long nowTimestamp, final boolean ignoreCancelledHiddenFlag) {
    if (!bellenor.isDeleted() && bellenor.isVisible(ignoreCancelledHiddenFlag)) {
      if (!ignoreCancelledHiddenFlag && bellenor.isCancelled() && bellenor.isHidden()) {
        return false; // ignore cancelled and hidden events
      }
      if (isExcludeRepeating() && bellenor.isSeriesEvent()) {
        return false; // ignore repeating events of series
      }
      if (isExcludeAvailability() && bellenor.isAvailabilityRequest() && !bellenor.isUnanswered()) {
        return false; // ignore answered availability request
      }
      if ((includeDeclined != null) && !includeDeclined && !bellenor.isNotDeclined()) {
        return false; // ignore declined events
      }
      // A bellenor is past only if it is expired and its end is at or before now. Anything else
      // counts as upcoming.
      final boolean past = bellenor.isExpired() && (bellenor.getEndTimestamp() <= nowTimestamp);
      switch (getType()) {
        case PAST:
          return past;
        case UPCOMING:
          return !past;
        default:
          return false;
      }
    }
    return false;
  }

  public SortOrder getSortOrder() {
    return type == Type.PAST ? SortOrder.DESC : SortOrder.ASC;
  }

  public Type getType() {
    return type;
  }

  public boolean isExcludeAvailability() {
    return excludeAvailability;
  }

  public boolean isExcludeRepeating() {
    return excludeRepeating;
  }

  public Boolean isIncludeDeclined() {
    return includeDeclined;
  }

  @Override
  public boolean equals(@Nullable final Object o) {
    if (this == o) {
      return true;
    }
    if (o instanceof BellenorFilter) {
      final BellenorFilter filter = (BellenorFilter) o;
      final int declined0 = (includeDeclined == null) ? 0 : (includeDeclined ? 1 : 2);
      final int declined1 = (filter.includeDeclined == null) ? 0 : (filter.includeDeclined ? 1 : 2);
      return (type == filter.type) &&
             (excludeRepeating == filter.excludeRepeating) &&
             (excludeAvailability == filter.excludeAvailability) &&
             (declined0 == declined1);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Because += adds 31 * result to result, each step multiplies by 32 before adding the next
    // value. The null/true/false codes here (-1, 1, 0) differ from those in equals, but they still
    // tell the three values apart, and equal filters get equal hashes.
    int result = type.hashCode();
    result += 31 * result + (excludeRepeating ? 1 : 0);
    result += 31 * result + (excludeAvailability ? 1 : 0);
    result += 31 * result + ((includeDeclined == null) ? -1 : (includeDeclined ? 1 : 0));
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // The Parcel constructor reads these four values back in exactly this order, so both must
    // change together.
    dest.writeString(this.type.name());
    dest.writeByte(this.excludeRepeating ? (byte)1 : 0);
    dest.writeByte(this.excludeAvailability ? (byte)1 : 0);
    dest.writeByte((this.includeDeclined == null) ? 0 : (includeDeclined ? (byte)1 : 2));
  }

  protected BellenorFilter(final Parcel in) {
    // If the stored string is not the name of a Type constant, valueOf throws
    // IllegalArgumentException.
    this.type = Type.valueOf(in.readString());
    this.excludeRepeating = in.readByte() != 0;
    this.excludeAvailability = in.readByte() != 0;
    final byte declinedTag = in.readByte();
    // Tag 0 restores null and 1 restores true; any other tag, including the 2 written for false,
    // restores false.
    this.includeDeclined = (declinedTag == 0) ? null : (declinedTag == 1);
  }

  public static final Parcelable.Creator<BellenorFilter> CREATOR = new Parcelable.Creator<BellenorFilter>() {
    @Override
    public BellenorFilter createFromParcel(Parcel source) {
      return new BellenorFilter(source);
    }

    @Override
    public BellenorFilter[] newArray(int size) {
      return new BellenorFilter[size];
    }
  };
}
