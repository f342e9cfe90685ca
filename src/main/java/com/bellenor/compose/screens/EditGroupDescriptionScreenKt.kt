/*
 * A Compose screen for editing a group's description, capped at 255 characters, and saving it
 * through GroupViewModel. The text starts from the initial description, or from a default string
 * when there is none, and a LaunchedEffect keyed on the text keeps the remaining-character counter
 * below the field up to date. The centered save button trims the text and navigates back straight
 * away when it equals the initial description. Otherwise it calls changeWelcomeMessage with the
 * callback that ProgressScaffold passes to the button slot, then shows a checkmark toast and
 * navigates back on success, or an error toast on failure.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * The same limit guards input in onValueChange and drives the counter, so a 40-character text
 * leaves 215.
 */
private const val MAX_DESCRIPTION_LENGTH = 255

/**
 * Edit a group description.
 *
 * @param onBack the function to be called when navigating back and after a successful save.
 */
@Composable
fun EditGroupDescriptionScreen(
    groupId: String,
    initialDescription: String? = null,
    model: GroupViewModel = viewModelWithKey(groupId) { GroupViewModel(it) },
    onBack: () -> Unit = {},
) {
    // Read here because remember's initializer is not composable, so the default text must come
    // from context.getString rather than stringResource.
    val context = LocalContext.current
    // This can be null, which is why the click handler hides the keyboard with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Falls back to the default text when no description is given
    var inputDescription: String by remember(initialDescription) {
        // Keyed on initialDescription, so a new initial value resets the text, and both null and
        // "" become the default string.
        mutableStateOf(
            initialDescription.orEmpty().ifEmpty {
                context.getString(R.string.group_description_default_text)
            },
        )
    }
    // Seeded once from the starting text, for example 250 for "Hello", and afterwards only updated
    // by the LaunchedEffect below.
    var remainingCount: Int by remember {
        mutableIntStateOf(MAX_DESCRIPTION_LENGTH - inputDescription.length)
    }
    // Keeps the click handler and the success branch calling the latest onBack, even when the
    // caller recomposes with a new lambda.
    val currentOnBack by rememberUpdatedState(onBack)
    // Restarts after each text change and writes the count after composition, so the counter is
    // one recomposition behind the text.
    LaunchedEffect(inputDescription) {
        remainingCount = MAX_DESCRIPTION_LENGTH - inputDescription.length
    }
    // Save is enabled only when the trimmed text is not blank, so whitespace-only input can never
    // be sent.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.group_description_navigation_title),
                navigationIcon = onBack,
            )
        },
        floatingActionButton = { callback ->
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_action_save),
                enabled = inputDescription.trim().isNotBlank(),
                onClick = {
                    keyboardController?.hide()
                    val description = inputDescription.trim()
                    if (description == initialDescription) {
                        // The trimmed text is compared with the untrimmed initial value, so an
                        // initial " hi " with no edits does not match and still goes to
                        // changeWelcomeMessage.
                        currentOnBack()
                        return@CommonExtendedFloatingButton
                    }
                    model
                        .changeWelcomeMessage(description, callback)
                        .onSuccess {
                            // The screen is left only after a successful save.
                            ToastHelper.toastCheckmark()
                            currentOnBack()
                        }.onFailure {
                            // On failure the screen stays open with the edited text intact, so the
                            // user can retry.
                            ToastHelper.toastError(it)
                        }
                },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = { _ ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize(),
            ) {
                // Weighted to fill the column height left after the spacer and counter row.
                TextField(
                    value = inputDescription,
                    onValueChange = {
                        // Input beyond the length limit is ignored
                        if (it.length <= MAX_DESCRIPTION_LENGTH) {
                            // An edit that would go past the limit is dropped whole, not
                            // truncated: 250 characters plus a 10-character paste gives 260, so
                            // the text stays unchanged.
                            inputDescription = it
                        }
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .testTag("com.bellenor.bellenor:id/desc_editor"),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onBackground),
                    keyboardOptions =
                        KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text,
                        ),
                    colors =
                        TextFieldDefaults.colors(
                            focusedTextColor = MaterialTheme.colorScheme.onBackground,
                            unfocusedTextColor = MaterialTheme.colorScheme.onBackground,
                            disabledTextColor = MaterialTheme.colorScheme.onBackground,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            cursorColor = MaterialTheme.colorScheme.primary,
                            errorCursorColor = MaterialTheme.colorScheme.primary,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        ),
                )
                // Separates the field from the counter row, which is right-aligned by
                // Arrangement.End.
                Spacer(modifier = Modifier.height(Dimensions.c10))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Show the remaining characters
                    Text(
                        text = remainingCount.toString(),
                        modifier = Modifier.padding(Dimensions.c16),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        },
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewEditGroupDescriptionScreenForNewGroup() {
    BellenorTheme {
        // With an empty initialDescription, the preview shows the default description text in the
        // field.
        EditGroupDescriptionScreen(
            groupId = "",
            initialDescription = "",
        )
    }
}
