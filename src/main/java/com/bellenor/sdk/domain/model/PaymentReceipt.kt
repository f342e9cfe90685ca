/*
 * Holds one payment receipt as an immutable value: payer, recipient, on-behalf-of details, payout
 * method, totals, instalment position and optional line items. The companion's mock builds a fully
 * populated sample from a single id string, and the nested Item type describes each line on the
 * receipt.
 */
package com.bellenor.sdk.domain.model

import com.bellenor.sdk.util.time.now
import kotlinx.datetime.LocalDateTime

/**
 * Data-class equality and copy cover every property, including the items list. The constructor
 * checks nothing, so instalmentNumber and numInstalments have no enforced range. fee, items and
 * the three optional ids may be null.
 */
data class PaymentReceipt(
    val id: ID,
    val simpleId: String,
    val payoutProvider: String,
    val currency: String,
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
    val behalfOfMembershipId: ID?,
    val behalfOfProfileId: ID?,
    val payoutMethodId: ID?,
    val payoutMethodName: String,
    val paymentSource: String,
    val total: Amount,
    val fee: Amount?,
    val dateTime: LocalDateTime,
    val instalmentNumber: Int,
    val numInstalments: Int,
    val items: List<Item>?,
) {
    companion object {
        /**
         * The id is put into several text fields, so mock("7") gives simpleId "R7" and groupName
         * "Group 7". dateTime comes from the imported now(), so two calls with the same id may not
         * be equal.
         */
        fun mock(id: String): PaymentReceipt {
            // The two generated items each carry Amount(5000) at Quantity(1), which adds up to the
            // Amount(10000) total. The fee of Amount(300) is stored separately.
            return PaymentReceipt(
                id = ID(id),
                simpleId = "R$id",
                payoutProvider = "stripe",
                currency = "NOK",
                status = "succeeded",
                statement = "Shop*Event",
                name = "Event $id with a very very very long name",
                groupName = "Group $id",
                payerName = "Payer $id",
                payerEmail = "payer@mail.example",
                payerPhoneNumber = "+4712345678",
                recipientName = "Recipient $id",
                recipientEmail = "recipient@mail.example",
                recipientPhoneNumber = "+4798765432",
                recipientClubName = "Club $id",
                behalfOfName = "On behalf of $id",
                behalfOfMembershipId = null,
                behalfOfProfileId = null,
                payoutMethodId = null,
                payoutMethodName = "Bank ****1234",
                paymentSource = "card",
                total = Amount(10000),
                fee = Amount(300),
                dateTime = LocalDateTime.now(),
                instalmentNumber = 1,
                numInstalments = 1,
                items = List(2) { index ->
                    Item(
                        description = "Item ${index + 1} with a very very very very long description",
                        category = "category${index + 1}",
                        amount = Amount(5000),
                        quantity = Quantity(1)
                    )
                }
            )
        }
    }
    /**
     * Amount and quantity are kept apart, and nothing in this type multiplies them into a line
     * total.
     */
    data class Item(
        val description: String,
        val category: String,
        val amount: Amount,
        val quantity: Quantity,
    )
}
