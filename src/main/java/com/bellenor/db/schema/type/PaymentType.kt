/*
 * Names three payment kinds and parses their exact upper-case names, returning null rather than
 * throwing on bad input.
 */
package com.bellenor.db.schema.type

enum class PaymentType {
    SUBSCRIPTION,
    INSTALMENT,
    SUBSCRIPTION_PAYMENT;

    companion object {
        fun fromProtocolString(value: String?): PaymentType? {
            // Matching is case-sensitive, so "subscription", null or empty all yield null.
            return if (value.isNullOrEmpty()) null else try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
