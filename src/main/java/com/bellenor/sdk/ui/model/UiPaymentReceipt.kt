/*
 * Rows of a payment receipt list: a header row for a point in time, and an item row that wraps one
 * receipt.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.util.SystemUtil
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime

sealed class UiPaymentReceipt {
    class Header(
        val timestamp: Instant,
        val dateTime: LocalDateTime = timestamp.toLocalDateTime(SystemUtil.currentTimeZone()),
    ) : UiPaymentReceipt()

    class Item(val receipt: PaymentReceipt) : UiPaymentReceipt()
}
