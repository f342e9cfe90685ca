/*
 * Names three subscription states, parsed from their exact enum names.
 */
package com.bellenor.db.schema.type

enum class SubscriptionStatus {
    ACTIVE,
    DONE,
    DUE;

    companion object {
        fun fromProtocolString(value: String?): SubscriptionStatus? {
            // valueOf throws IllegalArgumentException on unknown names, and catching it turns
            // "Active" or "PAUSED" into null.
            return if (value.isNullOrEmpty()) null else try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
