/*
 * Small composables used around the base verify-code screen: a label that reads its text from a
 * string resource, a header that draws TfaVerifyCodeHeader with a fixed number, two content slots
 * that draw nothing, and a function that builds BaseVerifyCodeScreen from these pieces.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.bellenor.R
import com.bellenor.vm.VerifyPhoneViewModel
import com.bellenor.vm.validate.BaseValidateCodeViewModel

@Composable
internal fun placeholderText() {
    Text(text = stringResource(R.string.enter_code_placeholder))
}

@Composable
private fun tfaVerifyCodeHeader() {
    TfaVerifyCodeHeader("+1234567890", false)
}

@Composable
internal fun emptyTfaContent() {
    // Intentionally empty.
}

@Composable
internal fun emptyContent() {
    // Intentionally empty.
}

@Composable
internal fun baseVerifyCodePreview() {
    // viewModel() keeps one VerifyPhoneViewModel per ViewModelStoreOwner across recompositions,
    // and it is held as BaseValidateCodeViewModel<Unit> because BaseVerifyCodeScreen takes that
    // type.
    val viewModel: BaseValidateCodeViewModel<Unit> = viewModel<VerifyPhoneViewModel>()
    val phoneNumber = PhoneNumber("+1234567890")
    // contentBeforeCodeInput receives the header composable, onVerifyBySms is null, and every
    // other callback does nothing.
    BaseVerifyCodeScreen(
        baseVerifyCodeViewModel = viewModel,
        phoneNumber = phoneNumber,
        onVerifyBySms = null,
        contentBeforeCodeInput = {
            tfaVerifyCodeHeader()
        },
        onChangeNumber = {},
        onCodeVerified = {},
    )
}
