/*
 * Previews SignupGroupFlowEditChildContactContent with sample phone and email text. Each callback
 * is a no-op passed by reference, and the content is shown in every theme that PreviewMultiTheme
 * covers.
 */
package com.bellenor.compose.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bellenor.bellenor.R

private fun onPhoneChanged(value: String) = Unit

private fun onEmailChanged(value: String) = Unit

private fun onSaveClickedNoOp() = Unit

private fun onSkipNoOp() = Unit

private fun onBackPressedNoOp() = Unit

@PreviewMultiTheme
@Composable
private fun PreviewContent() {
    SignupGroupFlowEditChildContactContent(
        phoneText = "5551234",
        emailText = "kid@example.com",
        childPhoneLabel = null,
        childEmailLabel = null,
        onPhoneTextChanged = ::onPhoneChanged,
        onEmailTextChanged = ::onEmailChanged,
        onSaveClicked = ::onSaveClickedNoOp,
        onSkip = ::onSkipNoOp,
        onBackPressed = ::onBackPressedNoOp,
    )
}
