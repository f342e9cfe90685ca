/*
 * Holds one payment subscription per Room row, keyed by id, with the payment account and the
 * contact person flattened into prefixed columns beside the subscription's own fields.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.payment.PaymentAccount
import com.bellenor.sdk.domain.model.payment.PaymentItem
import com.bellenor.sdk.domain.model.payment.PaymentSubscription

/**
 * When paymentAccount or contactPerson is null, Room writes null to each of its prefixed columns;
 * the items list needs a type converter, because Room cannot store a list column directly.
 */
@Entity
data class DbPaymentSubscription(
    @PrimaryKey val id: String,
    val type: PaymentSubscription.Type,
    val title: String,
    val groupName: String,
    val memberName: String,
    val currency: String,
    val status: PaymentSubscription.Status,
    val createdAt: Long? = null,
    val lastChargeAt: Long? = null,
    val noticePeriod: Int = 0,
    val failedCount: Int = 0,
    val canUnsubscribe: Boolean = false,
    val isCancelled: Boolean = false,
    val clientSecret: String? = null,
    @Embedded(prefix = "paymentAccount_") val paymentAccount: PaymentAccount? = null,
    @Embedded(prefix = "contactPerson_") val contactPerson: PaymentSubscription.Contact? = null,
    val items: List<PaymentItem>? = null
)
