/*
 * Renders VerifyPhoneNumberScreen with a VerifyPhoneViewModel from viewModel(), a fixed
 * PhoneNumber, no country code, and callbacks that do nothing.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.vm.VerifyPhoneViewModel

@Composable
internal fun verifyPhoneNumberPreview() {
    val viewModel = viewModel<VerifyPhoneViewModel>()
    val phoneNumber = PhoneNumber("+1234567890")
    VerifyPhoneNumberScreen(
        viewModel = viewModel,
        phoneNumber = phoneNumber,
        countryCode = null,
        onContactSupport = {},
        onPhoneEntered = {},
    )
}
