/*
 * Holds a registration outcome and picks its identifier from either the phone number or the e-mail
 * field.
 */
package com.bellenor.sdk.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationResponse(
    val method: RegistrationMethod,
    val phoneNumber: String,
    val email: String,
    val verificationToken: Token?
) : Parcelable {
    /**
     * The when has no else branch, so it must cover every RegistrationMethod value; the unused
     * field is ignored.
     */
    val identifier
        get() = when (method) {
            RegistrationMethod.PHONE -> PhoneNumber(phoneNumber)
            RegistrationMethod.EMAIL -> Email(email)
        }
}
