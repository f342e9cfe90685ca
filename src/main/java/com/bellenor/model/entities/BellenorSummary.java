/*
 * Holds a bellenor summary with two counts and one boolean for each group permission, each
 * permission mapped to its own perm_ column. The class-level setter covers every field except
 * subgroupsCount. Getters exist only for the two counts, so the permission flags are read through
 * the can... methods that implement GroupPermissions. hasGroupPermission passes a GroupPermission
 * value to the shared static check in GroupPermissions, with this object as the source of the
 * flags.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.model.GroupPermissions;
import com.bellenor.sdk.domain.model.group.GroupPermission;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Setter
@EqualsAndHashCode(callSuper = true)
@SuppressWarnings("WeakerAccess")
public class BellenorSummary extends BaseBellenor implements GroupPermissions {

	private static final long serialVersionUID = -9127353797625719946L;

	/**
	 * Both counts are marked readonly in their column mapping, yet behalfCount still gets a Lombok
	 * setter from the class annotation.
	 */
	@Getter
	@DatabaseField(column = "behalf_count", readonly = true) private int behalfCount;
	/**
	 * AccessLevel.NONE suppresses the class-level setter, so subgroupsCount has no public setter,
	 * unlike behalfCount.
	 */
	@Getter
	@Setter(AccessLevel.NONE)
	@DatabaseField(column = "subgroups_count", readonly = true) private int subgroupsCount;

	@DatabaseField(column = "perm_view_all_content") private boolean canViewAllContent;
	@DatabaseField(column = "perm_manage_members") private boolean canManageMembers;
	@DatabaseField(column = "perm_manage_admins") private boolean canManageAdmins;
	@DatabaseField(column = "perm_manage_settings") private boolean canManageSettings;
	@DatabaseField(column = "perm_manage_files") private boolean canManageFiles;
	@DatabaseField(column = "perm_manage_fundraisers") private boolean canManageFundraisers;
	@DatabaseField(column = "perm_manage_posts") private boolean canManagePosts;
	@DatabaseField(column = "perm_manage_events") private boolean canManageEvents;
	@DatabaseField(column = "perm_manage_polls") private boolean canManagePolls;
	@DatabaseField(column = "perm_manage_payments") private boolean canManagePayments;
	@DatabaseField(column = "perm_publish_events") private boolean canPublishEvents;
	@DatabaseField(column = "perm_publish_posts") private boolean canPublishPosts;
	@DatabaseField(column = "perm_publish_polls") private boolean canPublishPolls;
	@DatabaseField(column = "perm_publish_payments") private boolean canPublishPayments;
	@DatabaseField(column = "perm_bypass_chat_age_limit") private boolean canBypassChatAgeLimit;
	@DatabaseField(column = "perm_access_coaches_corner") private boolean canAccessCoachesCorner;

	public boolean canAccessCoachesCorner() {
		return canAccessCoachesCorner;
	}

	@Override
	public boolean canBypassChatAgeLimit() {
		return canBypassChatAgeLimit;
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
	public boolean hasGroupPermission(GroupPermission permission) {
		return GroupPermissions.hasPermission(this, permission);
	}
}
