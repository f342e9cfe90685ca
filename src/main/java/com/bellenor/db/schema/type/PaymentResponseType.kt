/*
 * Lists the three answer states a payment request can hold.
 */
package com.bellenor.db.schema.type

enum class PaymentResponseType {
    UNANSWERED,
    PAID,
    DECLINED
}
