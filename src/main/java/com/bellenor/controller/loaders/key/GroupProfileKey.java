/*
 * Profile key scoped to one group. It is valid only with a non-empty group gid on top of the
 * profile rules, and it equals another group key only when the group gid and all profile fields
 * match.
 */
package com.bellenor.controller.loaders.key;

import android.text.TextUtils;

import com.bellenor.utils.StringUtils;

public class GroupProfileKey extends ProfileKey{

    private String groupGid;

    public GroupProfileKey() {
    }

    /**
     * Leaves the profile gid optional, so any non-empty profile field plus a group gid is valid.
     * The two-argument form makes the profile gid mandatory.
     */
    public GroupProfileKey(String groupGid, String profileGid, String phoneNumber, String email) {
        super(profileGid, phoneNumber, email);
        this.groupGid = groupGid;
    }

    public GroupProfileKey(String groupGid, String profileGid) {
        super(profileGid);
        this.groupGid = groupGid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof GroupProfileKey) {
            GroupProfileKey other = (GroupProfileKey) o;
            return StringUtils.equals(groupGid, other.groupGid) && super.equals(o);
        } else {
            return false;
        }
    }

    public String getGroupGid() {
        return groupGid;
    }

    @Override
    public int hashCode() {
        int hashcode = super.hashCode();
        if (groupGid != null) {
            hashcode = hashcode * 31 + groupGid.hashCode();
        }
        return hashcode;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(groupGid) && super.isValid();
    }

    public void setGroupGid(String groupGid) {
        this.groupGid = groupGid;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(":group:");
        // Example: GroupProfileKey("g1", "p1") prints ":profile:p1:group:g1", and a null group gid
        // prints as "null".
        builder.append(groupGid);
        return builder.toString();
    }
}
