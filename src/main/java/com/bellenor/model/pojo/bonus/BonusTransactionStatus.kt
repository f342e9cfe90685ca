/*
 * Maps a status string onto one of six transaction states, ignoring case; parse is the only entry
 * point and always returns a value.
 */
package com.bellenor.model.pojo.bonus

enum class BonusTransactionStatus {
    CONFIRMED, PENDING_CONFIRMATION,
    PENDING_DISTRIBUTION,
    PERIOD_PENDING, PERIOD_PAID, PERIOD_ROLLED_OVER;

    companion object {
        @JvmStatic
        fun parse(status: String?): BonusTransactionStatus {
            if (!status.isNullOrEmpty()) {
                when (status.lowercase()) {
                    "pending_confirmation" -> return PENDING_CONFIRMATION
                    "pending_distribution" -> return PENDING_DISTRIBUTION
                    "pending" -> return PERIOD_PENDING
                    "paid" -> return PERIOD_PAID
                    "rolled_over" -> return PERIOD_ROLLED_OVER
                }
            }
            // Null, empty or unmatched strings, including "confirmed" itself, fall through to
            // CONFIRMED; for example "PAID" lowercases to "paid" and yields PERIOD_PAID.
            return CONFIRMED
        }
    }
}
