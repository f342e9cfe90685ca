package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.db.schema.type.ResponderType;

import lombok.Generated;
import lombok.Getter;

public class BellenorBehalfOf extends Entity {
    private static final long serialVersionUID = -2724583424885678040L;

    @Getter
    @DatabaseField(column = "bellenor_gid", mutable = false)
    private String bellenorGid;

    @Getter
    @DatabaseField(column = "responder_gid", mutable = false)
    private String responderGid;

    @Getter
    @DatabaseField(column = "responder_type", mutable = false)
    private ResponderType responderType;

    public void setBellenorGid(String gid) {
        this.bellenorGid = gid;
    }

    public void setResponderGid(String gid) {
        this.responderGid = gid;
    }

    public void setResponderType(ResponderType type) {
        this.responderType = type;
    }

    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof BellenorBehalfOf;
    }

    @Override
    @Generated
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BellenorBehalfOf)) {
            return false;
        }
        BellenorBehalfOf other = (BellenorBehalfOf) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisBellenorGid = getBellenorGid();
        String otherBellenorGid = other.getBellenorGid();
        if (thisBellenorGid == null ? otherBellenorGid != null : !thisBellenorGid.equals(otherBellenorGid)) {
            return false;
        }
        String thisResponderGid = getResponderGid();
        String otherResponderGid = other.getResponderGid();
        if (thisResponderGid == null ? otherResponderGid != null : !thisResponderGid.equals(otherResponderGid)) {
            return false;
        }
        ResponderType thisResponderType = getResponderType();
        ResponderType otherResponderType = other.getResponderType();
        return thisResponderType == null ? otherResponderType == null : thisResponderType.equals(otherResponderType);
    }

    @Override
    @Generated
    public int hashCode() {
        int result = 1;
        String thisBellenorGid = getBellenorGid();
        result = result * 59 + (thisBellenorGid == null ? 43 : thisBellenorGid.hashCode());
        String thisResponderGid = getResponderGid();
        result = result * 59 + (thisResponderGid == null ? 43 : thisResponderGid.hashCode());
        ResponderType thisResponderType = getResponderType();
        result = result * 59 + (thisResponderType == null ? 43 : thisResponderType.hashCode());
        return result;
    }

    public static class Keys extends Entity.Keys {
        public Keys(String bellenorGid, String responderGid) {
            add("bellenor_gid", bellenorGid);
            add("responder_gid", responderGid);
        }
    }
}
