/*
 * Extends BasePost with four per-post counts and one boolean column per group permission, and
 * answers GroupPermissions by returning those flags. Lombok generates setters for every field, but
 * getters only for the counts; the flags are read through the hand-written can… methods.
 * hasGroupPermission hands this object to the static GroupPermissions.hasPermission, so that
 * helper decides which flag a given GroupPermission maps to. Copying from a Post fills the base
 * fields and counts only. The flags keep their default of false unless the ORM loads them or a
 * setter is called.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.model.GroupPermissions;
import com.bellenor.sdk.domain.model.group.GroupPermission;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Summary of a post.
 */
@Setter
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class PostSummary extends BasePost implements GroupPermissions {
    private static final long serialVersionUID = 7230711850525780927L;

    @Getter
    @DatabaseField(column = "media_count", readonly = true)
    private int               mediaCount;

    @Getter
    @DatabaseField(column = "attachments_count", readonly = true)
    private int               attachmentsCount;

    @Getter
    @DatabaseField(column = "subgroups_count", readonly = true)
    private int               subgroupsCount;

    @Getter
    @DatabaseField(column = "joined_subgroups_count", readonly = true)
    private int               joinedSubgroupsCount;

    /**
     * Each flag below maps to a perm_ column without readonly. Lombok adds no getter for them, so
     * the matching method further down is the only reader.
     */
    @DatabaseField(column = "perm_view_all_content")
    private boolean           canViewAllContent;

    @DatabaseField(column = "perm_manage_members")
    private boolean           canManageMembers;

    @DatabaseField(column = "perm_manage_admins")
    private boolean           canManageAdmins;

    @DatabaseField(column = "perm_manage_settings")
    private boolean           canManageSettings;

    @DatabaseField(column = "perm_manage_files")
    private boolean           canManageFiles;

    @DatabaseField(column = "perm_manage_fundraisers")
    private boolean           canManageFundraisers;

    @DatabaseField(column = "perm_manage_posts")
    private boolean           canManagePosts;

    @DatabaseField(column = "perm_manage_events")
    private boolean           canManageEvents;

    @DatabaseField(column = "perm_manage_polls")
    private boolean           canManagePolls;

    @DatabaseField(column = "perm_manage_payments")
    private boolean           canManagePayments;

    @DatabaseField(column = "perm_publish_events")
    private boolean           canPublishEvents;

    @DatabaseField(column = "perm_publish_posts")
    private boolean           canPublishPosts;

    @DatabaseField(column = "perm_publish_polls")
    private boolean           canPublishPolls;

    @DatabaseField(column = "perm_publish_payments")
    private boolean           canPublishPayments;

    @DatabaseField(column = "perm_bypass_chat_age_limit")
    private boolean           canBypassChatAgeLimit;

    @DatabaseField(column = "perm_access_coaches_corner")
    private boolean           canAccessCoachesCorner;

    /**
     * Runs the BasePost copy first, then takes the four counts from post. The permission flags are
     * left false here, so a summary built this way denies every permission until they are set.
     */
    public PostSummary(Post post) {
        super(post);
        this.mediaCount = post.getMediaCount();
        this.attachmentsCount = post.getAttachmentsCount();
        this.subgroupsCount = post.getSubgroupsCount();
        this.joinedSubgroupsCount = post.getJoinedSubgroupsCount();
    }

    @Override
    public boolean canViewAllContent() {
        return canViewAllContent;
    }

    @Override
    public boolean canManageMembers() {
        return canManageMembers;
    }

    @Override
    public boolean canManageAdmins() {
        return canManageAdmins;
    }

    @Override
    public boolean canManageSettings() {
        return canManageSettings;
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
    public boolean canManagePosts() {
        return canManagePosts;
    }

    @Override
    public boolean canManageEvents() {
        return canManageEvents;
    }

    @Override
    public boolean canManagePolls() {
        return canManagePolls;
    }

    @Override
    public boolean canManagePayments() {
        return canManagePayments;
    }

    @Override
    public boolean canPublishEvents() {
        return canPublishEvents;
    }

    @Override
    public boolean canPublishPosts() {
        return canPublishPosts;
    }

    @Override
    public boolean canPublishPolls() {
        return canPublishPolls;
    }

    @Override
    public boolean canPublishPayments() {
        return canPublishPayments;
    }

    @Override
    public boolean canBypassChatAgeLimit() {
        return canBypassChatAgeLimit;
    }

    public boolean canAccessCoachesCorner() {
        return canAccessCoachesCorner;
    }

    /**
     * The mapping from a GroupPermission value to one of these flags lives in
     * GroupPermissions.hasPermission. A newly added permission column therefore needs an accessor
     * here that the helper can read.
     */
    @Override
    public boolean hasGroupPermission(GroupPermission groupPermission) {
        return GroupPermissions.hasPermission(this, groupPermission);
    }
}
