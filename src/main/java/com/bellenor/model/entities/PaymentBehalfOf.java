/*
 * Links one member to a payment as a row whose payment_gid and member_gid columns are both marked
 * immutable. Payment matches respondents against these rows by membership GID.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.model.MembershipDelegate;

import lombok.Getter;
import lombok.Setter;

public class PaymentBehalfOf extends Entity implements MembershipDelegate {

    private static final long serialVersionUID = 7225373207619522285L;

    /**
     * The payment GID which this delegate belongs to.
     */
    @Getter
    @Setter
    @DatabaseField(column = "payment_gid", mutable = false)
    private String paymentGid;

    @Getter
    @Setter
    @DatabaseField(column = "member_gid", mutable = false)
    private String membershipGid;

    protected boolean canEqual(Object other) {
        return other instanceof PaymentBehalfOf;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PaymentBehalfOf)) {
            return false;
        }
        PaymentBehalfOf that = (PaymentBehalfOf) other;
        // Symmetric canEqual check, then null-safe comparison of the two GIDs; no state inherited
        // from Entity is compared.
        if (!that.canEqual(this)) {
            return false;
        }
        String otherPaymentGid = that.getPaymentGid();
        if (paymentGid == null ? otherPaymentGid != null : !paymentGid.equals(otherPaymentGid)) {
            return false;
        }
        String otherMembershipGid = that.getMembershipGid();
        return membershipGid == null ? otherMembershipGid == null : membershipGid.equals(otherMembershipGid);
    }

    @Override
    public int hashCode() {
        // Starts from 59 and uses 43 for a null GID, hashing exactly the fields equals compares.
        int result = 59 + (paymentGid == null ? 43 : paymentGid.hashCode());
        return result * 59 + (membershipGid == null ? 43 : membershipGid.hashCode());
    }

    public static class Keys extends Entity.Keys {

        /**
         * Builds the composite key from the two columns that identify a row, payment first, then
         * member.
         */
        public Keys(String paymentGid, String memberGid) {
            add("payment_gid", paymentGid);
            add("member_gid", memberGid);
        }

    }

}
