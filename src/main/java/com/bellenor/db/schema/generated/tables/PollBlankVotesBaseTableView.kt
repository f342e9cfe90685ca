/*
 * Describes the columns of the SQL view view_poll_blank_votes for typed queries. It pairs the
 * three blank-vote columns with joined member columns prefixed m_ and further columns prefixed
 * mp_. The constructor passes the fixed view name and an optional alias to Table. Each property
 * builds its Column through text, long_ or boolean_, or, for the contact method, through column
 * with an EnumSqlType. Its m_ and mp_ columns match those of the behalf-ofs view in both name and
 * type.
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
public open class PollBlankVotesBaseTableView(
        alias: String? = null
) : Table(
        tableName = "view_poll_blank_votes",
        alias = alias
) {
    /**
     * pollGid is declared before id here, which is the reverse of the order in the behalf-ofs
     * view; the SQL names are what tie each property to the view.
     */
    public val pollGid: Column<String> = text(name = "poll_gid")

    public val id: Column<Long> = long_(name = "_id")

    public val membershipGid: Column<String> = text(name = "member_gid")

    // Joined member columns, prefixed with 'm_'
    public val mId: Column<Long> = long_(name = "m__id")

    /**
     * As in the behalf-ofs view, the m__id column above has a double underscore because the m_
     * prefix is added to _id.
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
     * The SQL name is the shortened m_verified_dob, so renaming the property leaves queries
     * unchanged, while changing the string must match the view.
     */
    public val mVerifiedDateOfBirth: Column<Boolean> = boolean_(name = "m_verified_dob")

    public val mAddress: Column<String> = text(name = "m_address")

    public val mFields: Column<String> = text(name = "m_fields")

    public val mMember: Column<Boolean> = boolean_(name = "m_member")

    public val mAdmin: Column<Boolean> = boolean_(name = "m_admin")

    public val mPending: Column<Boolean> = boolean_(name = "m_pending")

    /**
     * The property name is spelled out, but the SQL column is the shortened m_ci_visible.
     */
    public val mContactInfoVisible: Column<Boolean> = boolean_(
            name = "m_ci_visible"
    )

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
     * EnumSqlType is built from ContactMethod's Java class, which makes this column's values typed
     * as that enum instead of plain text.
     */
    public val mpContactMethod: Column<ContactMethod> = column(name = "mp_contact_method",
            sqlType = EnumSqlType(ContactMethod::class.java))

    public val mpPhoneNumber: Column<String> = text(name = "mp_phone_number")

    public val mpEmail: Column<String> = text(name = "mp_email")
}
