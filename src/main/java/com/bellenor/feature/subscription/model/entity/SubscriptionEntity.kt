/*
 * Describes one subscription as a Room table row, keyed by its gid. The payment account and
 * contact person are flattened into columns with their own prefixes, so their fields cannot clash.
 */
package com.bellenor.feature.subscription.model.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.bellenor.db.schema.type.PaymentType
import com.bellenor.db.schema.type.SubscriptionStatus

import java.io.Serializable

/**
 * The unique index on gid makes inserting a second row with the same gid fail.
 */
@Entity(indices = [Index(value = ["gid"], unique = true)])
data class SubscriptionEntity(
    @PrimaryKey
    var gid: String,
    var title: String,
    var groupName: String,
    var memberName: String,
    var currency: String,
    var status: SubscriptionStatus?,
    var noticePeriod: Int,
    var failedCount: Int,
    var lastChargeAt: Long,
    var createdAt: Long,
    var canUnsubscribe: Boolean,
    var cancelled: Boolean,
    var clientSecret: String?,
    @Embedded(prefix = "paymentAccount_") var paymentAccount: SubscriptionPaymentAccount?,
    @Embedded(prefix = "contactPerson_") var contactPerson: SubscriptionContactPerson?,
    var type: PaymentType
) : Serializable {
    /**
     * Room does not store this field or the next, so both are null on a row read from the table.
     */
    @Ignore
    var items: List<SubscriptionProductEntity>? = null

    @Ignore
    var instalments: List<SubscriptionInstalmentEntity>? = null

    /**
     * True only for the INSTALMENT and SUBSCRIPTION_PAYMENT types; every other PaymentType gives
     * false.
     */
    fun isFromClubPayment(): Boolean = type == PaymentType.INSTALMENT || type == PaymentType.SUBSCRIPTION_PAYMENT
}
