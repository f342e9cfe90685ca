package com.bellenor.controller.loaders.key;

import android.text.TextUtils;

import com.bellenor.utils.StringUtils;

/**
 * A profile key scoped to one bellenor. It only equals another BellenorProfileKey with the same bellenor
 * gid and the same profile fields.
 */
public class BellenorProfileKey extends ProfileKey {

    private String bellenorGid;

    /**
     * Here the profile gid is optional, so any one non-empty profile field plus a bellenor gid is
     * valid.
     */
    public BellenorProfileKey() {
    }

    /**
     * This constructor makes the profile gid mandatory for isValid.
     */
    public BellenorProfileKey(String bellenorGid, String profileGid) {
        super(profileGid);
        this.bellenorGid = bellenorGid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BellenorProfileKey) {
            BellenorProfileKey other = (BellenorProfileKey) o;
            return StringUtils.equals(bellenorGid, other.bellenorGid) && super.equals(o);
        } else {
            return false;
        }
    }

    public String getBellenorGid() {
        return bellenorGid;
    }

    @Override
    public int hashCode() {
        int hashcode = super.hashCode();
        if (bellenorGid != null) {
            hashcode = hashcode * 31 + bellenorGid.hashCode();
        }
        return hashcode;
    }

    @Override
    public boolean isValid() {
        // A bellenor gid is required on top of the ProfileKey rules.
        return !TextUtils.isEmpty(bellenorGid) && super.isValid();
    }

    public void setBellenorGid(String bellenorGid) {
        this.bellenorGid = bellenorGid;
    }

    @Override
    public String toString() {
        // A null bellenor gid is appended as the text "null".
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(":bellenor:");
        builder.append(bellenorGid);
        return builder.toString();
    }
}
