/*
 * Renders VerifyTfaToRegisterScreen with a fixed PhoneNumber, no email, the JOIN_GROUP onboarding
 * entrance, and callbacks that do nothing; this call passes no view model.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.runtime.Composable
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.sdk.domain.model.auth.PhoneNumber

@Composable
internal fun verifyTfaToRegisterPreview() {
    val phoneNumber = PhoneNumber("+1234567890")
    VerifyTfaToRegisterScreen(
        phoneNumber = phoneNumber,
        email = null,
        redirectUrl = "+1234567891",
        entrance = OnBoardingEntrance.JOIN_GROUP,
        onContactSupport = {},
        onTfaVerified = {},
    )
}
