/*
 * Lets the user edit a profile's first and last name and save them through EditProfileViewModel.
 * The screen keeps the two names and an error flag as MutableState objects, seeded from the
 * model's profile. It hands the same instances to the body, which edits them, and to the floating
 * save button, which reads them. On save, a name pair rejected by NameUtils sets the error flag,
 * which the body shows as a dialog. Otherwise the model updates the name, followed by a checkmark
 * toast and onSaved, or by an error toast on failure.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.EditProfileViewModel

@Composable
fun ChangeProfileNameScreen(
    model: EditProfileViewModel = viewModel(),
    onSaved: () -> Unit = {},
    onBack: () -> Unit
) {
    // Local state for names, initialized from the ViewModel profile
    val profile by model.profile.collectAsState()
    // remember runs its initializer only on first composition, so a profile value that arrives
    // later does not overwrite these fields; a null profile or null name gives an empty string.
    val firstName = remember { mutableStateOf(profile?.firstName ?: "") }
    val lastName = remember { mutableStateOf(profile?.lastName ?: "") }
    val showError = remember { mutableStateOf(false) }
    // Wrapping onSaved lets the save click call the latest callback from the caller, even though
    // the click lambda was created in an earlier composition.
    val currentOnSaved = rememberUpdatedState(onSaved)

    // The scaffold's progress callback goes only to the save button; the content lambda ignores
    // its parameter.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_name),
                navigationIcon = onBack
            )
        },
        floatingActionButton = { progress ->
            floatingSaveButtonContent(model, currentOnSaved, firstName, lastName, showError, progress)
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = { _ ->
            bodyContent(firstName, lastName, showError)
        },
    )
}

@Composable
private fun floatingSaveButtonContent(
    model: EditProfileViewModel,
    currentOnSaved: State<() -> Unit>,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    showError: MutableState<Boolean>,
    progress: StartStopCallback
) {
    // Both names must be non-empty to enable saving, and whitespace counts: " " with "Ann" enables
    // the button, while "Ann" with "" keeps it disabled.
    val canSave = firstName.value.isNotEmpty() && lastName.value.isNotEmpty()
    CommonExtendedFloatingButton(
        stringResource(R.string.general_action_save),
        enabled = canSave,
        onClick = {
            if (canSave) {
                // Validation runs only on click, not while typing; a rejected pair sets showError,
                // which makes bodyContent show the dialog, and nothing is sent to the model.
                if (NameUtils.isInvalidUserName(firstName.value, lastName.value)) {
                    showError.value = true
                } else {
                    // The names are passed together with the progress callback from
                    // ProgressScaffold; onSuccess shows the checkmark toast and then runs the
                    // caller's onSaved, while onFailure passes the error to an error toast.
                    model.updateProfileName(firstName.value, lastName.value, progress)
                        .onSuccess {
                            ToastHelper.toastCheckmark()
                            currentOnSaved.value.invoke()
                        }
                        .onFailure { ToastHelper.toastError(it) }
                }
            }
        })
}

/**
 * Defined as top-level lambdas, so each text field gets the same label instance on every
 * recomposition.
 */
private val firstNameLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.general_first_name))
}

private val lastNameLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.general_last_name))
}

/**
 * Draws the two name fields and, while showError is true, the invalid-name dialog; it only reads
 * and writes the states it is given.
 */
@Composable
private fun bodyContent(
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    showError: MutableState<Boolean>
) {
    val onBackground = MaterialTheme.colorScheme.onBackground
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BellenorTextField(
            value = firstName.value,
            // Input longer than 255 characters is ignored
            onValueChange = { if (it.length <= 255) firstName.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/first_name_editor"),
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = onBackground),
            label = firstNameLabel,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            singleLine = true
        )
        // Uses the same length cap as the first name: a 300-character paste is dropped whole
        // rather than cut to 255, leaving the previous value. Unlike the first field, it sets no
        // IME action.
        BellenorTextField(
            value = lastName.value,
            onValueChange = { if (it.length <= 255) lastName.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/last_name_editor"),
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = onBackground),
            label = lastNameLabel,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words
            ),
            singleLine = true
        )
    }

    if (showError.value) {
        // The number and the character string are passed as format arguments to the description
        // resource. Both confirm and dismiss clear showError, which removes the dialog on the next
        // recomposition.
        CommonDialog(
            title = stringResource(R.string.error_invalid_name_title),
            message = stringResource(
                R.string.error_invalid_name_description,
                50,
                "/\\.:+%"
            ),
            confirmText = stringResource(R.string.general_ok),
            onConfirm = { showError.value = false },
            onDismissRequest = { showError.value = false }
        )
    }
}

/**
 * Feeds bodyContent empty local states, so the preview needs no ViewModel and shows neither the
 * top bar nor the save button.
 */
@Composable
private fun previewBody() {
    val fakeFirstName = remember { mutableStateOf("") }
    val fakeLastName = remember { mutableStateOf("") }
    val fakeShowError = remember { mutableStateOf(false) }

        bodyContent(
            firstName = fakeFirstName,
            lastName = fakeLastName,
            showError = fakeShowError
        )

}

@Preview(showBackground = true)
@Composable
private fun PreviewChangeProfileNameScreen() {
    BellenorTheme {
        previewBody()
    }
}
