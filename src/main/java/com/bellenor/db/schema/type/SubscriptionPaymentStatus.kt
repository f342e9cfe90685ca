/*
 * Holds a single state, and parsing yields FULFILLED only for that exact name.
 */
package com.bellenor.db.schema.type

enum class SubscriptionPaymentStatus {
    FULFILLED;

    companion object {
        fun fromProtocolString(value: String?): SubscriptionPaymentStatus? {
            // Anything else, including null or empty input, returns null.
            return if (value.isNullOrEmpty()) null else try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
