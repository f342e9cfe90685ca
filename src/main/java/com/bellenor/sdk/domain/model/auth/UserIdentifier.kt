/*
 * Sealed base for serializable, parcelable user identifiers; create trims its input and returns a
 * PhoneNumber or Email, rejecting other input.
 */
package com.bellenor.sdk.domain.model.auth

import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.util.Patterns
import kotlinx.serialization.Serializable

@Serializable
sealed class UserIdentifier : Parcelable {
    abstract val value: String

    companion object {
        // Phone numbers are checked before e-mail addresses
        fun create(value: String): UserIdentifier = value.trim().let {
            when {
                // Whitespace-only input such as "   " trims to empty and is rejected here.
                it.isEmpty() -> throw IllegalArgumentException("Invalid user identifier")
                PhoneNumberUtils.isGlobalPhoneNumber(it) -> PhoneNumber(it)
                // Any trimmed value that matches neither check throws the same exception.
                Patterns.EMAIL_ADDRESS.matcher(it).matches() -> Email(it)
                else -> throw IllegalArgumentException("Invalid user identifier")
            }
        }
    }
}
