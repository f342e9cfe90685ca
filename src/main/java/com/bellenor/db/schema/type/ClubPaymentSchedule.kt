/*
 * Converts payment schedules to and from their exact enum names, and returns null for null, empty
 * or unrecognised input.
 */
package com.bellenor.db.schema.type

enum class ClubPaymentSchedule {
    ONE_TIME, INSTALMENT, FLEXIBLE, SUBSCRIPTION;

    fun toProtocolString() = name

    companion object {
        @JvmStatic
        fun fromProtocolString(value: String?): ClubPaymentSchedule? {
            if (value.isNullOrEmpty()) return null
            return try {
                // The match is case-sensitive, so "instalment" yields null.
                ClubPaymentSchedule.valueOf(value)
            } catch (ex: IllegalArgumentException) {
                null
            }
        }
    }
}
