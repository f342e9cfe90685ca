/*
 * Parcelable verifier name and initiation URL; isTink and isVipps test for an exact match with the
 * matching VerifierType text.
 */
package com.bellenor.model.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BankAccountVerifier(
    val verifier: String,
    val initiationUrl: String
) : Parcelable {
    val isTink get() = verifier == VerifierType.TINK.toString()

    val isVipps get() = verifier == VerifierType.VIPPS.toString()
}
