/*
 * Holds payout account form input, made Parcelable by @Parcelize, and turns it into either a
 * change or a new-account request. In both conversions, isBusiness picks the business or the
 * personal variant, and only the business variants carry extraOwners.
 */
package com.bellenor.sdk.ui.model

import android.os.Parcelable
import com.bellenor.sdk.domain.model.payout.BusinessPayoutAccountChange
import com.bellenor.sdk.domain.model.payout.BusinessPayoutAccountRequest
import com.bellenor.sdk.domain.model.payout.PayoutAccountChange
import com.bellenor.sdk.domain.model.payout.PayoutAccountRequest
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.domain.model.payout.PersonalPayoutAccountChange
import com.bellenor.sdk.domain.model.payout.PersonalPayoutAccountRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiEditingPayoutAccount(
    val accountName: String? = null,
    val payoutSchedule: PayoutSchedule? = null,
    val countryCode: String? = null,
    val isBusiness: Boolean = false,
    val fields: Map<String, String> = emptyMap(),
    val extraOwners: List<Map<String, String>> = emptyList()
) : Parcelable {
    /**
     * Builds a partial update. Empty fields or extraOwners are sent as null, and payoutSchedule
     * and countryCode are left out.
     */
    fun toChange(): PayoutAccountChange {
        return if (isBusiness) {
            BusinessPayoutAccountChange(
                accountName,
                fields.ifEmpty { null },
                extraOwners.ifEmpty { null }
            )
        } else {
            PersonalPayoutAccountChange(
                accountName,
                fields.ifEmpty { null }
            )
        }
    }

    /**
     * Builds a full request. A null name or country becomes an empty string and a null schedule
     * becomes MONTHLY, while empty collections pass through unchanged.
     */
    fun toRequest(): PayoutAccountRequest {
        return if (isBusiness) {
            BusinessPayoutAccountRequest(
                accountName.orEmpty(),
                payoutSchedule ?: PayoutSchedule.MONTHLY,
                countryCode.orEmpty(),
                fields,
                extraOwners
            )
        } else {
            PersonalPayoutAccountRequest(
                accountName.orEmpty(),
                payoutSchedule ?: PayoutSchedule.MONTHLY,
                countryCode.orEmpty(),
                fields
            )
        }
    }
}
