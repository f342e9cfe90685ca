/*
 * Describes the columns of the SQL view view_poll_behalf_ofs so queries can refer to them through
 * typed Kotlin properties instead of raw strings. The constructor hands the fixed view name and an
 * optional alias to Table. Each property then builds its Column through the text, long_ or
 * boolean_ helpers, except the contact method, which uses column with an EnumSqlType. Property
 * initializers run for every instance, so the default object and each aliased instance each set up
 * their own columns. Only the SQL name strings have to match the view; the Kotlin property names
 * can differ from them.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ContactMethod
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

@Suppress("UNCHECKED_CAST", "ClassName", "MemberVisibilityCanBePrivate", "RedundantVisibilityModifier")
public open class PollBehalfOfsBaseTableView(
        alias: String? = null
) : Table(
        tableName = "view_poll_behalf_ofs",
        alias = alias
) {
    public val id: Column<Long> = long_(name = "_id")

    public val pollGid: Column<String> = text(name = "poll_gid")

    /**
     * The property is called membershipGid, but the SQL column is member_gid, so search the view
     * definition by the string, not by the property name.
     */
    public val membershipGid: Column<String> = text(name = "member_gid")

    // Joined member columns, prefixed with 'm_'
    public val mId: Column<Long> = long_(name = "m__id")

    /**
     * The m__id column above has a double underscore because the m_ prefix is added to the _id
     * column name.
     */
    public val mGid: Column<String> = text(name = "m_gid")

    public val mGroupGid: Column<String> = text(name = "m_group_gid")

    public val mProfileGid: Column<String> = text(name = "m_profile_gid")

    public val mFirstName: Column<String> = text(name = "m_first_name")

    public val mLastName: Column<String> = text(name = "m_last_name")

    public val mEmail: Column<String> = text(name = "m_email")

    public val mPhoneNumber: Column<String> = text(name = "m_phone_number")

    public val mImageUrl: Column<String> = text(name = "m_image_url")

    public val mSelf: Column<Boolean> = boolean_(name = "m_self")

    public val mBehalfByMe: Column<Boolean> = boolean_(name = "m_behalf_by_me")

    public val mChild: Column<Boolean> = boolean_(name = "m_child")

    public val mCreatedTime: Column<Long> = long_(name = "m_created_time")

    public val mDateOfBirth: Column<String> = text(name = "m_date_of_birth")

    /**
     * Some SQL names are shorter than their property names: m_verified_dob here, and m_ci_visible
     * and m_need_process below.
     */
    public val mVerifiedDateOfBirth: Column<Boolean> = boolean_(name = "m_verified_dob")

    public val mAddress: Column<String> = text(name = "m_address")

    public val mFields: Column<String> = text(name = "m_fields")

    public val mMember: Column<Boolean> = boolean_(name = "m_member")

    public val mAdmin: Column<Boolean> = boolean_(name = "m_admin")

    public val mPending: Column<Boolean> = boolean_(name = "m_pending")

    public val mContactInfoVisible: Column<Boolean> = boolean_(name = "m_ci_visible")

    public val mNeedsProcessing: Column<Boolean> = boolean_(name = "m_need_process")

    public val mHasClubMembershipCard: Column<Boolean> = boolean_(
            name = "m_has_club_membership_card"
    )

    public val mGender: Column<String> = text(name = "m_gender")

    public val mCountry: Column<String> = text(name = "m_country")

    public val mNationality: Column<String> = text(name = "m_nationality")

    // Joined columns prefixed with 'mp_'
    public val mpId: Column<Long> = long_(name = "mp__id")

    public val mpGid: Column<String> = text(name = "mp_gid")

    public val mpFirstName: Column<String> = text(name = "mp_first_name")

    public val mpLastName: Column<String> = text(name = "mp_last_name")

    public val mpImageUrl: Column<String> = text(name = "mp_image_url")

    public val mpUnableToReach: Column<Boolean> = boolean_(
            name = "mp_unable_to_reach"
    )

    /**
     * The only column not built by a primitive helper. EnumSqlType, given the ContactMethod Java
     * class, types mp_contact_method as that enum rather than as text.
     */
    public val mpContactMethod: Column<ContactMethod> = column(name = "mp_contact_method",
            sqlType = EnumSqlType(ContactMethod::class.java))

    public val mpPhoneNumber: Column<String> = text(name = "mp_phone_number")

    public val mpEmail: Column<String> = text(name = "mp_email")
}
