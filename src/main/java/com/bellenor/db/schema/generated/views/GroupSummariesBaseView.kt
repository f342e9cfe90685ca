/*
 * Declares the columns of the view_group_summaries database view as typed Column properties, so
 * code can refer to the view's columns through Kotlin properties rather than raw names. Each
 * property pairs a SQL column name with a Kotlin type through the long_, text, boolean_ and int_
 * helpers. For enum-valued columns it uses column with an EnumSqlType built from the enum's class.
 * The class is open and takes an optional alias, which it passes to Table along with the view
 * name. GroupSummariesView extends it as the shared default instance and builds aliased copies of
 * it.
 */
package com.bellenor.db.schema.generated.views

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType

/**
 * View summarizing group-related information.
 */
open class GroupSummariesBaseView(alias: String? = null) : Table("view_group_summaries", alias) {
    /**
     * The Kotlin name drops the leading underscore: the SQL column is _id, not id.
     */
    val id: Column<Long> = long_("_id")
    val gid: Column<String> = text("gid")
    val name: Column<String> = text("name")
    val description: Column<String> = text("description")
    val welcomeMsg: Column<String> = text("welcome_msg")
    val imageUrl: Column<String> = text("image_url")
    val createdTimestamp: Column<Long> = long_("created_timestamp")
    val clientOutOfDate: Column<Boolean> = boolean_("client_out_of_date")
    /**
     * Enum columns hand the enum's Class to EnumSqlType instead of using a helper, the same
     * pattern as type, organizationType and eventVisibility below.
     */
    val primaryContact: Column<PrimaryContactType> = column("primary_contact", EnumSqlType(PrimaryContactType::class.java))
    val contactPersonGid: Column<String> = text("contact_person_gid")
    val allowSmsNag: Column<Boolean> = boolean_("allow_sms_nag")
    val bonusEnabled: Column<Boolean> = boolean_("bonus_enabled")
    val activity: Column<String> = text("activity")
    val signupUrl: Column<String> = text("signup_url")
    val signupCode: Column<String> = text("signup_code")
    val countryCode: Column<String> = text("country_code")
    val type: Column<GroupType> = column("type", EnumSqlType(GroupType::class.java))
    val organizationType: Column<OrganizationType> = column("organization_type", EnumSqlType(OrganizationType::class.java))
    val chatAgeLimit: Column<Int> = int_("chat_age_limit")
    val contactInfoHidden: Column<Boolean> = boolean_("contact_info_hidden")
    val shareContactInfo: Column<Boolean> = boolean_("share_contact_info")
    val clubGid: Column<String> = text("club_gid")
    val clubName: Column<String> = text("club_name")
    val clubLogo: Column<String> = text("club_logo")
    val allowPrivatePayoutAccounts: Column<Boolean> = boolean_("allow_private_payout_accounts")
    val adminCanAddMember: Column<Boolean> = boolean_("admin_can_add_member")
    val eventVisibility: Column<EventVisibility> = column("event_visibility", EnumSqlType(EventVisibility::class.java))
    /**
     * The five count columns are declared as Int, while id and createdTimestamp use Long.
     */
    val allMembersCount: Column<Int> = int_("all_members_count")
    val allAdminsCount: Column<Int> = int_("all_admins_count")
    val pendingMembersCount: Column<Int> = int_("pending_members_count")
    val pendingAdminsCount: Column<Int> = int_("pending_admins_count")
    val subgroupsCount: Column<Int> = int_("subgroups_count")
    /**
     * These four role flags are plain booleans per row, declared next to myDob and the permission
     * columns.
     */
    val member: Column<Boolean> = boolean_("member")
    val admin: Column<Boolean> = boolean_("admin")
    val guardian: Column<Boolean> = boolean_("guardian")
    val child: Column<Boolean> = boolean_("child")
    /**
     * The date of birth is a text column, so any parsing into a date type has to happen outside
     * this declaration.
     */
    val myDob: Column<String> = text("my_dob")
    /**
     * From here on the Kotlin names spell out "permission", but the SQL names use the shorter
     * perm_ prefix. A raw SQL reference must therefore use the perm_ form.
     */
    val permissionViewAllContent: Column<Boolean> = boolean_("perm_view_all_content")
    val permissionManageMembers: Column<Boolean> = boolean_("perm_manage_members")
    val permissionManageAdmins: Column<Boolean> = boolean_("perm_manage_admins")
    val permissionManageSettings: Column<Boolean> = boolean_("perm_manage_settings")
    val permissionManagePosts: Column<Boolean> = boolean_("perm_manage_posts")
    val permissionManageEvents: Column<Boolean> = boolean_("perm_manage_events")
    val permissionManagePolls: Column<Boolean> = boolean_("perm_manage_polls")
    val permissionManagePayments: Column<Boolean> = boolean_("perm_manage_payments")
    val permissionManageFiles: Column<Boolean> = boolean_("perm_manage_files")
    val permissionManageFundraisers: Column<Boolean> = boolean_("perm_manage_fundraisers")
    val permissionPublishEvents: Column<Boolean> = boolean_("perm_publish_events")
    val permissionPublishPosts: Column<Boolean> = boolean_("perm_publish_posts")
    val permissionPublishPolls: Column<Boolean> = boolean_("perm_publish_polls")
    val permissionPublishPayments: Column<Boolean> = boolean_("perm_publish_payments")
    /**
     * This is the only permission column tied to another field, named after chatAgeLimit.
     */
    val permissionBypassChatAgeLimit: Column<Boolean> = boolean_("perm_bypass_chat_age_limit")
}
