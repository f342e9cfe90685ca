/*
 * Declares every column of view_bellenor_responses as ktsql columns, so a query can read a
 * response together with the prefixed columns the view adds. The class is open:
 * BellenorResponsesTable.View is its unaliased singleton, and aliased() builds further instances.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ResponderType
import com.bellenor.db.schema.type.BellenorResponseType
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.ContactMethod

/**
 * Columns of view_bellenor_responses. The first ones repeat BellenorResponsesBaseTable. The rest carry
 * the m_, mp_, pr_ and prp_ prefixes. Every string here must match the view's column names
 * exactly.
 */
open class BellenorResponsesBaseTableView(
    alias: String? = null,
) : Table(
    tableName = "view_bellenor_responses",
    alias = alias
) {

    /**
     * The columns from here through responderType have the same names and types as in
     * BellenorResponsesBaseTable, so keep both classes in step when either one changes.
     */
    val id = long_("_id")

    val bellenorGid = text("bellenor_gid")

    val responseType = column(
        name = "response_type",
        sqlType = EnumSqlType(BellenorResponseType::class.java)
    )

    val orderIndex = int_("order_index")

    val message = text("message")

    val messageProfileGid = text("message_profile_gid")

    val nestedProfileGid = text("nested_profile_gid")

    val nestedResponder = bytes("nested_responder")

    val responderGid = text("responder_gid")

    val responderType = column(
        name = "responder_type",
        sqlType = EnumSqlType(ResponderType::class.java)
    )

    /**
     * The m_ prefix is joined to the base name _id, which gives the double underscore in m__id;
     * mpId, prId and prpId follow the same pattern.
     */
    val mId = long_("m__id")

    val mGid = text("m_gid")

    val mGroupGid = text("m_group_gid")

    val mProfileGid = text("m_profile_gid")

    val mFirstName = text("m_first_name")

    val mLastName = text("m_last_name")

    val mEmail = text("m_email")

    val mPhoneNumber = text("m_phone_number")

    val mImageUrl = text("m_image_url")

    val mSelf = boolean_("m_self")

    val mBehalfByMe = boolean_("m_behalf_by_me")

    val mChild = boolean_("m_child")

    val mCreatedTime = long_("m_created_time")

    /**
     * The date of birth is kept as text, unlike m_created_time, which is a long.
     */
    val mDateOfBirth = text("m_date_of_birth")

    /**
     * The property and column names differ here and in mContactInfoVisible and mNeedsProcessing;
     * the string, not the property name, is what must match the view.
     */
    val mVerifiedDateOfBirth = boolean_("m_verified_dob")

    val mAddress = text("m_address")

    val mFields = text("m_fields")

    val mMember = boolean_("m_member")

    val mAdmin = boolean_("m_admin")

    val mPending = boolean_("m_pending")

    val mContactInfoVisible = boolean_("m_ci_visible")

    val mNeedsProcessing = boolean_("m_need_process")

    val mHasClubMembershipCard = boolean_("m_has_club_membership_card")

    val mGender = text("m_gender")

    val mCountry = text("m_country")

    val mNationality = text("m_nationality")

    val mpId = long_("mp__id")

    val mpGid = text("mp_gid")

    val mpFirstName = text("mp_first_name")

    val mpLastName = text("mp_last_name")

    val mpImageUrl = text("mp_image_url")

    val mpUnableToReach = boolean_("mp_unable_to_reach")

    /**
     * Unlike the other enum columns, this one and prpContactMethod take their enum from the SDK
     * domain model's ContactMethod rather than from the schema type package.
     */
    val mpContactMethod = column(
        name = "mp_contact_method",
        sqlType = EnumSqlType(ContactMethod::class.java)
    )

    val mpPhoneNumber = text("mp_phone_number")

    val mpEmail = text("mp_email")

    /**
     * Columns from here to the end form the pr_ group and then the prp_ group; prp_ repeats the
     * mp_ column list exactly.
     */
    val prId = long_("pr__id")

    val prGid = text("pr_gid")

    val prBellenorGid = text("pr_bellenor_gid")

    val prProfileGid = text("pr_profile_gid")

    val prFirstName = text("pr_first_name")

    val prLastName = text("pr_last_name")

    val prEmail = text("pr_email")

    val prPhoneNumber = text("pr_phone_number")

    val prImageUrl = text("pr_image_url")

    val prSelf = boolean_("pr_self")

    val prGuardian = boolean_("pr_guardian")

    val prpId = long_("prp__id")

    val prpGid = text("prp_gid")

    val prpFirstName = text("prp_first_name")

    val prpLastName = text("prp_last_name")

    val prpImageUrl = text("prp_image_url")

    val prpUnableToReach = boolean_("prp_unable_to_reach")

    val prpContactMethod = column(
        name = "prp_contact_method",
        sqlType = EnumSqlType(ContactMethod::class.java)
    )

    val prpPhoneNumber = text("prp_phone_number")

    val prpEmail = text("prp_email")
}
