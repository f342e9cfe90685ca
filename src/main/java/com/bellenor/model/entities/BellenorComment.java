package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Transient;

import java.util.ArrayList;

import lombok.Generated;
import lombok.Getter;
import lombok.Setter;

public class BellenorComment extends BaseComment implements BaseComment.NestedSupport<BellenorComment> {
    private static final long serialVersionUID = 5110660748764272059L;

    @Getter
    @DatabaseField(column = "bellenor_gid", mutable = false)
    private String bellenorGid;

    @Getter
    @Setter
    @Transient
    private ArrayList<BellenorComment> children;

    public void setBellenorGid(String bellenorGid) {
        this.bellenorGid = bellenorGid;
    }

    @Override
    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof BellenorComment;
    }

    @Override
    @Generated
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BellenorComment)) {
            return false;
        }
        BellenorComment other = (BellenorComment) o;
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

    @Override
    public String toString() {
        return getText();
    }
}
