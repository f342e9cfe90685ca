/*
 * Shows a two-field name editor for the group signup flow, backed by a SignupGroupFlowViewModel.
 * The stateful wrapper collects the model's state and passes the first name, last name and
 * guardian flag down to a stateless content composable. Each edit goes back through updateNames,
 * with the other name taken from the latest state. The content focuses the first-name field and
 * shows the keyboard when it first appears. Pressing Done on the keyboard or on the floating
 * button hides the keyboard and calls onDone, which the wrapper wires to the same callback as
 * onBack. Guardian signups swap the title and placeholders for child-specific strings.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.util.requestFocusSafelyAfterLayout
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.bellenor.R
import java.util.Locale

@Composable
fun SignupGroupFlowEditNameScreen(model: SignupGroupFlowViewModel, onBack: () -> Unit) {
    // The lambdas below read stateValue.value when they are called, not when they are created, so
    // each callback sees the latest names rather than those from the composition that built it.
    val stateValue = model.state.collectAsState()
    SignupGroupFlowEditNameContent(
        firstName = stateValue.value.firstName,
        lastName = stateValue.value.lastName,
        guardianSignup = stateValue.value.isGuardianSignup,
        onFirstNameChange = { model.updateNames(it, stateValue.value.lastName) },
        onLastNameChange = { model.updateNames(stateValue.value.firstName, it) },
        onDone = onBack,
        onBack = onBack,
    )
}

@Composable
internal fun SignupGroupFlowEditNameContent(
    firstName: String,
    lastName: String,
    guardianSignup: Boolean,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onDone: () -> Unit,
    onBack: () -> Unit,
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val firstNameFocusRequester = remember { FocusRequester() }

    // The Unit key runs this effect once each time the content enters composition; it does not run
    // again when recomposition brings new names.
    LaunchedEffect(Unit) {
        firstNameFocusRequester.requestFocusSafelyAfterLayout()
        // The controller is null where no software keyboard controller is provided, and then
        // showing the keyboard is skipped.
        softwareKeyboardController?.show()
    }

    // Both the keyboard Done action and the floating button use this, so the keyboard is hidden
    // before onDone in either case.
    val onImeActionDone = {
        softwareKeyboardController?.hide()
        onDone()
    }

    val titleText =
        if (guardianSignup) {
            stringResource(id = R.string.join_group_child_name)
        } else {
            stringResource(id = R.string.general_name)
        }

    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { BellenorTopBar(title = titleText, navigationIcon = onBack) },
        floatingActionButton = {
            CommonExtendedFloatingButton(
                text = stringResource(id = R.string.general_done),
                modifier = Modifier.testTag("com.bellenor.bellenor:id/efab_button"),
                onClick = onImeActionDone,
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { _ ->
        Column(
            modifier = Modifier.fillMaxSize().padding(Dimensions.c16).testTag("com.bellenor.bellenor:id/content_root_view"),
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            horizontalAlignment = Alignment.Start,
        ) {
            // The Next action moves focus from the first-name field on to the last-name field.
            val nextImeOptions = KeyboardOptions(imeAction = ImeAction.Next)
            BellenorTextField(
                value = firstName,
                onValueChange = onFirstNameChange,
                modifier = Modifier.fillMaxWidth().focusRequester(firstNameFocusRequester).testTag("com.bellenor.bellenor:id/first_name_editor"),
                placeholder = {
                    val placeholderTextStringId =
                        if (guardianSignup) {
                            R.string.member_request_childs_first_name
                        } else {
                            R.string.general_placeholder_firstname
                        }
                    Text(text = stringResource(id = placeholderTextStringId))
                },
                keyboardOptions = nextImeOptions,
            )
            val doneImeOptions = KeyboardOptions(imeAction = ImeAction.Done)
            // This handler only fires because the last-name field's IME action is set to Done just
            // above.
            val doneImeActions = KeyboardActions(onDone = { onImeActionDone() })
            BellenorTextField(
                value = lastName,
                onValueChange = onLastNameChange,
                modifier = Modifier.fillMaxWidth().testTag("com.bellenor.bellenor:id/last_name_editor"),
                placeholder = {
                    val placeholderTextStringId =
                        if (guardianSignup) {
                            R.string.member_request_childs_last_name
                        } else {
                            R.string.general_placeholder_lastname
                        }
                    Text(text = stringResource(id = placeholderTextStringId))
                },
                keyboardOptions = doneImeOptions,
                keyboardActions = doneImeActions,
            )
        }
    }
}

/**
 * Renders the non-guardian variant with empty names and callbacks that do nothing, so no view
 * model is needed.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSignupGroupFlowEditNameContent() {
    BellenorTheme {
        SignupGroupFlowEditNameContent(
            firstName = "",
            lastName = "",
            guardianSignup = false,
            onFirstNameChange = {},
            onLastNameChange = {},
            onDone = {},
            onBack = {},
        )
    }
}

/**
 * Lowercases only the first character, and only when it is uppercase, using the given locale. For
 * example, "Anna" becomes "anna", "anna" is returned as built from its unchanged parts, and "" is
 * returned as is. Char.lowercase(locale) returns a String because some characters lowercase to
 * more than one char.
 */
private fun String.lowercaseFirst(locale: Locale): String =
    if (isNotEmpty()) {
        val first = this[0]
        (if (first.isUpperCase()) first.lowercase(locale) else first.toString()) + substring(1)
    } else {
        this
    }
