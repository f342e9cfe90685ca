/*
 * Describes the group_roles table as typed column handles: a long _id, text role and group gids, a
 * name, an enum role type, an integer order index and one boolean column per permission. The
 * optional alias is passed to Table with the table name. GroupRolesTable supplies the unaliased
 * singleton.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.group.GroupRoleType

open class GroupRolesBaseTable(alias: String? = null) :
    Table("group_roles", alias) {
    val id = long_("_id")

    val roleGid = text("role_gid")

    val groupGid = text("group_gid")

    val name = text("name")

    /**
     * EnumSqlType is built from GroupRoleType's class object, so this column is typed as that enum
     * rather than as raw text.
     */
    val type = column<GroupRoleType>("type", EnumSqlType(GroupRoleType::class.java))

    val orderIndex = int_("order_index")

    /**
     * Property names spell out "permission", but the SQL names use the "perm_" prefix. Queries use
     * the string, so renaming a property leaves the column name unchanged.
     */
    val permissionViewAllContent = boolean_("perm_view_all_content")

    val permissionManageMembers = boolean_("perm_manage_members")

    val permissionManageAdmins = boolean_("perm_manage_admins")

    val permissionManageSettings = boolean_("perm_manage_settings")

    val permissionManagePosts = boolean_("perm_manage_posts")

    val permissionManageEvents = boolean_("perm_manage_events")

    val permissionManagePolls = boolean_("perm_manage_polls")

    val permissionManagePayments = boolean_("perm_manage_payments")

    val permissionManageFiles = boolean_("perm_manage_files")

    val permissionManageFundraisers = boolean_("perm_manage_fundraisers")

    val permissionPublishEvents = boolean_("perm_publish_events")

    val permissionPublishPosts = boolean_("perm_publish_posts")

    val permissionPublishPolls = boolean_("perm_publish_polls")

    val permissionPublishPayments = boolean_("perm_publish_payments")

    val permissionBypassChatAgeLimit = boolean_("perm_bypass_chat_age_limit")
}
