/*
 * Holds a payment receipt and its line items, decoded from serialized data with
 * kotlinx.serialization; only id and timestamp have no default, so decoding requires both.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

/**
 * Absent strings become empty and counts zero, but fee and items default to null, so a missing fee
 * stays distinct from a zero fee.
 */
@Serializable
internal data class ApiPaymentReceipt(
    val id: String,
    val simpleId: String = "",
    val payoutProvider: String = "",
    val currency: String = "",
    val status: String = "",
    val statementDescription: String = "",
    val name: String = "",
    val group: String = "",
    val payerName: String = "",
    val payerEmail: String = "",
    val payerPhoneNumber: String = "",
    val recipientName: String = "",
    val recipientEmail: String = "",
    val recipientPhoneNumber: String = "",
    val recipientClubName: String = "",
    val behalfOfName: String = "",
    val behalfOfMembershipId: String = "",
    val behalfOfProfileId: String = "",
    val payoutMethod: String = "",
    val payoutMethodName: String = "",
    val paymentSource: String = "",
    val timestamp: String,
    val total: Long = 0,
    val fee: Long? = null,
    val instalmentNumber: Int = 0,
    val numInstalments: Int = 0,
    val items: List<Item>? = null
) {
    /**
     * Every field has a default, so an empty object decodes to a blank item.
     */
    @Serializable
    data class Item(
        val description: String = "",
        val category: String = "",
        val amount: Long = 0,
        val quantity: Int = 0
    )
}
