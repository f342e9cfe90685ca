/*
 * Converts an API payment receipt into the domain PaymentReceipt, renaming fields and wrapping raw
 * values in ID, Amount and Quantity. Empty behalf-of membership, behalf-of profile and payout
 * method strings become null rather than empty IDs. A missing fee gives a null handling fee; a
 * present one goes through toLong first. The timestamp is parsed as an instant and shown in the
 * current system time zone, and Instant.parse throws on text it cannot read.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.network.model.payment.ApiPaymentReceipt
import com.bellenor.sdk.domain.model.Amount
import com.bellenor.sdk.domain.model.ID
import com.bellenor.sdk.domain.model.PaymentReceipt
import com.bellenor.sdk.domain.model.Quantity
import com.bellenor.sdk.util.SystemUtil

import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime

/**
 * Maps an API payment receipt to a domain payment receipt.
 */
fun ApiPaymentReceipt.toDomain(): PaymentReceipt = PaymentReceipt(
    itemId = ID(id),
    simpleId = simpleId,
    payoutProvider = payoutProvider,
    currency = currency,
    status = status,
    statementDescription = statementDescription,
    paymentDescription = name,
    paymentHeadline = group,
    customerName = payerName,
    customerEmail = payerEmail,
    customerPhoneNumber = payerPhoneNumber,
    payeeName = recipientName,
    payeeEmail = recipientEmail,
    payeePhoneNumber = recipientPhoneNumber,
    payeeClubName = recipientClubName,
    behalfOfName = behalfOfName,
    behalfOfMembershipId = if (behalfOfMembershipId.isEmpty()) null else ID(behalfOfMembershipId),
    behalfOfProfileId = if (behalfOfProfileId.isEmpty()) null else ID(behalfOfProfileId),
    payoutMethodId = if (payoutMethod.isEmpty()) null else ID(payoutMethod),
    payoutMethodName = payoutMethodName,
    paymentMethod = paymentSource,
    totalIncVatAmount = Amount(total),
    handlingFee = fee?.toLong()?.let { Amount(it) },
    timestamp = Instant.parse(timestamp).toLocalDateTime(SystemUtil.currentTimeZone()),
    instalmentIndex = instalmentNumber,
    instalmentsTotalCount = numInstalments,
    items = items?.map {
        // Each API item maps to one domain item in the same order, and a null item list stays
        // null.
        PaymentReceipt.Item(
            name = it.description,
            category = it.category,
            amount = Amount(it.amount),
            quantity = Quantity(it.quantity)
        )
    }
)
