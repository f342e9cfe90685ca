/*
 * Maps one unsolved-changes row to an object. The row's type is fixed by each concrete subclass's
 * constructor. The five generic data columns are exposed only to subclasses, which give them named
 * meanings such as group, profile, membership, subgroup or guardian gid. Each concrete class's
 * full constructor fills those gids and then stores the result of buildPath in path. Together with
 * type, path forms the row key that Keys describes. The no-argument constructors create empty
 * instances for the DAO to build from cursor rows.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.db.schema.column.UnsolvedChangesColumns;
import com.bellenor.db.schema.type.UnsolvedChangeType;

import org.jetbrains.annotations.NotNull;

public abstract class UnsolvedChange extends Entity {

    private static final long serialVersionUID = 6332148361890976045L;

    /**
     * Final and set only through the constructor, so an instance's type never changes after it is
     * created.
     */
    @DatabaseField(column = UnsolvedChangesColumns.TYPE)
    private final UnsolvedChangeType type;

    @DatabaseField(column = UnsolvedChangesColumns.PATH)
    private String path;

    @DatabaseField(column = UnsolvedChangesColumns.DATA1)
    private String data1;

    @DatabaseField(column = UnsolvedChangesColumns.DATA2)
    private String data2;

    @DatabaseField(column = UnsolvedChangesColumns.DATA3)
    private String data3;

    @DatabaseField(column = UnsolvedChangesColumns.DATA4)
    private String data4;

    @DatabaseField(column = UnsolvedChangesColumns.DATA5)
    private String data5;

    /**
     * Subclasses pass their own constant; no public constructor exists on this abstract base.
     */
    protected UnsolvedChange(UnsolvedChangeType type) {
        this.type = type;
    }

    /**
     * The data accessors are protected so that only subclasses decide what each slot means.
     */
    protected String getData1() {
        return data1;
    }

    protected void setData1(String data1) {
        this.data1 = data1;
    }

    protected String getData2() {
        return data2;
    }

    protected void setData2(String data2) {
        this.data2 = data2;
    }

    protected String getData3() {
        return data3;
    }

    protected void setData3(String data3) {
        this.data3 = data3;
    }

    protected String getData4() {
        return data4;
    }

    protected void setData4(String data4) {
        this.data4 = data4;
    }

    protected String getData5() {
        return data5;
    }

    protected void setData5(String data5) {
        this.data5 = data5;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public UnsolvedChangeType getType() {
        return type;
    }

    @Override
    @NotNull
    public String toString() {
        // For example, a GroupChanged for group "g1" prints "GROUP_CHANGED:g1".
        return type + ":" + path;
    }

    /**
     * Builds the composite key in the same two columns the DAO declares as keys, type first and
     * then path.
     */
    public static class Keys extends Entity.Keys {

        public Keys(@NotNull UnsolvedChangeType type, @NotNull String path) {
            add(UnsolvedChangesColumns.TYPE, type);
            add(UnsolvedChangesColumns.PATH, path);
        }

    }

    /**
     * Every subclass keeps the group gid in data1. No buildPath in the hierarchy puts the group
     * gid into the path.
     */
    public abstract static class UnsolvedGroupChange extends UnsolvedChange {

        private static final long serialVersionUID = 7151899237653085102L;

        protected UnsolvedGroupChange(UnsolvedChangeType type) {
            super(type);
        }

        public String getGroupGid() {
            return getData1();
        }

        public void setGroupGid(String groupGid) {
            setData1(groupGid);
        }

    }

    /**
     * Profile-related changes keep the profile gid in data2.
     */
    public static abstract class UnsolvedGroupProfileChange extends UnsolvedGroupChange {

        private static final long serialVersionUID = -4272248469962416449L;

        public String getProfileGid() {
            return getData2();
        }

        public void setProfileGid(String profileGid) {
            setData2(profileGid);
        }

        protected UnsolvedGroupProfileChange(UnsolvedChangeType type) {
            super(type);
        }

    }

    /**
     * Membership changes keep the membership gid in data3. Their base path is that gid alone, for
     * example "m1".
     */
    public static abstract class UnsolvedMembershipChange extends UnsolvedGroupProfileChange {

        private static final long serialVersionUID = 6216942024991674722L;

        public String getMembershipGid() {
            return getData3();
        }

        public void setMembershipGid(String membershipGid) {
            setData3(membershipGid);
        }

        protected UnsolvedMembershipChange(UnsolvedChangeType type) {
            super(type);
        }

        /**
         * Overridden by guardian changes, which add the guardian gid to this value.
         */
        public String buildPath() {
            return getMembershipGid();
        }

    }

    /**
     * Guardian changes add the guardian gid in data4, which extends the path: membership "m1" and
     * guardian "u1" give "m1/u1".
     */
    public static abstract class UnsolvedGuardianChange extends UnsolvedMembershipChange {

        private static final long serialVersionUID = 2903996850758112926L;

        public String getGuardianGid() {
            return getData4();
        }

        public void setGuardianGid(String guardianGid) {
            setData4(guardianGid);
        }

        protected UnsolvedGuardianChange(UnsolvedChangeType type) {
            super(type);
        }

        @Override
        public String buildPath() {
            // String concatenation turns a null guardian gid into the text "null", so "m1/null"
            // would be stored.
            return super.buildPath() + "/" + getGuardianGid();
        }

    }

    /**
     * Reuses data2 for the subgroup gid, the same slot that profile types use for the profile gid;
     * the type column tells which meaning a row has.
     */
    public static abstract class UnsolvedSubgroupChange extends UnsolvedGroupChange {

        private static final long serialVersionUID = -6520293150402443886L;

        public String getSubgroupGid() {
            return getData2();
        }

        public void setSubgroupGid(String subgroupGid) {
            setData2(subgroupGid);
        }

        protected UnsolvedSubgroupChange(UnsolvedChangeType type) {
            super(type);
        }

        /**
         * The path is the subgroup gid alone, for example "s1".
         */
        public String buildPath() {
            return getSubgroupGid();
        }

    }

    /**
     * Adds the membership gid in data3 under a subgroup, so subgroup "s1" and membership "m1" give
     * the path "s1/m1".
     */
    public static abstract class UnsolvedSubgroupMembershipRelationChange extends UnsolvedSubgroupChange {

        private static final long serialVersionUID = 4159423573270642261L;

        public String getMembershipGid() {
            return getData3();
        }

        public void setMembershipGid(String membershipGid) {
            setData3(membershipGid);
        }

        protected UnsolvedSubgroupMembershipRelationChange(UnsolvedChangeType type) {
            super(type);
        }

        @Override
        public String buildPath() {
            return super.buildPath() + "/" + getMembershipGid();
        }

    }

    // Distinct types

    public static class GroupChanged extends UnsolvedGroupChange {

        private static final long serialVersionUID = -4416381559081696381L;

        /**
         * Leaves every gid and the path null, for the DAO to fill from a row.
         */
        public GroupChanged() {
            super(UnsolvedChangeType.GROUP_CHANGED);
        }

        /**
         * The group gid must be set before buildPath runs, because the path is exactly that gid.
         */
        public GroupChanged(String groupGid) {
            super(UnsolvedChangeType.GROUP_CHANGED);
            setGroupGid(groupGid);
            setPath(buildPath());
        }

        public String buildPath() {
            return getGroupGid();
        }

    }

    public static class GuardianDeleted extends UnsolvedGuardianChange {

        private static final long serialVersionUID = -2360601019368874680L;

        public GuardianDeleted() {
            super(UnsolvedChangeType.GUARDIAN_DELETED);
        }

        /**
         * All gids are set before setPath because buildPath reads the membership and guardian
         * gids. The profile gid is stored but is not part of the path.
         */
        public GuardianDeleted(String groupGid, String membershipGid, String guardianGid, String profileGid) {
            super(UnsolvedChangeType.GUARDIAN_DELETED);
            setGroupGid(groupGid);
            setMembershipGid(membershipGid);
            setGuardianGid(guardianGid);
            setProfileGid(profileGid);
            setPath(buildPath());
        }

    }

    public static class GuardianProfileChanged extends UnsolvedGuardianChange {

        private static final long serialVersionUID = 8611753023569114694L;

        public GuardianProfileChanged() {
            super(UnsolvedChangeType.GUARDIAN_PROFILE_CHANGED);
        }

        /**
         * The old profile gid goes in data5 because data4 already holds the guardian gid for this
         * branch.
         */
        public GuardianProfileChanged(String groupGid, String membershipGid, String guardianGid, String profileGid, String oldProfileGid) {
            super(UnsolvedChangeType.GUARDIAN_PROFILE_CHANGED);
            setGroupGid(groupGid);
            setProfileGid(profileGid);
            setMembershipGid(membershipGid);
            setGuardianGid(guardianGid);
            setOldProfileGid(oldProfileGid);
            setPath(buildPath());
        }

        public String getOldProfileGid() {
            return getData5();
        }

        public void setOldProfileGid(String oldProfileGid) {
            setData5(oldProfileGid);
        }

    }

    public static class MembershipProfileChanged extends UnsolvedMembershipChange {

        private static final long serialVersionUID = 8883544013858701590L;

        public MembershipProfileChanged() {
            super(UnsolvedChangeType.MEMBERSHIP_PROFILE_CHANGED);
        }

        /**
         * Without a guardian, data4 is free, so the old profile gid is stored there. This differs
         * from GuardianProfileChanged, which uses data5.
         */
        public MembershipProfileChanged(String groupGid, String membershipGid, String profileGid, String oldProfileGid) {
            super(UnsolvedChangeType.MEMBERSHIP_PROFILE_CHANGED);
            setGroupGid(groupGid);
            setProfileGid(profileGid);
            setMembershipGid(membershipGid);
            setOldProfileGid(oldProfileGid);
            setPath(buildPath());
        }

        public String getOldProfileGid() {
            return getData4();
        }

        public void setOldProfileGid(String oldProfileGid) {
            setData4(oldProfileGid);
        }

    }

    public static class MembershipDeleted extends UnsolvedMembershipChange {

        private static final long serialVersionUID = -2537796620736893956L;

        public MembershipDeleted() {
            super(UnsolvedChangeType.MEMBERSHIP_DELETED);
        }

        /**
         * The path comes only from the membership gid, so the group and profile gids do not affect
         * the key.
         */
        public MembershipDeleted(String groupGid, String membershipGid, String profileGid) {
            super(UnsolvedChangeType.MEMBERSHIP_DELETED);
            setGroupGid(groupGid);
            setMembershipGid(membershipGid);
            setProfileGid(profileGid);
            setPath(buildPath());
        }

    }

    public static class SubgroupDeleted extends UnsolvedSubgroupChange {

        private static final long serialVersionUID = 515368069776702404L;

        public SubgroupDeleted() {
            super(UnsolvedChangeType.SUBGROUP_DELETED);
        }

        /**
         * The path is the subgroup gid; the group gid is stored in data1 only.
         */
        public SubgroupDeleted(String groupGid, String subgroupGid) {
            super(UnsolvedChangeType.SUBGROUP_DELETED);
            setGroupGid(groupGid);
            setSubgroupGid(subgroupGid);
            setPath(buildPath());
        }

    }

    public static class SubgroupMembershipRelationDeleted extends UnsolvedSubgroupMembershipRelationChange {

        private static final long serialVersionUID = 6780643480766982087L;

        public SubgroupMembershipRelationDeleted() {
            super(UnsolvedChangeType.SUBGROUP_MEMBERSHIP_RELATION_DELETED);
        }

        /**
         * The subgroup and membership gids must both be set before buildPath joins them as
         * "subgroup/membership".
         */
        public SubgroupMembershipRelationDeleted(String groupGid, String subgroupGid, String membershipGid) {
            super(UnsolvedChangeType.SUBGROUP_MEMBERSHIP_RELATION_DELETED);
            setGroupGid(groupGid);
            setSubgroupGid(subgroupGid);
            setMembershipGid(membershipGid);
            setPath(buildPath());
        }

    }

}
