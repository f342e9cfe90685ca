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

/**
 * Column definitions for the "groups" table. The optional alias is passed on to Table, so these
 * columns can be referenced under another name.
 */
open class GroupsBaseTable(alias: String? = null) :
    Table("groups", alias) {
    val id = long_(this, "_id")

    val gid = text(this, "gid")

    val name = text(this, "name")

    val description = text(this, "description")

    val welcomeMsg = text(this, "welcome_msg")

    val imageUrl = text(this, "image_url")

    val createdTimestamp = long_(this, "created_timestamp")

    val clientOutOfDate = boolean_(this, "client_out_of_date")

    /**
     * Stored values are converted through EnumSqlType for PrimaryContactType. Changing its
     * constants affects how existing rows are read.
     */
    val primaryContact = column<PrimaryContactType>("primary_contact", EnumSqlType(PrimaryContactType::class.java))

    val contactPersonGid = text(this, "contact_person_gid")

    val allowSmsNag = boolean_(this, "allow_sms_nag")

    val bonusEnabled = boolean_(this, "bonus_enabled")

    val activity = text(this, "activity")

    val signupUrl = text(this, "signup_url")

    val signupCode = text(this, "signup_code")

    val countryCode = text(this, "country_code")

    /**
     * The type, organization_type and event_visibility columns are also converted through
     * EnumSqlType, each with its own enum.
     */
    val type = column<GroupType>("type", EnumSqlType(GroupType::class.java))

    val organizationType = column<OrganizationType>("organization_type", EnumSqlType(OrganizationType::class.java))

    /**
     * This is the only int_ column here. The other numbers in this table are long_ or boolean_.
     */
    val chatAgeLimit = int_(this, "chat_age_limit")

    val contactInfoHidden = boolean_(this, "contact_info_hidden")

    val shareContactInfo = boolean_(this, "share_contact_info")

    val clubGid = text(this, "club_gid")

    val clubName = text(this, "club_name")

    val clubLogo = text(this, "club_logo")

    val allowPrivatePayoutAccounts = boolean_(this, "allow_private_payout_accounts")

    val adminCanAddMember = boolean_(this, "admin_can_add_member")

    val eventVisibility = column<EventVisibility>("event_visibility", EnumSqlType(EventVisibility::class.java))
}
