/*
 * Holds a flat summary of one payment subscription, reusing the Type and Status types nested in
 * PaymentSubscription.
 */
package com.bellenor.sdk.domain.model.payment

import kotlinx.datetime.Instant

/**
 * Timestamps default to null, counts to zero and flags to false, so only identity, display and
 * status fields must be supplied.
 */
data class PaymentSubscriptionOverview(
    val id: String,
    val type: PaymentSubscription.Type,
    val title: String,
    val groupName: String,
    val memberName: String,
    val currency: String,
    val status: PaymentSubscription.Status,
    val createdAt: Instant? = null,
    val lastChargeAt: Instant? = null,
    val noticePeriod: Int = 0,
    val failedCount: Int = 0,
    val canUnsubscribe: Boolean = false,
    val isCancelled: Boolean = false,
)
