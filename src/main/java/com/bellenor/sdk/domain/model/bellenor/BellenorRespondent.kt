/*
 * Models one recipient's reply to a bellenor as a sealed base: subclasses supply the recipient and
 * response fields, and person details come from the wrapped Person. The derived flags all read
 * responseType, and memberOrProfileId chooses which id identifies the recipient.
 */
package com.bellenor.sdk.domain.model.bellenor

import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.profile.ProfileContext

/** A recipient of a bellenor together with their response; person details are delegated to [Person]. */
public sealed class BellenorRespondent(person: Person) : Person by person {
  public abstract val recipientType: BellenorRecipientType
  public abstract val recipientId: String
  public abstract val responseType: BellenorResponseType
  public abstract val profileId: String?
  public abstract val isSelf: Boolean
  public abstract val isOnBehalfOf: Boolean
  public abstract val orderIndex: Int
  public abstract val declineMessage: String?
  public abstract val declineProfile: ProfileContext?
  public abstract val attendanceStatus: AttendanceStatus?

  public val isAccepted: Boolean get() = responseType.isAccepted
  public val isDeclined: Boolean get() = responseType == BellenorResponseType.DECLINED
  /**
   * NOANSWER is a separate value, so it is not counted as unanswered here.
   */
  public val isUnanswered: Boolean get() = responseType == BellenorResponseType.UNANSWERED

  /**
   * Null only for a non-membership recipient whose profileId is null.
   */
  public val memberOrProfileId: String?
    get() =
      when (recipientType) {
        BellenorRecipientType.MEMBERSHIP -> recipientId
        else -> profileId
      }
}
