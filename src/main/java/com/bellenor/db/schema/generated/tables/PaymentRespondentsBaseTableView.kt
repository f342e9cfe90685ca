/*
 * Describes the columns of the view_payment_respondents view for the ktsql query builder. Each
 * property binds a Kotlin type to one column name, through the long_, text, int_, bytes and
 * boolean_ helpers or, for enums, through column with an EnumSqlType. Columns fall into three
 * groups: the respondent row itself, columns prefixed m_, and columns prefixed mp_. The optional
 * alias is handed to Table together with the view name.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ContactMethod
import com.bellenor.db.schema.type.PaymentResponseType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * The alias is only forwarded to Table and is not kept as a property of its own.
 */
@Suppress("CanBeParameter")
open class PaymentRespondentsBaseTableView(
  alias: String? = null,
) : Table(
    "view_payment_respondents",
    alias,
  ) {
  val id: Column<Long> = long_("_id")

  val paymentGid: Column<String> = text("payment_gid")

  /**
   * The property name differs from its column, which is member_gid.
   */
  val membershipGid: Column<String> = text("member_gid")

  /**
   * A row read from the view may carry no response type; it then reads as null.
   */
  val responseType: Column<PaymentResponseType> = column("response_type", EnumSqlType(PaymentResponseType::class.java))

  val orderIndex: Column<Int> = int_("order_index")

  val totalPaid: Column<Long> = long_("total_paid")

  /**
   * The summary is read as raw bytes, with no decoding at this level.
   */
  val summary: Column<ByteArray> = bytes("summary")


  /**
   * The double underscore is the m_ prefix followed by the _id column name.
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

  val mCreatedTime: Column<Long> = long_("m_created_time")

  /**
   * The date of birth is typed as text, while mCreatedTime is a Long.
   */
  val mDateOfBirth: Column<String> = text("m_date_of_birth")

  /**
   * The column name uses the short form verified_dob.
   */
  val mVerifiedDateOfBirth: Column<Boolean> = boolean_("m_verified_dob")

  val mAddress: Column<String> = text("m_address")

  val mFields: Column<String> = text("m_fields")

  val mMember: Column<Boolean> = boolean_("m_member")

  val mAdmin: Column<Boolean> = boolean_("m_admin")

  val mPending: Column<Boolean> = boolean_("m_pending")

  /**
   * The column name shortens contact info to ci.
   */
  val mContactInfoVisible: Column<Boolean> = boolean_("m_ci_visible")

  val mNeedsProcessing: Column<Boolean> = boolean_("m_need_process")

  val mHasClubMembershipCard: Column<Boolean> = boolean_("m_has_club_membership_card")

  val mGender: Column<String> = text("m_gender")

  val mCountry: Column<String> = text("m_country")

  val mNationality: Column<String> = text("m_nationality")


  /**
   * As with m__id, this is the mp_ prefix joined to _id.
   */
  val mpId: Column<Long> = long_("mp__id")

  val mpGid: Column<String> = text("mp_gid")

  val mpFirstName: Column<String> = text("mp_first_name")

  val mpLastName: Column<String> = text("mp_last_name")

  val mpImageUrl: Column<String> = text("mp_image_url")

  val mpUnableToReach: Column<Boolean> = boolean_("mp_unable_to_reach")

  /**
   * This is an enum column mapped through EnumSqlType, like responseType.
   */
  val mpContactMethod: Column<ContactMethod> = column("mp_contact_method", EnumSqlType(ContactMethod::class.java))

  val mpPhoneNumber: Column<String> = text("mp_phone_number")

  val mpEmail: Column<String> = text("mp_email")
}
