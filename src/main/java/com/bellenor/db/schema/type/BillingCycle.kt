/*
 * Converts billing cycles to and from their exact enum names, and returns null for null, empty or
 * unrecognised input.
 */
package com.bellenor.db.schema.type

enum class BillingCycle {
    MONTHLY, QUARTERLY, HALF_YEARLY, YEARLY;

    fun toProtocolString(): String {
        return name
    }

    companion object {
        @JvmStatic
        fun fromProtocolString(value: String?): BillingCycle? {
            if (value.isNullOrEmpty()) return null
            return try {
                // The match is case-sensitive, so "monthly" yields null.
                BillingCycle.valueOf(value)
            } catch (ex: IllegalArgumentException) {
                null
            }
        }
    }
}
