/*
 * Links one membership to one subgroup within a group. create fills all three gids, and equality
 * compares exactly those three. Keys builds a lookup from the subgroup and membership gids alone,
 * and reads them back by position, so the order in which they are added decides what each getter
 * returns.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(of = { "groupGid", "membershipGid", "subgroupGid" })
public class SubgroupMembershipRelation extends Entity {

    public static class Keys extends Entity.Keys {

        public Keys(String subgroupGid, String membershipGid) {
            super();

            // Order matters: valueAt(0) must be the subgroup gid and valueAt(1) the membership
            // gid, or the two getters return each other's values.
            add("subgroup_gid", subgroupGid);
            add("membership_gid", membershipGid);
        }

        public String getSubgroupGid() {
            return (String)valueAt(0);
        }

        public String getMembershipsGid() {
            return (String)valueAt(1);
        }
    }

    private static final long serialVersionUID = -7347411099105415244L;

    @DatabaseField(column = "group_gid", mutable = false)
    private String groupGid;

    @DatabaseField(column = "membership_gid", mutable = false)
    private String membershipGid;

    @DatabaseField(column = "subgroup_gid", mutable = false)
    private String subgroupGid;

    // Factory that sets all three gids in one call; the arguments go groupGid, membershipGid,
    // subgroupGid, which is not the order Keys uses.
    public static SubgroupMembershipRelation create(String groupGid, String membershipGid, String subgroupGid) {
        SubgroupMembershipRelation instance = new SubgroupMembershipRelation();
        instance.setGroupGid(groupGid);
        instance.setMembershipGid(membershipGid);
        instance.setSubgroupGid(subgroupGid);
        return instance;
    }

    public String getGroupGid() {
        return groupGid;
    }

    public void setGroupGid(String groupGid) {
        this.groupGid = groupGid;
    }

    public String getMembershipGid() {
        return membershipGid;
    }

    public void setMembershipGid(String membershipGid) {
        this.membershipGid = membershipGid;
    }

    public String getSubgroupGid() {
        return subgroupGid;
    }

    public void setSubgroupGid(String subgroupGid) {
        this.subgroupGid = subgroupGid;
    }
}
