/*
 * Lets a user request an export of a club's payouts to an email address. The composable gets a
 * PrivatePayoutAccountViewModel for one club and fills the email field once from the signed-in
 * session. The export button is enabled only for a well-formed address. Tapping it passes the
 * address and the scaffold's callback to the view model. On success the address is stored in
 * savedName, which opens a confirmation dialog; on failure an error toast is shown.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel
import com.bellenor.bellenor.R
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper

@Composable
fun ExportPayoutsScreen(
    clubId: String,
    viewModel: PrivatePayoutAccountViewModel = run {
        // Keyed by id so every account gets its own view model instance
        val canonicalName = requireNotNull(PrivatePayoutAccountViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // checkNotNull throws IllegalStateException with this message when no store owner is
        // present in composition, so the screen must be hosted where one is provided.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The key joins the class name and clubId. For clubId "42" it is
        // "com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel:42", so another club
        // gets a separate instance from the same store.
        viewModel(
            modelClass = PrivatePayoutAccountViewModel::class,
            viewModelStoreOwner = owner,
            key = "$canonicalName:$clubId",
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because the factory ignores modelClass and always builds
                // PrivatePayoutAccountViewModel. That matches only because viewModel asks for that
                // class.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PrivatePayoutAccountViewModel(clubId) as T
            },
        )
    },
    onBackClick: () -> Unit = {},
) {
    // A non-null, non-empty value means an export succeeded for that address, and it is what shows
    // the confirmation dialog below.
    var savedName by remember { mutableStateOf<String?>(null) }
    var typedEmail by remember { mutableStateOf("") }

    // The Unit key runs this once per entry into composition, so recomposition does not overwrite
    // what the user has typed.
    LaunchedEffect(Unit) {
        // A null or empty session email leaves the field blank.
        if (!Me.email.isNullOrEmpty()) {
            typedEmail = Me.email.orEmpty()
        }
    }

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.payout_account_export_payments_navigation_title),
                navigationIcon = onBackClick,
            )
        },
        floatingActionButton = { callback ->
            val validEmail = typedEmail.isNotEmpty() && StringUtils.isEmailAddress(typedEmail)
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_action_export),
                enabled = validEmail,
                onClick = {
                    if (validEmail) {
                        // The button is enabled only when validEmail is true, and the check is
                        // repeated here. The result's onSuccess and onFailure branches choose
                        // between the dialog and an error toast.
                        viewModel.exportPayouts(typedEmail, callback)
                            .onSuccess {
                                // The address is captured when the export succeeds, so the dialog
                                // shows the address that was sent even if the field changes later.
                                savedName = typedEmail
                            }
                            .onFailure { e -> ToastHelper.toastError(e) }
                    }
                },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { _ ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.payout_account_export_payments_description),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(Dimensions.c16),
            )
            BellenorTextField(
                value = typedEmail,
                onValueChange = { typedEmail = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/email_editor"),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                ),
                label = { Text(stringResource(R.string.general_email)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
        }
        // Dismissing only clears savedName and keeps the user on this screen. Confirming clears it
        // and also leaves through onBackClick.
        if (!savedName.isNullOrEmpty()) {
            CommonDialog(
                title = stringResource(R.string.payout_account_export_initiated_title),
                message = stringResource(
                    R.string.payout_account_export_initiated_description, savedName ?: "",
                ),
                confirmText = stringResource(R.string.general_ok),
                onConfirm = {
                    savedName = null
                    onBackClick()
                },
                onDismissRequest = { savedName = null },
            )
        }
    }
}

/**
 * IDE preview in the app theme. No view model is passed, so the default parameter builds one
 * through the keyed factory.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme { ExportPayoutsScreen(clubId = "") }
}
