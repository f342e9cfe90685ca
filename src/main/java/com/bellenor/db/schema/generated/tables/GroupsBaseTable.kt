/*
 * Maps the groups table to typed column handles, passing the table name and an optional alias to
 * Table. The columns mix text, long, integer and boolean types, plus four enum-typed columns built
 * through EnumSqlType. GroupsTable is the shared unaliased instance, and other instances come from
 * its aliased function.
 */
package com.bellenor.db.schema.generated.tables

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

open class GroupsBaseTable(alias: String? = null) :
    Table("groups", alias) {
    /**
     * Numeric _id column held as a long, separate from the text gid column below.
     */
    val id = long_("_id")

    val gid = text("gid")

    val name = text("name")

    val description = text("description")

    val welcomeMsg = text("welcome_msg")

    val imageUrl = text("image_url")

    val createdTimestamp = long_("created_timestamp")

    val clientOutOfDate = boolean_("client_out_of_date")

    /**
     * Each enum column pairs a column name with EnumSqlType over the enum's class, so this column
     * is typed as PrimaryContactType.
     */
    val primaryContact = column<PrimaryContactType>("primary_contact", EnumSqlType(PrimaryContactType::class.java))

    val contactPersonGid = text("contact_person_gid")

    val allowSmsNag = boolean_("allow_sms_nag")

    val bonusEnabled = boolean_("bonus_enabled")

    val activity = text("activity")

    val signupUrl = text("signup_url")

    val signupCode = text("signup_code")

    val countryCode = text("country_code")

    val type = column<GroupType>("type", EnumSqlType(GroupType::class.java))

    val organizationType = column<OrganizationType>("organization_type", EnumSqlType(OrganizationType::class.java))

    val chatAgeLimit = int_("chat_age_limit")

    val contactInfoHidden = boolean_("contact_info_hidden")

    val shareContactInfo = boolean_("share_contact_info")

    val clubGid = text("club_gid")

    val clubName = text("club_name")

    val clubLogo = text("club_logo")

    val allowPrivatePayoutAccounts = boolean_("allow_private_payout_accounts")

    val adminCanAddMember = boolean_("admin_can_add_member")

    /**
     * Any column added here must use a name that exists in the groups table, since the string is
     * what Table is given.
     */
    val eventVisibility = column<EventVisibility>("event_visibility", EnumSqlType(EventVisibility::class.java))
}
