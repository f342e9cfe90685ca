package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.payment.PaymentProduct
import kotlinx.datetime.Instant
import com.bellenor.sdk.util.time.spanDaysAt

/**
 * Holds the values of a payment post being edited. subgroupIds and membershipIds are sets, so
 * duplicates collapse and their order carries no meaning.
 */
public interface EditedPaymentPost : EditedRequest {
  public val groupId: String
  public val subgroupIds: Set<String>
  public val title: String
  public val description: String
  public val dueBy: Instant
  public val basePrice: Long
  public val total: Long
  public val currency: String
  public val membershipIds: Set<String>
  public val accountId: String
  public val accountName: String
  public val attachments: List<Attachment>
  public val isPayerPaysFee: Boolean
  public val isCommentsDisabled: Boolean
  public val isMandatory: Boolean
  public val products: List<PaymentProduct>
}

/**
 * Editor for an existing post (isCreation false). A missing group, description or account becomes
 * an empty string. Attachments and products keep their keys and ids.
 */
fun EditablePaymentPost(original: PaymentPost): EditablePaymentPost =
    EditablePaymentPost(
        isCreation = false,
        groupId = original.group?.id ?: "",
        subgroupIds = original.subgroups.map { it.id }.toSet(),
        membershipIds = original.payment.respondents.map { it.membershipId }.toSet(),
        attachments = original.attachments,
        products = original.payment.products,
        title = original.payment.title,
        description = original.payment.description ?: "",
        accountId = original.payment.accountId ?: "",
        accountName = original.payment.accountName ?: "",
        dueBy = original.payment.dueBy,
        basePrice = original.payment.basePrice,
        total = original.payment.total,
        isPayerPaysFee = original.payment.isPayerPaysFee,
        isMandatory = original.payment.isMandatory,
        isCommentsDisabled = original.isCommentsDisabled,
        currency = original.payment.currency,
    )

/**
 * Fills this same instance in place from another post. Attachment keys and product ids are
 * blanked, so the copies carry none of the original's.
 */
fun EditablePaymentPost.clone(original: PaymentPost): EditablePaymentPost = apply {
    groupId = original.group?.id ?: ""
    subgroupIds = original.subgroups.map { it.id }.toSet()
    membershipIds = original.payment.respondents.map { it.membershipId }.toSet()
    attachments = original.attachments.map { it.copy(key = "") }
    products = original.payment.products.map { it.copy(id = "") }
    title = original.payment.title
    description = original.payment.description ?: ""
    accountId = original.payment.accountId ?: ""
    accountName = original.payment.accountName ?: ""
    dueBy = original.payment.dueBy
    basePrice = original.payment.basePrice
    total = original.payment.total
    isPayerPaysFee = original.payment.isPayerPaysFee
    isMandatory = original.payment.isMandatory
    isCommentsDisabled = original.isCommentsDisabled
    currency = original.payment.currency
}

fun EditablePaymentPost(): EditablePaymentPost =
    EditablePaymentPost(
        isCreation = true,
        groupId = "",
        subgroupIds = emptySet(),
        membershipIds = emptySet(),
        attachments = emptyList(),
        products = emptyList(),
        title = "",
        description = "",
        accountId = "",
        accountName = "",
        dueBy = 14.spanDaysAt(21),
        basePrice = 0L,
        total = 0L,
        isPayerPaysFee = true,
        isMandatory = false,
        isCommentsDisabled = true,
        currency = "",
    ).apply {
        // Marks only the four preset defaults as changed. The other fields start empty and stay
        // unmarked.
        dueByField.markAsChanged()
        isPayerPaysFeeField.markAsChanged()
        isMandatoryField.markAsChanged()
        isCommentsDisabledField.markAsChanged()
    }
