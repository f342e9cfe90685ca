package com.bellenor.sdk.domain.model.payment

import com.bellenor.sdk.util.time.toLocalDate
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable

/**
 * A stored payment account with its card's last digits, brand and expiry month/year.
 */
@Serializable
public data class PaymentAccount(
    val id: String,
    val lastDigits: String,
    val brand: String,
    val expMonth: Int,
    val expYear: Int,
) {
    /** Last digits prefixed with `"**"`, unless empty or already starting with `"*"`. */
    public val displayLastDigits: String?
        get() = if (lastDigits.isEmpty() || lastDigits.startsWith("*")) lastDigits else "**$lastDigits"

    /** Whether the card is already past its expiry as of [Clock.System.now]. */
    public val isExpired: Boolean
        get() {
            val today = Clock.System.now().toLocalDate()
            // Year decides unless equal; then the card stays valid through its whole expiry month,
            // e.g. expMonth 3 of the current year counts as expired only from April.
            return when {
                expYear < today.year -> true
                expYear > today.year -> false
                else -> expMonth < today.monthNumber
            }
        }
}
