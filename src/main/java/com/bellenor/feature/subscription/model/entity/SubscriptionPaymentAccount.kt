/*
 * Holds a saved card's gid, last digits, brand and expiry, serializable through both kotlinx and
 * Java, and derives masked display text and expiry state on demand.
 */
package com.bellenor.feature.subscription.model.entity

import android.text.TextUtils
import androidx.annotation.Keep
import com.bellenor.utils.DateUtils
import com.bellenor.utils.StringUtils
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SubscriptionPaymentAccount (
    var gid: String,
    var lastDigits: String,
    var brand: String,
    var expMonth: Int,
    var expYear: Int
) : java.io.Serializable {

    fun getDisplayedLastDigits(): String? {
        // Empty or already starred values skip the prefix, so "4242" shows as "**4242" but
        // "**4242" stays unchanged.
        return if (TextUtils.isEmpty(lastDigits) || lastDigits.startsWith("*")) {
            StringUtils.notNull(
                lastDigits
            )
        } else {
            "**$lastDigits"
        }
    }

    val isExpired: Boolean
        get() {
            return DateUtils.hasMonthPassed(expYear, expMonth)
        }
}
