package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.payment.PaymentProduct
import kotlinx.datetime.Instant

/**
 * Creates a payment post edit result with change tracking for all fields.
 *
 * A field counts as changed when its new value differs from the current one
 * or when it has already been marked as changed on this post.
 *
 * @return EditablePaymentPost.EditResult containing EditedField wrappers for all properties
 */
fun EditedPaymentPost.copy(
  groupId: String = this.groupId,
  subgroupIds: Set<String> = this.subgroupIds,
  membershipIds: Set<String> = this.membershipIds,
  attachments: List<Attachment> = this.attachments,
  products: List<PaymentProduct> = this.products,
  title: String = this.title,
  description: String = this.description,
  accountId: String = this.accountId,
  accountName: String = this.accountName,
  dueBy: Instant = this.dueBy,
  basePrice: Long = this.basePrice,
  total: Long = this.total,
  isPayerPaysFee: Boolean = this.isPayerPaysFee,
  isMandatory: Boolean = this.isMandatory,
  isCommentsDisabled: Boolean = this.isCommentsDisabled,
  currency: String = this.currency
): EditablePaymentPost.EditResult = EditablePaymentPost.EditResult(
  groupId = EditedField(
    groupId,
    this.groupId != groupId || this.isChanged(EditedPaymentPost::groupId)
  ),
  subgroupIds = EditedField(
    subgroupIds,
    this.subgroupIds != subgroupIds || this.isChanged(EditedPaymentPost::subgroupIds)
  ),
  membershipIds = EditedField(
    membershipIds,
    this.membershipIds != membershipIds || this.isChanged(EditedPaymentPost::membershipIds)
  ),
  attachments = EditedField(
    attachments,
    this.attachments != attachments || this.isChanged(EditedPaymentPost::attachments)
  ),
  products = EditedField(
    products,
    this.products != products || this.isChanged(EditedPaymentPost::products)
  ),
  title = EditedField(
    title,
    this.title != title || this.isChanged(EditedPaymentPost::title)
  ),
  description = EditedField(
    description,
    this.description != description || this.isChanged(EditedPaymentPost::description)
  ),
  accountId = EditedField(
    accountId,
    this.accountId != accountId || this.isChanged(EditedPaymentPost::accountId)
  ),
  accountName = EditedField(
    accountName,
    this.accountName != accountName || this.isChanged(EditedPaymentPost::accountName)
  ),
  dueBy = EditedField(
    dueBy,
    this.dueBy != dueBy || this.isChanged(EditedPaymentPost::dueBy)
  ),
  basePrice = EditedField(
    basePrice,
    this.basePrice != basePrice || this.isChanged(EditedPaymentPost::basePrice)
  ),
  total = EditedField(
    total,
    this.total != total || this.isChanged(EditedPaymentPost::total)
  ),
  isPayerPaysFee = EditedField(
    isPayerPaysFee,
    this.isPayerPaysFee != isPayerPaysFee || this.isChanged(EditedPaymentPost::isPayerPaysFee)
  ),
  isMandatory = EditedField(
    isMandatory,
    this.isMandatory != isMandatory || this.isChanged(EditedPaymentPost::isMandatory)
  ),
  isCommentsDisabled = EditedField(
    isCommentsDisabled,
    this.isCommentsDisabled != isCommentsDisabled || this.isChanged(EditedPaymentPost::isCommentsDisabled)
  ),
  currency = EditedField(
    currency,
    this.currency != currency || this.isChanged(EditedPaymentPost::currency)
  )
)
