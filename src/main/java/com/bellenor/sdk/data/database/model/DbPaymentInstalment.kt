/*
 * Room entity for one instalment of a payment subscription, keyed by instalment id plus
 * subscription id, so the same id can recur under different subscriptions; deleting the parent
 * DbPaymentSubscription deletes its instalments.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentItem

@Entity(
    primaryKeys = ["id", "subscriptionId"],
    indices = [Index("id"), Index("subscriptionId")],
    foreignKeys = [
        ForeignKey(
            entity = DbPaymentSubscription::class,
            parentColumns = ["id"],
            childColumns = ["subscriptionId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class DbPaymentInstalment(
    val id: String,
    val subscriptionId: String,
    val status: PaymentInstalment.Status,
    val total: Long,
    val originalPrice: Long,
    val dueDate: Long,
    val paidDate: Long? = null,
    val receipt: PaymentInstalment.Receipt? = null,
    val items: List<PaymentItem>? = null
)
