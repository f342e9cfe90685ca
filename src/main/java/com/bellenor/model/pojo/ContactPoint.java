/*
 * Describes one email address or phone number together with its primary, verified and
 * from-registration flags. Both constructors and copy go through init, which stores the address
 * lower-cased with Locale.US. Equality compares the address, type, primary and verified, but not
 * fromRegistration. The hash uses the address alone.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bellenor.utils.PhoneUtils;

import java.io.Serializable;
import java.util.Locale;

@Keep
public class ContactPoint implements Serializable {

    public enum Type {
        EMAIL,
        PHONE;

        /**
         * Anything that PhoneUtils does not accept as a global phone number is classed as EMAIL.
         */
        public static Type from(String address) {
            return PhoneUtils.isGlobalPhoneNumber(address) ? PHONE : EMAIL;
        }
    }

    /**
     * A fixed serialVersionUID lets serialized instances be read back while the class stays
     * compatible. Changing it makes previously serialized data unreadable.
     */
    private static final long serialVersionUID = 728844180320100771L;

    private String address;

    private boolean fromRegistration;

    private boolean primary;

    private Type type;

    private boolean verified;

    public ContactPoint(String address, Type type, boolean primary, boolean verified, boolean fromRegistration) {
        init(address, type, primary, verified, fromRegistration);
    }

    public ContactPoint(ContactPoint contactPoint) {
        copy(contactPoint);
    }

    private void init(String address, Type type, boolean primary, boolean verified, boolean fromRegistration) {
        this.address = address != null ? address.toLowerCase(Locale.US) : null;
        this.type = type;
        this.primary = primary;
        this.verified = verified;
        this.fromRegistration = fromRegistration;
    }

    /**
     * Overwrites every field of this instance from the argument. A null argument throws
     * NullPointerException.
     */
    public void copy(ContactPoint contactPoint) {
        init(contactPoint.getAddress(), contactPoint.getType(), contactPoint.isPrimary(), contactPoint.isVerified(), contactPoint.isFromRegistration());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof ContactPoint) {
            ContactPoint contactPoint = (ContactPoint) object;
            // fromRegistration is not compared, so two points that differ only in that flag are
            // equal.
            return TextUtils.equals(address, contactPoint.address) && type == contactPoint.type && primary == contactPoint.primary && verified == contactPoint.verified;
        }
        // Falls back to identity, which is already known to be false here.
        return super.equals(object);
    }

    public String getAddress() {
        return address;
    }

    public Type getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashing only the address stays consistent with equals, because equal objects always have
        // equal addresses.
        return address != null ? address.hashCode() : 0;
    }

    public boolean isFromRegistration() {
        return fromRegistration;
    }

    public boolean isPrimary() {
        return primary;
    }

    /**
     * Only the address and the type are checked; the flags do not affect validity.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(address) && type != null;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setFromRegistration(boolean fromRegistration) {
        this.fromRegistration = fromRegistration;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

}
