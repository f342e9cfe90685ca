package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.model.GroupPermissions;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.group.GroupRoleType;

import lombok.Generated;

import unnamed.MiscHelpers;

/**
 * Representation of a group role (e.g. super admin, custom admin, member or guardian) and its permissions.
 */
public class GroupRole extends Entity implements GroupPermissions {

    private static final long serialVersionUID = -1333308303224673115L;
    @DatabaseField(column = "group_gid", mutable = false)
    private String groupGid;
    @DatabaseField(column = "role_gid", mutable = false)
    private String roleGid;
    @DatabaseField(column = "name")
    private String name;
    @DatabaseField(column = "type")
    private GroupRoleType type = GroupRoleType.CUSTOM_ADMIN;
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
    @DatabaseField(column = "perm_publish_posts")
    private boolean canPublishPosts;
    @DatabaseField(column = "perm_publish_events")
    private boolean canPublishEvents;
    @DatabaseField(column = "perm_publish_polls")
    private boolean canPublishPolls;
    @DatabaseField(column = "perm_publish_payments")
    private boolean canPublishPayments;
    @DatabaseField(column = "perm_bypass_chat_age_limit")
    private boolean canBypassChatAgeLimit;
    @DatabaseField(column = "perm_view_all_content")
    private boolean canViewAllContent;
    @DatabaseField(column = "order_index")
    private int orderIndex;

    public static String gidOfGuardianRole(String groupGid) {
        return MiscHelpers.concatTwoStrings(groupGid, "_guardian");
    }

    public static String gidOfMemberRole(String groupGid) {
        return MiscHelpers.concatTwoStrings(groupGid, "_member");
    }

    public static GroupRole makeGuardianRole(String groupGid) {
        final GroupRole role = new GroupRole();
        role.setRoleGid(gidOfGuardianRole(groupGid));
        role.setGroupGid(groupGid);
        role.setName("Guardian");
        role.setType(GroupRoleType.GUARDIAN);
        role.setOrderIndex(1);
        return role;
    }

    public static GroupRole makeMemberRole(String groupGid) {
        final GroupRole role = new GroupRole();
        role.setRoleGid(gidOfMemberRole(groupGid));
        role.setGroupGid(groupGid);
        role.setName("Member");
        role.setType(GroupRoleType.MEMBER);
        role.setOrderIndex(0);
        return role;
    }

    public void addPermission(GroupPermission permission) {
        if (permission != null) {
            switch (permission) {
                case VIEW_ALL_CONTENT:
                    canViewAllContent = true;
                    break;
                case MANAGE_MEMBERS:
                    canManageMembers = true;
                    break;
                case MANAGE_ADMINS:
                    canManageAdmins = true;
                    break;
                case MANAGE_SETTINGS:
                    canManageSettings = true;
                    break;
                case MANAGE_FILES:
                    canManageFiles = true;
                    break;
                case MANAGE_FUNDRAISERS:
                    canManageFundraisers = true;
                    break;
                case MANAGE_POSTS:
                    canManagePosts = true;
                    break;
                case MANAGE_EVENTS:
                    canManageEvents = true;
                    break;
                case MANAGE_POLLS:
                    canManagePolls = true;
                    break;
                case MANAGE_PAYMENTS:
                    canManagePayments = true;
                    break;
                case PUBLISH_EVENTS:
                    canPublishEvents = true;
                    break;
                case PUBLISH_POSTS:
                    canPublishPosts = true;
                    break;
                case PUBLISH_POLLS:
                    canPublishPolls = true;
                    break;
                case PUBLISH_PAYMENTS:
                    canPublishPayments = true;
                    break;
                case BYPASS_CHAT_AGE_LIMIT:
                    canBypassChatAgeLimit = true;
                    break;
            }
        }
    }

    @Override
    public boolean canBypassChatAgeLimit() {
        return canBypassChatAgeLimit;
    }

    @Generated
    public boolean canEqual(Object other) {
        return other instanceof GroupRole;
    }

    @Override
    public boolean canManageAdmins() {
        return canManageAdmins;
    }

    @Override
    public boolean canManageEvents() {
        return canManageEvents;
    }

    @Override
    public boolean canManageFiles() {
        return canManageFiles;
    }

    @Override
    public boolean canManageFundraisers() {
        return canManageFundraisers;
    }

    @Override
    public boolean canManageMembers() {
        return canManageMembers;
    }

    @Override
    public boolean canManagePayments() {
        return canManagePayments;
    }

    @Override
    public boolean canManagePolls() {
        return canManagePolls;
    }

    @Override
    public boolean canManagePosts() {
        return canManagePosts;
    }

    @Override
    public boolean canManageSettings() {
        return canManageSettings;
    }

    @Override
    public boolean canPublishEvents() {
        return canPublishEvents;
    }

    @Override
    public boolean canPublishPayments() {
        return canPublishPayments;
    }

    @Override
    public boolean canPublishPolls() {
        return canPublishPolls;
    }

    @Override
    public boolean canPublishPosts() {
        return canPublishPosts;
    }

    @Override
    public boolean canViewAllContent() {
        return canViewAllContent;
    }

    @Override
    @Generated
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GroupRole)) {
            return false;
        }
        final GroupRole role = (GroupRole) other;
        if (!role.canEqual(this)) {
            return false;
        }
        if (canViewAllContent != role.canViewAllContent
                || canManageMembers != role.canManageMembers
                || canManageAdmins != role.canManageAdmins
                || canManageSettings != role.canManageSettings
                || canManageFiles != role.canManageFiles
                || canManageFundraisers != role.canManageFundraisers
                || canManagePosts != role.canManagePosts
                || canManageEvents != role.canManageEvents
                || canManagePolls != role.canManagePolls
                || canManagePayments != role.canManagePayments
                || canPublishEvents != role.canPublishEvents
                || canPublishPosts != role.canPublishPosts
                || canPublishPolls != role.canPublishPolls
                || canPublishPayments != role.canPublishPayments
                || canBypassChatAgeLimit != role.canBypassChatAgeLimit) {
            return false;
        }
        if (getOrderIndex() != role.getOrderIndex()) {
            return false;
        }
        final String thisGroupGid = getGroupGid();
        final String otherGroupGid = role.getGroupGid();
        if (thisGroupGid == null ? otherGroupGid != null : !thisGroupGid.equals(otherGroupGid)) {
            return false;
        }
        final String thisRoleGid = getRoleGid();
        final String otherRoleGid = role.getRoleGid();
        if (thisRoleGid == null ? otherRoleGid != null : !thisRoleGid.equals(otherRoleGid)) {
            return false;
        }
        final String thisName = getName();
        final String otherName = role.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            return false;
        }
        final GroupRoleType thisType = getType();
        final GroupRoleType otherType = role.getType();
        if (thisType == null ? otherType != null : !thisType.equals(otherType)) {
            return false;
        }
        return true;
    }

    public String getGroupGid() {
        return groupGid;
    }

    public String getName() {
        return name;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public String getRoleGid() {
        return roleGid;
    }

    public GroupRoleType getType() {
        return type;
    }

    public boolean hasPermission(GroupPermission permission) {
        return GroupPermissions.hasPermission(this, permission);
    }

    @Override
    @Generated
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        result = result * prime + (canViewAllContent ? 79 : 97);
        result = result * prime + (canManageMembers ? 79 : 97);
        result = result * prime + (canManageAdmins ? 79 : 97);
        result = result * prime + (canManageSettings ? 79 : 97);
        result = result * prime + (canManageFiles ? 79 : 97);
        result = result * prime + (canManageFundraisers ? 79 : 97);
        result = result * prime + (canManagePosts ? 79 : 97);
        result = result * prime + (canManageEvents ? 79 : 97);
        result = result * prime + (canManagePolls ? 79 : 97);
        result = result * prime + (canManagePayments ? 79 : 97);
        result = result * prime + (canPublishEvents ? 79 : 97);
        result = result * prime + (canPublishPosts ? 79 : 97);
        result = result * prime + (canPublishPolls ? 79 : 97);
        result = result * prime + (canPublishPayments ? 79 : 97);
        result = result * prime + (canBypassChatAgeLimit ? 79 : 97);
        result = result * prime + getOrderIndex();
        final String thisGroupGid = getGroupGid();
        result = result * prime + (thisGroupGid == null ? 43 : thisGroupGid.hashCode());
        final String thisRoleGid = getRoleGid();
        result = result * prime + (thisRoleGid == null ? 43 : thisRoleGid.hashCode());
        final String thisName = getName();
        result = result * prime + (thisName == null ? 43 : thisName.hashCode());
        final GroupRoleType thisType = getType();
        result = result * prime + (thisType == null ? 43 : thisType.hashCode());
        return result;
    }

    public boolean isAdmin() {
        return type == GroupRoleType.SUPER_ADMIN || type == GroupRoleType.CUSTOM_ADMIN;
    }

    public void removePermission(GroupPermission permission) {
        if (permission != null) {
            switch (permission) {
                case VIEW_ALL_CONTENT:
                    canViewAllContent = false;
                    break;
                case MANAGE_MEMBERS:
                    canManageMembers = false;
                    break;
                case MANAGE_ADMINS:
                    canManageAdmins = false;
                    break;
                case MANAGE_SETTINGS:
                    canManageSettings = false;
                    break;
                case MANAGE_FILES:
                    canManageFiles = false;
                    break;
                case MANAGE_FUNDRAISERS:
                    canManageFundraisers = false;
                    break;
                case MANAGE_POSTS:
                    canManagePosts = false;
                    break;
                case MANAGE_EVENTS:
                    canManageEvents = false;
                    break;
                case MANAGE_POLLS:
                    canManagePolls = false;
                    break;
                case MANAGE_PAYMENTS:
                    canManagePayments = false;
                    break;
                case PUBLISH_EVENTS:
                    canPublishEvents = false;
                    break;
                case PUBLISH_POSTS:
                    canPublishPosts = false;
                    break;
                case PUBLISH_POLLS:
                    canPublishPolls = false;
                    break;
                case PUBLISH_PAYMENTS:
                    canPublishPayments = false;
                    break;
                case BYPASS_CHAT_AGE_LIMIT:
                    canBypassChatAgeLimit = false;
                    break;
            }
        }
    }

    public void setCanBypassChatAgeLimit(boolean canBypassChatAgeLimit) {
        this.canBypassChatAgeLimit = canBypassChatAgeLimit;
    }

    public void setCanManageAdmins(boolean canManageAdmins) {
        this.canManageAdmins = canManageAdmins;
    }

    public void setCanManageEvents(boolean canManageEvents) {
        this.canManageEvents = canManageEvents;
    }

    public void setCanManageFiles(boolean canManageFiles) {
        this.canManageFiles = canManageFiles;
    }

    public void setCanManageFundraisers(boolean canManageFundraisers) {
        this.canManageFundraisers = canManageFundraisers;
    }

    public void setCanManageMembers(boolean canManageMembers) {
        this.canManageMembers = canManageMembers;
    }

    public void setCanManagePayments(boolean canManagePayments) {
        this.canManagePayments = canManagePayments;
    }

    public void setCanManagePolls(boolean canManagePolls) {
        this.canManagePolls = canManagePolls;
    }

    public void setCanManagePosts(boolean canManagePosts) {
        this.canManagePosts = canManagePosts;
    }

    public void setCanManageSettings(boolean canManageSettings) {
        this.canManageSettings = canManageSettings;
    }

    public void setCanPublishEvents(boolean canPublishEvents) {
        this.canPublishEvents = canPublishEvents;
    }

    public void setCanPublishPayments(boolean canPublishPayments) {
        this.canPublishPayments = canPublishPayments;
    }

    public void setCanPublishPolls(boolean canPublishPolls) {
        this.canPublishPolls = canPublishPolls;
    }

    public void setCanPublishPosts(boolean canPublishPosts) {
        this.canPublishPosts = canPublishPosts;
    }

    public void setCanViewAllContent(boolean canViewAllContent) {
        this.canViewAllContent = canViewAllContent;
    }

    public void setGroupGid(String groupGid) {
        this.groupGid = groupGid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setRoleGid(String roleGid) {
        this.roleGid = roleGid;
    }

    public void setType(GroupRoleType type) {
        this.type = type;
    }

    public static class Keys extends Entity.Keys {

        public Keys(String groupGid, String roleGid) {
            add("group_gid", groupGid);
            add("role_gid", roleGid);
        }
    }
}
