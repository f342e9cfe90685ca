/*
 * Declares the read-only values an edited payment post exposes, on top of EditedRequest, for
 * implementers to supply.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.payment.PaymentProduct
import kotlinx.datetime.Instant

public interface EditedPaymentPost : EditedRequest {
  public val groupId: String
  public val subgroupIds: Set<String>
  public val title: String
  public val description: String
  public val dueBy: Instant
  public val basePrice: Long
  public val total: Long
  public val currency: String
  /**
   * A Set, like subgroupIds, so duplicate ids collapse; attachments and products are Lists, which
   * keep order and duplicates.
   */
  public val membershipIds: Set<String>
  public val accountId: String
  public val accountName: String
  public val attachments: List<Attachment>
  public val isPayerPaysFee: Boolean
  public val isCommentsDisabled: Boolean
  public val isMandatory: Boolean
  public val products: List<PaymentProduct>
}
