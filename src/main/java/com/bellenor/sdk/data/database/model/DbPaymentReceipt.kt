/*
 * Stores one payment receipt as a flat Room row keyed by id, with the timestamp and the total and
 * fee amounts held as Long values and other details as plain strings.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.payment.PaymentItem

/**
 * With no tableName given, Room names the table after the class. The items list can only be
 * persisted through a registered type converter. Fee, instalmentNumber and items default to null
 * and numInstalments to 0, so callers may omit them.
 */
@Entity
data class DbPaymentReceipt(
    @PrimaryKey
    val id: String,
    val simpleId: String,
    val payoutProvider: String,
    val currency: String,
    val countryCode: String,
    val status: String,
    val statement: String,
    val name: String,
    val groupName: String,
    val payerName: String,
    val payerEmail: String,
    val payerPhoneNumber: String,
    val recipientName: String,
    val recipientEmail: String,
    val recipientPhoneNumber: String,
    val recipientClubName: String,
    val behalfOfName: String,
    val behalfOfMembershipId: String?,
    val behalfOfProfileId: String?,
    val payoutMethodId: String?,
    val payoutMethodName: String,
    val paymentSource: String,
    val timestamp: Long,
    val total: Long,
    val fee: Long? = null,
    val numInstalments: Int = 0,
    val instalmentNumber: Int? = null,
    val items: List<PaymentItem>? = null
)
