/*
 * Holds one person asked to confirm a match, with role, status, a resend flag and contact fields
 * defaulting to empty strings, so only id, role and status are required.
 */
package com.bellenor.sdk.domain.model.bellenor.match

import android.os.Parcelable
import com.bellenor.sdk.util.NameUtil
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MatchConfirmationRecipient(
    val id: String,
    val role: Role,
    val confirmationStatus: ConfirmationStatus,
    val mustResend: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val emailAddress: String = "",
    val phoneNumber: String = "",
) : Parcelable {

    /**
     * Yields an empty string when NameUtil.concatName returns null.
     */
    val displayName: String
        get() = NameUtil.concatName(firstName, lastName) ?: ""

    enum class Role {
        OPPONENT_COACH,
        REFEREE,
        OTHER,
    }

    enum class ConfirmationStatus {
        CONFIRMED,
        DECLINED,
        PENDING,
    }
}
