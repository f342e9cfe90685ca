/*
 * Renders VerifyToRegisterScreen with an OnboardingViewModel from viewModel(), a fixed
 * PhoneNumber, the JOIN_GROUP entrance, and callbacks that do nothing.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.vm.OnboardingViewModel

@Composable
internal fun verifyToRegisterPreview() {
    val viewModel = viewModel<OnboardingViewModel>()
    val phoneNumber = PhoneNumber("+1234567890")
    val result = OnBoardingEntrance.JOIN_GROUP
    // onContactSupport takes three values, which this call ignores, and the trailing lambda fills
    // the screen's final parameter.
    VerifyToRegisterScreen(
        viewModel,
        phoneNumber,
        null,
        redirectUrl = result,
        skipVerify = {},
        onContactSupport = { _, _, _ -> },
        onVerified = {},
    ) {}
}
