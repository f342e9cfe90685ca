/*
 * PaymentTarget is a Parcelable pairing a target gid with a Type. The type crosses the Parcel as
 * its enum ordinal, so the order of Type's constants is part of the encoding.
 */
package com.bellenor.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentTarget implements Parcelable {

  public enum Type {
    BELLENOR,
    POST_PAYMENT,
    CLUB_PAYMENT
  }

  public static final Creator<PaymentTarget> CREATOR = new Creator<PaymentTarget>() {

    @Override
    public PaymentTarget createFromParcel(Parcel source) {
      return new PaymentTarget(source);
    }

    @Override
    public PaymentTarget[] newArray(int size) {
      return new PaymentTarget[size];
    }
  };

  public PaymentTarget(String gid, Type type) {
    this.gid = gid;
    this.type = type;
  }

  public PaymentTarget(Parcel source) {
    // Reads the gid and then the ordinal, matching writeToParcel; reordering the Type constants
    // changes which type a parceled ordinal decodes to.
    this(source.readString(), Type.values()[source.readInt()]);
  }

  private final String gid;
  private final Type type;

  @Override
  public int describeContents() {
    return 0;
  }

  public String getGid() {
    // Replaces a null gid with "", though the Parcel still carries the null.
    return gid != null ? gid : "";
  }

  public Type getType() {
    return type;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(gid);
    // A null type is written as 0 and comes back as BELLENOR.
    dest.writeInt(type != null ? type.ordinal() : 0);
  }
}
