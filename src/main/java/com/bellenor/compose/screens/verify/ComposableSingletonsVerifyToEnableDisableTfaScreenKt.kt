/*
 * Renders VerifyToEnableDisableTfaScreen with a TfaViewModel from viewModel() and callbacks that
 * do nothing.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.vm.TfaViewModel

@Composable
internal fun verifyToEnableDisableTfaPreview() {
    val viewModel: TfaViewModel = viewModel<TfaViewModel>()
    val phoneNumber = PhoneNumber("+1234567890")
    // Every argument except onContactSupport is positional, so their order must match the screen's
    // parameter list, and the trailing lambda fills its last parameter.
    VerifyToEnableDisableTfaScreen(
        viewModel,
        phoneNumber,
        true,
        null,
        "+1234567891",
        onContactSupport = {},
    ) {}
}
