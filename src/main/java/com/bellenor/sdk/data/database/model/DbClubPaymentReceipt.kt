/*
 * Room entity holding one payment receipt row tied to a club payment, keyed by receipt id together
 * with its parent postId.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.payment.PaymentItem

/**
 * Because the key is the id and postId pair, the same receipt id may appear once per post. Cascade
 * delete removes receipts when their DbClubPayment row goes, and the postId index serves that
 * foreign key lookup.
 */
@Entity(
    primaryKeys = ["id", "postId"],
    foreignKeys = [
        ForeignKey(entity = DbClubPayment::class, parentColumns = ["postId"], childColumns = ["postId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("postId")],
)
/**
 * Room can persist items only through a registered type converter for List<PaymentItem>.
 */
data class DbClubPaymentReceipt(
    val id: String,
    val postId: String,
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
    val items: List<PaymentItem>? = null,
)
