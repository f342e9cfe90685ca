/*
 * Lists the flows a verification code can serve, marked Serializable so kotlinx-serialization can
 * encode it.
 */
package com.bellenor.compose.components.verifycode

import kotlinx.serialization.Serializable

@Serializable
enum class VerificationType {

    BIND_PHONE,
    VERIFY_EMAIL,
    VERIFY_PHONE_FOR_REGISTER,
    RESET_PASSWORD_PHONE,
    RESET_PASSWORD_EMAIL,
    TFA_REGISTER,
    TFA_LOGIN,
    TFA_RESET_PASSWORD,
    TFA_DISABLE,
    TFA_ENABLE
    ;

    /**
     * True only for the five TFA_ entries and false for the other five.
     */
    fun isTfa(): Boolean {
        return when (this) {
            TFA_REGISTER,
            TFA_LOGIN,
            TFA_RESET_PASSWORD,
            TFA_DISABLE,
            TFA_ENABLE -> true
            else -> false
        }
    }
}
