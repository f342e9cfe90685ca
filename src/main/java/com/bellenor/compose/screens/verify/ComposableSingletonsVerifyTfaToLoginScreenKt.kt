/*
 * Renders VerifyTfaToLoginScreen with a fixed PhoneNumber, no email, and callbacks that do
 * nothing; this call passes no view model.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.auth.PhoneNumber

@Composable
internal fun verifyTfaToLoginPreview() {
    val phoneNumber = PhoneNumber("+1234567890")
    VerifyTfaToLoginScreen(
        phoneNumber = phoneNumber,
        email = null,
        redirectUrl = "+1234567891",
        onContactSupport = {},
        onTfaVerified = {},
        onBack = {},
    )
}
