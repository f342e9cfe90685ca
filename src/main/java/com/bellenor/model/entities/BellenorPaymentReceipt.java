package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.Generated;
import lombok.Getter;

public class BellenorPaymentReceipt extends PaymentReceipt {
    private static final long serialVersionUID = -5772770613219469297L;

    @Getter
    @DatabaseField(column = "bellenor_gid", mutable = false)
    private String bellenorGid;

    public void setBellenorGid(String gid) {
        this.bellenorGid = gid;
    }

    @Override
    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof BellenorPaymentReceipt;
    }

    @Override
    @Generated
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BellenorPaymentReceipt)) {
            return false;
        }
        BellenorPaymentReceipt other = (BellenorPaymentReceipt) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        String thisBellenorGid = getBellenorGid();
        String otherBellenorGid = other.getBellenorGid();
        return thisBellenorGid == null ? otherBellenorGid == null : thisBellenorGid.equals(otherBellenorGid);
    }

    @Override
    @Generated
    public int hashCode() {
        String thisBellenorGid = getBellenorGid();
        return super.hashCode() * 59 + (thisBellenorGid == null ? 43 : thisBellenorGid.hashCode());
    }
}
