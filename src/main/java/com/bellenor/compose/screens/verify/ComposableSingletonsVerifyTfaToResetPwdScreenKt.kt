/*
 * Keeps one composable lambda in an object property, so it is created once when the object loads
 * and every reference shares that instance, which renders VerifyTfaToResetPwdScreen with fixed
 * inputs.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.auth.PhoneNumber

object ComposableSingletonsVerifyTfaToResetPwdScreenKt {

    // Preview content: sample phone numbers and no-op callbacks.
    internal val `lambda-1559509912`: @Composable () -> Unit = {
        val phoneNumber = PhoneNumber("+1234567890")
        VerifyTfaToResetPwdScreen(
            maskedPhoneNumber = phoneNumber,
            email = null,
            requestCodePhoneNumber = "+1234567891",
            onContinue = { _ -> },
            onBack = {}
        )
    }
}
