/*
 * Gives typed columns for view_bellenor_task_responses, so one query can read a response together
 * with its related records. Every property is a Column built from a name string in the view.
 * ContactMethod and the two response enums go through EnumSqlType. The m_ and pr_ groups each
 * carry their own _id, gid, name, email, phone and image columns. The mp_ and prp_ groups share
 * one nine-column shape, so pick columns by prefix rather than by property order.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ResponderType
import com.bellenor.db.schema.type.BellenorTaskResponseType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.ContactMethod

/**
 * Maps view_bellenor_task_responses: the eleven base response columns first, then flattened joined
 * columns under the prefixes m_, mp_, pr_ and prp_.
 */
open class BellenorTaskResponsesBaseTableView constructor(
  alias: String? = null
) :
  Table("view_bellenor_task_responses", alias) {
    /**
     * These eleven columns match BellenorTaskResponsesBaseTable name for name; a change to one needs
     * the same change to the other.
     */
    val id: Column<Long> = long_("_id")

    val taskGid: Column<String> = text("task_gid")

    val bellenorGid: Column<String> = text("bellenor_gid")

    val responseType: Column<BellenorTaskResponseType> = column("response_type", EnumSqlType(BellenorTaskResponseType::class.java))

    val orderIndex: Column<Int> = int_("order_index")

    val message: Column<String> = text("message")

    val answererProfileGid: Column<String> = text("answerer_profile_gid")

    val nestedProfileGid: Column<String> = text("nested_profile_gid")

    val nestedResponder: Column<ByteArray> = bytes("nested_responder")

    val responderGid: Column<String> = text("responder_gid")

    val responderType: Column<ResponderType> = column("responder_type", EnumSqlType(ResponderType::class.java))

    /**
     * The m_ group begins here; m__id is the prefix m_ plus the base name _id, which gives the
     * doubled underscore.
     */
    val mId: Column<Long> = long_("m__id")

    val mGid: Column<String> = text("m_gid")

    val mGroupGid: Column<String> = text("m_group_gid")

    val mProfileGid: Column<String> = text("m_profile_gid")

    val mFirstName: Column<String> = text("m_first_name")

    val mLastName: Column<String> = text("m_last_name")

    val mEmail: Column<String> = text("m_email")

    val mPhoneNumber: Column<String> = text("m_phone_number")

    val mImageUrl: Column<String> = text("m_image_url")

    val mSelf: Column<Boolean> = boolean_("m_self")

    val mBehalfByMe: Column<Boolean> = boolean_("m_behalf_by_me")

    val mChild: Column<Boolean> = boolean_("m_child")

    /**
     * m_created_time is read as a Long while m_date_of_birth is text, so the two dates use
     * different helpers.
     */
    val mCreatedTime: Column<Long> = long_("m_created_time")

    val mDateOfBirth: Column<String> = text("m_date_of_birth")

    /**
     * Here and below, property names differ from column names for m_verified_dob, m_ci_visible and
     * m_need_process, so search by the column string when matching SQL.
     */
    val mVerifiedDateOfBirth: Column<Boolean> = boolean_("m_verified_dob")

    val mAddress: Column<String> = text("m_address")

    val mFields: Column<String> = text("m_fields")

    val mMember: Column<Boolean> = boolean_("m_member")

    val mAdmin: Column<Boolean> = boolean_("m_admin")

    val mPending: Column<Boolean> = boolean_("m_pending")

    val mContactInfoVisible: Column<Boolean> = boolean_("m_ci_visible")

    val mNeedsProcessing: Column<Boolean> = boolean_("m_need_process")

    val mHasClubMembershipCard: Column<Boolean> = boolean_("m_has_club_membership_card")

    val mGender: Column<String> = text("m_gender")

    val mCountry: Column<String> = text("m_country")

    val mNationality: Column<String> = text("m_nationality")

    /**
     * The mp_ group starts here. Its nine columns repeat in the same order and types under prp_,
     * so edit the two groups together.
     */
    val mpId: Column<Long> = long_("mp__id")

    val mpGid: Column<String> = text("mp_gid")

    val mpFirstName: Column<String> = text("mp_first_name")

    val mpLastName: Column<String> = text("mp_last_name")

    val mpImageUrl: Column<String> = text("mp_image_url")

    val mpUnableToReach: Column<Boolean> = boolean_("mp_unable_to_reach")

    /**
     * ContactMethod comes from the sdk domain model package, not the schema type package that
     * holds the response enums, so a change to that model enum reaches this column too.
     */
    val mpContactMethod: Column<ContactMethod> = column("mp_contact_method", EnumSqlType(ContactMethod::class.java))

    val mpPhoneNumber: Column<String> = text("mp_phone_number")

    val mpEmail: Column<String> = text("mp_email")

    /**
     * The pr_ group starts here. Unlike m_, it carries its own pr_bellenor_gid besides the row's
     * bellenor_gid column.
     */
    val prId: Column<Long> = long_("pr__id")

    val prGid: Column<String> = text("pr_gid")

    val prBellenorGid: Column<String> = text("pr_bellenor_gid")

    val prProfileGid: Column<String> = text("pr_profile_gid")

    val prFirstName: Column<String> = text("pr_first_name")

    val prLastName: Column<String> = text("pr_last_name")

    val prEmail: Column<String> = text("pr_email")

    val prPhoneNumber: Column<String> = text("pr_phone_number")

    val prImageUrl: Column<String> = text("pr_image_url")

    /**
     * pr_ has two boolean flags, pr_self and pr_guardian, against ten in the m_ group, so flag
     * columns do not line up between the groups.
     */
    val prSelf: Column<Boolean> = boolean_("pr_self")

    val prGuardian: Column<Boolean> = boolean_("pr_guardian")

    /**
     * prp__id follows the same prefix-plus-_id rule as m__id, mp__id and pr__id.
     */
    val prpId: Column<Long> = long_("prp__id")

    val prpGid: Column<String> = text("prp_gid")

    val prpFirstName: Column<String> = text("prp_first_name")

    val prpLastName: Column<String> = text("prp_last_name")

    val prpImageUrl: Column<String> = text("prp_image_url")

    val prpUnableToReach: Column<Boolean> = boolean_("prp_unable_to_reach")

    val prpContactMethod: Column<ContactMethod> = column("prp_contact_method", EnumSqlType(ContactMethod::class.java))

    val prpPhoneNumber: Column<String> = text("prp_phone_number")

    /**
     * prp_email is the last property; a column added to the view needs a property here with the
     * same name string and a matching helper type.
     */
    val prpEmail: Column<String> = text("prp_email")
  }
