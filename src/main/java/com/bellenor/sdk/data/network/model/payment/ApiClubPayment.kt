/*
 * Describes a club payment as it arrives from the network, decoded by kotlinx.serialization.
 * Domain enums for schedule and billing cycle are used directly, while fees, subscriptions,
 * respondents and receipts use nested network models.
 */
package com.bellenor.sdk.data.network.model.payment

import com.bellenor.sdk.domain.model.payment.BillingCycle
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only id, title, currency and status lack defaults, so decoding fails without them; any other
 * omitted key decodes as null.
 */
@Serializable
data class ApiClubPayment(
    val id: String,
    val title: String,
    val currency: String,
    val status: String,
    val clubName: String? = null,
    val dueDate: LocalDate? = null,
    val description: String? = null,
    val clubLogo: String? = null,
    val familyDiscountRate: Int? = null,
    val familyDiscountMaxPrice: Long? = null,
    val potentialFamilyDiscount: Long? = null,
    val ownerName: String? = null,
    val ownerEmailAddress: String? = null,
    val useExactFormat: Boolean? = null,
    val schedule: PaymentSchedule? = null,
    val billingCycle: BillingCycle? = null,
    val schedulePeriods: Int? = null,
    val feeSettings: ApiFeeStructure? = null,
    val subscriptions: List<ApiPaymentSubscription>? = null,
    val respondents: List<ApiClubPaymentRespondent>? = null,
    val receipts: List<ApiPaymentReceipt>? = null,
)
