/*
 * Names five instalment states, parsed from their exact enum names.
 */
package com.bellenor.db.schema.type

enum class SubscriptionInstalmentStatus {
    SCHEDULED,
    PAID,
    EXEMPT,
    FAILED,
    CANCELLED;

    companion object {
        fun fromProtocolString(value: String?): SubscriptionInstalmentStatus? {
            // Returns null for null, empty or unrecognised text instead of throwing, so a
            // lower-case "paid" yields null.
            return if (value.isNullOrEmpty()) null else try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
