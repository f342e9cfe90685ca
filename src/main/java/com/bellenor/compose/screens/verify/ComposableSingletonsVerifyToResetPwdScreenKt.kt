/*
 * Renders VerifyToResetPwdScreen with a ResetPasswordViewModel from viewModel(), a fixed
 * PhoneNumber, no email, and callbacks that do nothing.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.vm.ResetPasswordViewModel

@Composable
internal fun verifyToResetPwdPreview() {
    val viewModel = viewModel<ResetPasswordViewModel>()
    val phoneNumber = PhoneNumber("+1234567890")
    // onContactSupport receives three values, and this call ignores all of them.
    VerifyToResetPwdScreen(
        resetPasswordViewModel = viewModel,
        phoneNumber = phoneNumber,
        email = null,
        onContactSupport = { _, _, _ -> },
        onTfaVerified = {},
        onBack = {},
    )
}
