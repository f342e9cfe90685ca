/*
 * Compose screen where the user types an email address and saves it to request a verification
 * message through the view model. The typed text is held as local state here. The scaffold
 * supplies a StartStopCallback to the floating button, which passes it on with the address to
 * sendEmailVerification. A success hands the address to the caller, and a failure shows an error
 * toast.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.ManageContactPointViewModel

/**
 * Only onBack is required. When onVerificationSent is omitted, a successful send has no visible
 * effect beyond the view model call.
 */
@Composable
fun AddEmailScreen(
    model: ManageContactPointViewModel = viewModel(),
    onVerificationSent: (String) -> Unit = {},
    onBack: () -> Unit,
) {
    // Starts empty, so the save button is disabled until a well-formed address is typed. Plain
    // remember keeps the text across recompositions only.
    var email by remember {
        mutableStateOf("")
    }
    // The success handler can run after recompositions, so it reads the latest onVerificationSent
    // rather than the lambda captured when the button was clicked.
    val currentOnVerificationSent by rememberUpdatedState(newValue = onVerificationSent)

    ProgressScaffold(
        Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.setting_add_email_title),
                navigationIcon = onBack,
            )
        },
        floatingActionButton = { callback: StartStopCallback ->
            // Saving is only possible for a non-empty, well-formed address
            val enabled = email.isNotEmpty() && StringUtils.isEmailAddress(email)

            CommonExtendedFloatingButton(
                text = stringResource(id = R.string.general_action_save),
                enabled = enabled,
            ) {
                // Re-checks the flag computed for this composition, so a click never sends an
                // empty or malformed address.
                if (enabled) {
                    model.sendEmailVerification(email, callback)
                        .onSuccess {
                            // Passes the address exactly as typed, with no trimming or case
                            // change.
                            currentOnVerificationSent(email)
                        }
                        .onFailure { ToastHelper.toastError(it) }
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { _ ->
        BellenorTextField(
            value = email,
            onValueChange = {
                email = it
            },
            Modifier.fillMaxWidth().padding(Dimensions.c16).testTag("com.bellenor.bellenor:id/email_editor"),
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onBackground,
            ),
            label = { Text(text = "Email") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewAddNewEmailScreen() {
    BellenorTheme {
        // Uses the default viewModel() and a no-op back action.
        AddEmailScreen(onBack = {})
    }
}
