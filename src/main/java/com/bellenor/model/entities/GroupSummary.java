/*
 * GroupSummary keeps a group's member and admin counts, role flags, permission flags and a date of
 * birth in ORM columns, and answers the BaseGroup and GroupPermissions queries from these stored
 * values. Pending counts are stored apart from the totals, so getMembersCount and getAdminsCount
 * can give either the full count or the count without pending entries. Subgroup data is not kept
 * in columns. A SubgroupsContainer is bound at runtime through bindSubgroupsContainer, and until
 * then a shared empty container answers every subgroup query. Permission checks go through the
 * static GroupPermissions.hasPermission, which is passed this object.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.model.GroupPermissions;
import com.bellenor.model.SubgroupsContainer;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.session.Me;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;

/**
 * A group summary model.
 */
@EqualsAndHashCode(callSuper = true)
public class GroupSummary extends BaseGroup implements GroupPermissions {

    private static final long serialVersionUID = -7824875424413103552L;

    /**
     * A shared, stateless placeholder that keeps subgroupsContainer from being null. Its counts
     * are zero and its visibility check is false, but its list, color and lookup methods return
     * null, so callers must still null-check those results.
     */
    private static final SubgroupsContainer EMPTY_SUBGROUPS_CONTAINER = new SubgroupsContainer() {

        private static final long serialVersionUID = -8655348599314746393L;

        @Override
        public int getSubgroupsCount() {
            return 0;
        }

        @Override
        public int getVisibleSubgroupsCount() {
            return 0;
        }

        @Override
        public int getJoinedSubgroupsCount() {
            return 0;
        }

        @Override
        public boolean isSubgroupVisible(String id) {
            return false;
        }

        @Override
        public ArrayList<Subgroup> getSubgroups() {
            return null;
        }

        @Override
        public ArrayList<Subgroup> getVisibleSubgroups() {
            return null;
        }

        @Override
        public int[] getVisibleSubgroupColors() {
            return null;
        }

        @Override
        public Subgroup getSubgroup(String subgroupId) {
            return null;
        }
    };

    /**
     * Carries the ORM Transient annotation, unlike the column-mapped fields below. It is also left
     * out of equals and hashCode, so two summaries with the same stored fields compare equal
     * whichever container each has bound.
     */
    @Transient
    @EqualsAndHashCode.Exclude
    private SubgroupsContainer subgroupsContainer = EMPTY_SUBGROUPS_CONTAINER;

    /**
     * These totals include pending entries, and the pending counts below are the part of them that
     * is still pending.
     */
    @DatabaseField(column = "all_members_count")
    private int allMembersCount;
    @DatabaseField(column = "all_admins_count")
    private int allAdminsCount;
    @DatabaseField(column = "pending_members_count")
    private int pendingMembersCount;
    @DatabaseField(column = "pending_admins_count")
    private int pendingAdminsCount;

    @DatabaseField(column = "subgroups_count")
    private int subgroupsCount;

    /**
     * These role flags are filled from the base group in the copy constructor or through the
     * setters.
     */
    @DatabaseField(column = "member")
    private boolean member;
    @DatabaseField(column = "admin")
    private boolean admin;
    @DatabaseField(column = "guardian")
    private boolean guardian;
    @DatabaseField(column = "child")
    private boolean child;

    /**
     * The permission flags get values only through their setters. The copy constructor leaves them
     * all false.
     */
    @DatabaseField(column = "perm_view_all_content")
    private boolean canViewAllContent;
    @DatabaseField(column = "perm_manage_members")
    private boolean canManageMembers;
    @DatabaseField(column = "perm_manage_admins")
    private boolean canManageAdmins;
    @DatabaseField(column = "perm_manage_settings")
    private boolean canManageSettings;
    @DatabaseField(column = "perm_manage_files")
    private boolean canManageFiles;
    @DatabaseField(column = "perm_manage_fundraisers")
    private boolean canManageFundraisers;
    @DatabaseField(column = "perm_manage_posts")
    private boolean canManagePosts;
    @DatabaseField(column = "perm_manage_events")
    private boolean canManageEvents;
    @DatabaseField(column = "perm_manage_polls")
    private boolean canManagePolls;
    @DatabaseField(column = "perm_manage_payments")
    private boolean canManagePayments;
    @DatabaseField(column = "perm_publish_events")
    private boolean canPublishEvents;
    @DatabaseField(column = "perm_publish_posts")
    private boolean canPublishPosts;
    @DatabaseField(column = "perm_publish_polls")
    private boolean canPublishPolls;
    @DatabaseField(column = "perm_publish_payments")
    private boolean canPublishPayments;
    @DatabaseField(column = "perm_bypass_chat_age_limit")
    private boolean canBypassChatAgeLimit;

    /**
     * When this is null or empty, getMyDateOfBirth falls back to the session value.
     */
    @DatabaseField(column = "my_dob")
    private String myDateOfBirth;

    /**
     * Leaves every count at zero, every flag false, the date of birth null and the subgroups
     * container empty.
     */
    public GroupSummary() {
    }

    /**
     * Copies only the counts and role flags from the base group. Permission flags, myDateOfBirth
     * and the subgroups container keep their defaults, so callers must set or bind them
     * separately.
     */
    public GroupSummary(BaseGroup base) {
        allMembersCount = base.getMembersCount(true);
        allAdminsCount = base.getAdminsCount(true);
        // The pending count is the total minus the non-pending count. For example, if the base
        // reports 12 members with pending and 9 without, pendingMembersCount is 3, and
        // getMembersCount(false) later gives 12 - 3 = 9 again.
        pendingMembersCount = allMembersCount - base.getMembersCount(false);
        pendingAdminsCount = allAdminsCount - base.getAdminsCount(false);

        subgroupsCount = base.getSubgroupsCount();

        member = base.isMember();
        admin = base.isAdmin();
        guardian = base.isGuardian();
        child = base.isChild();
    }

    /**
     * A container backed by a list that callers supply through setSubgroups. Whether subgroups can
     * be viewed depends on the owning group's VIEW_ALL_CONTENT permission, which is checked on
     * every call, so later changes to that permission show up at once.
     */
    public static class SubgroupsContainerImpl extends SubgroupsContainer.Impl {

        private static final long serialVersionUID = 285388713220431471L;

        private final BaseGroup group;

        /**
         * Stays null until setSubgroups is called. getSubgroups returns it as it is, without
         * copying.
         */
        private ArrayList<Subgroup> subgroups;

        public SubgroupsContainerImpl(BaseGroup group) {
            this.group = group;
        }

        @Override
        public boolean canViewSubgroups() {
            // Asks the group itself; for a GroupSummary this goes through
            // GroupPermissions.hasPermission.
            return group.hasPermission(GroupPermission.VIEW_ALL_CONTENT);
        }

        @Override
        public ArrayList<Subgroup> getSubgroups() {
            return subgroups;
        }

        @Override
        public void setSubgroups(ArrayList<Subgroup> subgroups) {
            this.subgroups = subgroups;
        }
    }

    /**
     * Binds the container for subgroups of the group. Never set to {@code null}.
     */
    public void bindSubgroupsContainer(SubgroupsContainer subgroupsContainer) {
        // Passing null resets the field to the shared empty placeholder, so asSubgroupsContainer
        // never returns null.
        if (subgroupsContainer != null) {
            this.subgroupsContainer = subgroupsContainer;
        } else {
            this.subgroupsContainer = EMPTY_SUBGROUPS_CONTAINER;
        }
    }

    @Override
    public SubgroupsContainer asSubgroupsContainer() {
        return subgroupsContainer;
    }

    /**
     * Returns the stored column value, not the bound container's count. The two can differ: before
     * a container is bound, the empty placeholder reports 0 while this method returns whatever was
     * stored.
     */
    @Override
    public int getSubgroupsCount() {
        return subgroupsCount;
    }

    public void setSubgroupsCount(int subgroupsCount) {
        this.subgroupsCount = subgroupsCount;
    }

    @Override
    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public int getAllMembersCount() {
        return allMembersCount;
    }

    public void setAllMembersCount(int allMembersCount) {
        this.allMembersCount = allMembersCount;
    }

    public int getAllAdminsCount() {
        return allAdminsCount;
    }

    public void setAllAdminsCount(int allAdminsCount) {
        this.allAdminsCount = allAdminsCount;
    }

    public int getPendingMembersCount() {
        return pendingMembersCount;
    }

    public void setPendingMembersCount(int pendingMembersCount) {
        this.pendingMembersCount = pendingMembersCount;
    }

    public int getPendingAdminsCount() {
        return pendingAdminsCount;
    }

    public void setPendingAdminsCount(int pendingAdminsCount) {
        this.pendingAdminsCount = pendingAdminsCount;
    }

    /**
     * Returns the count of the group members.
     *
     * @param withPending
     *            Whether pending members shall be included in the count.
     */
    @Override
    public int getMembersCount(boolean withPending) {
        // With withPending false it subtracts the pending count, so 12 in total with 3 pending
        // gives 9. Nothing keeps the pending count at or below the total, so values set separately
        // through the setters are used in the difference as they are.
        return withPending ? allMembersCount : allMembersCount - pendingMembersCount;
    }

    /**
     * Returns the count of the group admins.
     *
     * @param withPending
     *            Whether pending admins shall be included in the count.
     */
    @Override
    public int getAdminsCount(boolean withPending) {
        // This works the same way as getMembersCount: for example, 5 admins in total with 2
        // pending gives 3 when withPending is false.
        return withPending ? allAdminsCount : allAdminsCount - pendingAdminsCount;
    }

    @Override
    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    @Override
    public boolean isGuardian() {
        return guardian;
    }

    public void setGuardian(boolean guardian) {
        this.guardian = guardian;
    }

    @Override
    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    @Override
    public boolean canViewAllContent() {
        return canViewAllContent;
    }

    public void setCanViewAllContent(boolean canViewAllContent) {
        this.canViewAllContent = canViewAllContent;
    }

    @Override
    public boolean canManageMembers() {
        return canManageMembers;
    }

    public void setCanManageMembers(boolean canManageMembers) {
        this.canManageMembers = canManageMembers;
    }

    @Override
    public boolean canManageAdmins() {
        return canManageAdmins;
    }

    public void setCanManageAdmins(boolean canManageAdmins) {
        this.canManageAdmins = canManageAdmins;
    }

    @Override
    public boolean canManageSettings() {
        return canManageSettings;
    }

    public void setCanManageSettings(boolean canManageSettings) {
        this.canManageSettings = canManageSettings;
    }

    @Override
    public boolean canManageFiles() {
        return canManageFiles;
    }

    public void setCanManageFiles(boolean canManageFiles) {
        this.canManageFiles = canManageFiles;
    }

    @Override
    public boolean canManageFundraisers() {
        return canManageFundraisers;
    }

    public void setCanManageFundraisers(boolean canManageFundraisers) {
        this.canManageFundraisers = canManageFundraisers;
    }

    @Override
    public boolean canManagePosts() {
        return canManagePosts;
    }

    public void setCanManagePosts(boolean canManagePosts) {
        this.canManagePosts = canManagePosts;
    }

    @Override
    public boolean canManageEvents() {
        return canManageEvents;
    }

    public void setCanManageEvents(boolean canManageEvents) {
        this.canManageEvents = canManageEvents;
    }

    @Override
    public boolean canManagePolls() {
        return canManagePolls;
    }

    public void setCanManagePolls(boolean canManagePolls) {
        this.canManagePolls = canManagePolls;
    }

    @Override
    public boolean canManagePayments() {
        return canManagePayments;
    }

    public void setCanManagePayments(boolean canManagePayments) {
        this.canManagePayments = canManagePayments;
    }

    @Override
    public boolean canPublishEvents() {
        return canPublishEvents;
    }

    public void setCanPublishEvents(boolean canPublishEvents) {
        this.canPublishEvents = canPublishEvents;
    }

    @Override
    public boolean canPublishPosts() {
        return canPublishPosts;
    }

    public void setCanPublishPosts(boolean canPublishPosts) {
        this.canPublishPosts = canPublishPosts;
    }

    @Override
    public boolean canPublishPolls() {
        return canPublishPolls;
    }

    public void setCanPublishPolls(boolean canPublishPolls) {
        this.canPublishPolls = canPublishPolls;
    }

    @Override
    public boolean canPublishPayments() {
        return canPublishPayments;
    }

    public void setCanPublishPayments(boolean canPublishPayments) {
        this.canPublishPayments = canPublishPayments;
    }

    @Override
    public boolean canBypassChatAgeLimit() {
        return canBypassChatAgeLimit;
    }

    public void setCanBypassChatAgeLimit(boolean canBypassChatAgeLimit) {
        this.canBypassChatAgeLimit = canBypassChatAgeLimit;
    }

    @Override
    public String getMyDateOfBirth() {
        // A non-empty stored value wins. A null or empty one falls back to Me.getDateOfBirth(), so
        // a summary saved without this column still returns the session's value.
        return TextUtils.isEmpty(myDateOfBirth) ? Me.getDateOfBirth() : myDateOfBirth;
    }

    public void setMyDateOfBirth(String myDateOfBirth) {
        this.myDateOfBirth = myDateOfBirth;
    }

    @Override
    public boolean hasPermission(GroupPermission permission) {
        // Hands the check to the shared static helper in GroupPermissions and passes this object,
        // so the result comes from this summary's state.
        return GroupPermissions.hasPermission(this, permission);
    }
}
