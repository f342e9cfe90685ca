/*
 * Holds one payout account as a Parcelable value and derives display text and status flags from
 * its raw string fields. Each flag checks one field against a constant in Status;
 * verification-required checks two. The strings must match exactly, case included.
 */
package com.bellenor.sdk.domain.model.payout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class PayoutAccount(
  public val id: String,
  public val groupId: String?,
  public val status: String,
  public val account: String,
  public val verification: String,
  public val name: String,
  public val countryCode: String,
  public val currency: String,
  public val payoutSchedule: PayoutSchedule,
  public val lastDigits: String,
  public val createdEpochMillis: Long,
  public val isBusiness: Boolean,
) : Parcelable {
  /**
   * Adds two asterisks unless the value is empty or already contains one. For example, "1234"
   * becomes "**1234", while "**1234" and "" stay unchanged.
   */
  public val displayLastDigits: String
    get() =
      if (lastDigits.isNotEmpty() && !lastDigits.contains("*")) "**$lastDigits" else lastDigits

  public val isMissingAccount: Boolean
    get() = Status.ACCOUNT_MISSING == account

  public val isRejected: Boolean
    get() = Status.VERIFICATION_REJECTED == verification

  /**
   * True only when the account is added and the status is MISSING_INFO; either condition alone
   * gives false.
   */
  public val isVerificationRequired: Boolean
    get() = Status.ACCOUNT_ADDED == account && Status.MISSING_INFO == status

  public val isPending: Boolean
    get() = Status.VERIFICATION_PENDING == verification

  public val isDeleted: Boolean
    get() = Status.DELETED == status

  /**
   * Both a null and an empty group id count as private.
   */
  public val isPrivate: Boolean
    get() = groupId == null || groupId.isEmpty()

  /**
   * Holds the raw values that the status, account and verification fields are compared against.
   */
  public object Status {
    public const val ACCOUNT_ADDED: String = "ADDED"
    public const val ACTIVE: String = "ACTIVE"
    public const val ACCOUNT_MISSING: String = "MISSING"
    public const val UNREGISTERED: String = "UNREGISTERED"
    public const val VERIFICATION_REJECTED: String = "REJECTED"
    public const val VERIFICATION_VERIFIED: String = "VERIFIED"
    public const val VERIFICATION_PENDING: String = "PENDING"
    public const val DELETED: String = "DELETED"
    public const val MISSING_INFO: String = "MISSING_INFO"
  }
}
