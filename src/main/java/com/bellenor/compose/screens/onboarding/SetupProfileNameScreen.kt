/*
 * Collects a first and last name during onboarding and stores them, trimmed, on the shared
 * OnboardingViewModel's profileRequest before moving on through onNext. The composable seeds
 * saveable states from that request, and each keystroke passes through a length-capped change
 * handler that also recomputes whether the Next button is enabled. Pressing Next trims both names
 * and checks them with NameUtils; a failure raises a flag that shows an error dialog, while
 * success writes the request and calls the latest onNext. Dismissing the dialog clears the flag
 * and moves focus back to the first-name field.
 */
package com.bellenor.compose.screens.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.vm.OnboardingViewModel

/**
 * Onboarding screen where the user enters first and last name.
 */
@Composable
fun SetupProfileNameScreen(
    route: BellenorRoute.SetupProfileName,
    viewModel: OnboardingViewModel = viewModel(),
    onNext: () -> Unit,
) {
    BackHandler {
        // Consume back presses without navigating.
    }
    // The top bar slot is empty, and the content lambda ignores the padding it is given.
    ProgressScaffold(
        topBar = { },
    ) { _ ->
        SetupProfileNameContent(viewModel, onNext, route)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSetupProfileNameScreen() {
    BellenorTheme {
        // The preview gets its view model from the default viewModel() argument and passes an
        // empty trailing lambda as onNext.
        SetupProfileNameScreen(BellenorRoute.SetupProfileName(OnBoardingEntrance.JOIN_GROUP)) { }
    }
}

@Composable
private fun SetupProfileNameContent(
    viewModel: OnboardingViewModel,
    onNext: () -> Unit,
    route: BellenorRoute.SetupProfileName,
) {
    val focusRequester = remember { FocusRequester() }
    // rememberSaveable keeps typed names across recreation, so the view model is read only when no
    // saved state exists.
    val firstName = rememberSaveable { createFirstNameState(viewModel) }
    val lastName = rememberSaveable { createLastNameState(viewModel) }
    val showNameError = rememberSaveable { createNameErrorState() }
    // Validity is computed once at creation from the seeded or restored names, so a prefilled pair
    // enables Next before any typing.
    val formValid = rememberSaveable { createFormValidState().also { updateFormValid(firstName, lastName, it) } }
    // The click handler reads this state, so it always calls the newest onNext even if the caller
    // passes a new lambda on recomposition.
    val currentOnNext = rememberUpdatedState(onNext)

    // The lambda is remembered once and captures the state holders, not their values, so later
    // calls see current text.
    val validateForm = remember { { updateFormValid(firstName, lastName, formValid) } }
    // Keyed on Unit, the analytics event fires when this content enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        BellenorAnalytics.instance.showEnterName(route.entrance)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimensions.c16)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The JOIN_GROUP entrance gets the account-setup title; every other entrance gets the
        // enter-name title.
        Text(
            text = if (route.entrance == OnBoardingEntrance.JOIN_GROUP) stringResource(R.string.on_boarding_setup_account) else stringResource(R.string.onboarding_enter_name),
            style = MaterialTheme.typography.headlineLarge,
            modifier = Modifier
                .testTag("com.bellenor.bellenor:id/title")
                .padding(bottom = Dimensions.c16),
        )
        // Only this field holds the FocusRequester, which the error dialog's dismiss uses to
        // return focus here.
        BellenorTextField(
            value = firstName.value,
            onValueChange = { value -> onFirstNameChanged(validateForm, firstName, value) },
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
            label = { Text(stringResource(R.string.first_name)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next,
            ),
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .padding(top = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/first_name_editor"),
        )
        BellenorTextField(
            value = lastName.value,
            onValueChange = { value -> onLastNameChanged(validateForm, lastName, value) },
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
            label = { Text(stringResource(R.string.last_name)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
            ),
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/last_name_editor"),
        )
        PrimaryButton(
            text = stringResource(R.string.general_next),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/button_next"),
            enabled = formValid.value,
        ) {
            // Validation happens here rather than while typing, so whitespace-only names can
            // enable the button and are only judged after trimming.
            submitProfileName(viewModel, firstName, lastName, showNameError, currentOnNext)
        }
    }

    // The dialog is driven only by this saveable flag, which stays set until the dialog is
    // dismissed.
    if (showNameError.value) {
        CommonDialog(
            title = stringResource(R.string.error_invalid_name_title),
            message = stringResource(R.string.error_invalid_name_description, 50, "/\\.:+%"),
            dismissText = stringResource(R.string.general_ok),
            onDismissRequest = { dismissNameErrorDialog(focusRequester, showNameError) },
        )
    }
}

/**
 * A null stored first name becomes an empty field, which keeps the form invalid until the user
 * types.
 */
private fun createFirstNameState(viewModel: OnboardingViewModel): MutableState<String> =
    mutableStateOf(viewModel.profileRequest.firstName ?: "")

private fun createLastNameState(viewModel: OnboardingViewModel): MutableState<String> =
    mutableStateOf(viewModel.profileRequest.lastName ?: "")

private fun createNameErrorState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun createFormValidState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun dismissNameErrorDialog(
    focusRequester: FocusRequester,
    showNameError: MutableState<Boolean>,
) {
    // Focus is requested before the flag is cleared, so the user lands back on the first-name
    // field to correct it.
    focusRequester.requestFocus()
    showNameError.value = false
}

private fun onFirstNameChanged(
    validateForm: () -> Unit,
    firstName: MutableState<String>,
    value: String,
) {
    // An edit longer than the cap is dropped whole rather than truncated; pasting 300 characters
    // into a 10-character name leaves the 10 characters unchanged.
    if (value.length <= MAX_NAME_LENGTH) {
        firstName.value = value
        validateForm()
    }
}

private fun onLastNameChanged(
    validateForm: () -> Unit,
    lastName: MutableState<String>,
    value: String,
) {
    // Same all-or-nothing cap as the first name; a rejected edit also skips revalidation, as the
    // state is unchanged.
    if (value.length <= MAX_NAME_LENGTH) {
        lastName.value = value
        validateForm()
    }
}

private fun updateFormValid(
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    formValid: MutableState<Boolean>,
) {
    // Emptiness is checked on raw text, so "Ann" and " " make the form valid, while "" in either
    // field disables Next.
    formValid.value = firstName.value.isNotEmpty() && lastName.value.isNotEmpty()
}

private fun submitProfileName(
    viewModel: OnboardingViewModel,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    showNameError: MutableState<Boolean>,
    currentOnNext: State<() -> Unit>,
) {
    // Fields keep untrimmed text; trimming applies only to the submitted copy, so " Ann " is
    // checked and saved as "Ann".
    val trimmedFirst = firstName.value.trim()
    val trimmedLast = lastName.value.trim()
    if (NameUtils.isInvalidUserName(trimmedFirst, trimmedLast)) {
        // On failure nothing is written to the view model and onNext is not called.
        showNameError.value = true
    } else {
        // The view model's request is updated in place; the create-state helpers read these same
        // fields when seeding a new composition.
        val profileRequest = viewModel.profileRequest
        profileRequest.firstName = trimmedFirst
        profileRequest.lastName = trimmedLast
        currentOnNext.value()
    }
}

// Upper bound on characters accepted by the name input fields.
private const val MAX_NAME_LENGTH = 255
