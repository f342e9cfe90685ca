/*
 * Parcelable bank card; isVerifySuccess judges the status string, not the verified flag.
 */
package com.bellenor.model.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BankCard(
    val id: String?,
    val name: String,
    val status: String,
    val type: String?,
    val verified: Boolean
) : Parcelable {

    // Statuses declared up to ALREADY_VERIFIED count as success; unknown statuses do not.
    val isVerifySuccess: Boolean
        get() = try {
            // valueOf is case-sensitive: "VERIFIED" gives ordinal 1 ≤ 2, so true; "INVALID_NUMBER"
            // gives 4, so false; "verified" throws and is caught as false.
            Status.valueOf(status).ordinal <= Status.ALREADY_VERIFIED.ordinal
        } catch (e: Exception) {
            false
        }

    /**
     * Reordering these constants changes which statuses count as success.
     */
    enum class Status {

        NEW,

        VERIFIED,

        ALREADY_VERIFIED,
        CARD_ALREADY_REGISTERED,
        INVALID_NUMBER
    }
}
