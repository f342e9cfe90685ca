/*
 * Lists the verification flows as a serializable enum and reports which of them are two-factor
 * steps.
 */
package com.bellenor.compose.components.alert

import kotlinx.serialization.Serializable

@Serializable
enum class VerificationType {
    VERIFY_PHONE, VERIFY_EMAIL, VERIFY_PHONE_FOR_REGISTER, RESET_PASSWORD_PHONE, RESET_PASSWORD_EMAIL, TFA_REGISTER, TFA_LOGIN, TFA_RESET_PASSWORD, TFA_DISABLE, TFA_ENABLE;

    /**
     * Returns true only for the five TFA_ constants; the phone, email and reset-password flows
     * give false.
     */
    fun isTfa(): Boolean {
        return when (this) {
            TFA_REGISTER, TFA_LOGIN, TFA_RESET_PASSWORD, TFA_DISABLE, TFA_ENABLE -> true
            else -> false
        }
    }
}
