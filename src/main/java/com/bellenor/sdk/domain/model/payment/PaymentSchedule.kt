/*
 * Enumerates the four schedules a payment can use, from one-time to subscription.
 */
package com.bellenor.sdk.domain.model.payment

enum class PaymentSchedule {
    ONE_TIME, INSTALMENT, FLEXIBLE, SUBSCRIPTION
}
