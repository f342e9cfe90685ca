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

/**
 * Internal rather than private, so other files in this module can reuse the label; the preview
 * below passes null labels and does not use it.
 */
@Composable
internal fun PhoneNumberLabel() {
    Text(stringResource(R.string.general_phone_number))
}

@Composable
internal fun EmailLabel() {
    Text(stringResource(R.string.general_email))
}

@PreviewMultiTheme
@Composable
private fun PreviewContent() {
    // Both child labels are null, so this preview renders the fields without PhoneNumberLabel or
    // EmailLabel.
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
