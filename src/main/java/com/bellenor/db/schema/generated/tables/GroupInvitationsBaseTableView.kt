/*
 * Declares the view_group_invitations view as typed Column properties. Its first block repeats the
 * group_invitations columns, declared again because this class extends Table rather than
 * GroupInvitationsBaseTable; the rest carry a p_ prefix that keeps their names apart from the
 * invitation columns. Enum columns are built with the generic column function and an EnumSqlType
 * for the enum class.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ContactMethod
import com.bellenor.db.schema.type.GroupType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

public open class GroupInvitationsBaseTableView(
    alias: String? = null,
) : Table(tableName = "view_group_invitations", alias = alias) {
    public val id: Column<Long> = long_("_id")

    public val gid: Column<String> = text("gid")

    public val name: Column<String> = text("name")

    public val imageUrl: Column<String> = text("image_url")

    public val description: Column<String> = text("description")

    public val contactPersonGid: Column<String> = text("contact_person_gid")

    public val roles: Column<String> = text("roles")

    public val type: Column<GroupType> = column<GroupType>(
        name = "type",
        sqlType = EnumSqlType(GroupType::class.java),
    )

    public val contactInfoHidden: Column<Boolean> = boolean_("contact_info_hidden")

    public val activity: Column<String> = text("activity")

    public val countryCode: Column<String> = text("country_code")

    /**
     * The SQL name p__id is the p_ prefix joined to _id, which is why it has two underscores while
     * the property is pId.
     */
    public val pId: Column<Long> = long_("p__id")

    public val pGid: Column<String> = text("p_gid")

    public val pLocalName: Column<String> = text("p_local_name")

    public val pFirstName: Column<String> = text("p_first_name")

    public val pLastName: Column<String> = text("p_last_name")

    public val pImageUrl: Column<String> = text("p_image_url")

    public val pPhoneNumber: Column<String> = text("p_phone_number")

    public val pEmail: Column<String> = text("p_email")

    public val pLocalContactId: Column<Long> = long_("p_local_contact_id")

    public val pLocalPhotoId: Column<Long> = long_("p_local_photo_id")

    public val pUnableToReach: Column<Boolean> = boolean_("p_unable_to_reach")

    public val pLocalSynced: Column<Boolean> = boolean_("p_local_synced")

    /**
     * Like type above, this enum column is read through an EnumSqlType built from ContactMethod's
     * Java class.
     */
    public val pContactMethod: Column<ContactMethod> = column<ContactMethod>(
        name = "p_contact_method",
        sqlType = EnumSqlType(ContactMethod::class.java),
    )
}
