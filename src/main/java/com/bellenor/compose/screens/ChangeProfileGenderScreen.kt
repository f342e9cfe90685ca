/*
 * Renders a screen where the user picks one gender value and saves it through the view model. The
 * top-level composable holds the pick in remembered state seeded from the gender argument, hands a
 * setter to the option list and hands the current value to the save button. The scaffold supplies
 * a StartStopCallback to the button, which forwards it to the update call. onSaved travels as an
 * updated-state holder so that the success branch calls whichever lambda the caller passed most
 * recently.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.BellenorRadioButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.EditProfileViewModel

/**
 * Lets the user pick a gender from a radio button list, backed by the
 * design-system [BellenorRadioButton] wrapper. Save calls
 * [EditProfileViewModel.updateProfileGender]; on success a checkmark is
 * toasted via [ToastHelper] and [onSaved] runs, on failure the error is toasted.
 */
@Composable
fun ChangeProfileGenderScreen(
    model: EditProfileViewModel = viewModel(),
    gender: Gender?,
    onSaved: () -> Unit = {},
    onBack: () -> Unit,
) {
    // remember has no key, so the state is seeded from gender only once; if the caller later
    // passes a different gender, the user's current pick is kept rather than reset.
    var state by remember { mutableStateOf(gender) }
    // The holder object stays the same across recompositions while its value follows the newest
    // onSaved, so a click handler captured earlier still reaches the current lambda.
    val currentOnSaved = rememberUpdatedState(onSaved)
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { showTopBar(onBack) },
        floatingActionButtonPosition = FabPosition.Center,
        floatingActionButton = { callback ->
            showSaveButton(model, state, currentOnSaved, callback)
        },
        content = { _ ->
            renderGenderOptions(state) { state = it }
        },
    )
}

/**
 * Shows the localized edit-gender title, with onBack passed as the navigation action.
 */
@Composable
@Suppress("Unused")
private fun showTopBar(onBack: () -> Unit) {
    BellenorTopBar(
        title = stringResource(R.string.general_action_edit_gender),
        navigationIcon = onBack,
    )
}

/**
 * Receives onSaved as a State rather than a plain lambda, so the value is read when saving
 * succeeds, not when the button was composed.
 */
@Composable
@Suppress("Unused")
private fun showSaveButton(
    model: EditProfileViewModel,
    state: Gender?,
    onSaved: State<() -> Unit>,
    callback: StartStopCallback
) {
    // The button is disabled until a gender is picked.
    val enabled = state != null
    // The handler returns early while nothing is picked; the elvis guard also narrows Gender? to
    // the non-null Gender that updateProfileGender takes.
    @Suppress("DEPRECATION")
    CommonExtendedFloatingButton(
        text = stringResource(R.string.general_action_save),
        enabled = enabled,
        onClick = {
            if (!enabled) return@CommonExtendedFloatingButton
            val g = state ?: return@CommonExtendedFloatingButton
            model.updateProfileGender(g, callback)
                .onSuccess {
                    ToastHelper.toastCheckmark()
                    // Reading value here picks up the lambda from the latest recomposition.
                    onSaved.value()
                }
                .onFailure { ToastHelper.toastError(it) }
        },
    )
}

@Composable
@Suppress("Unused")
private fun renderGenderOptions(
    state: Gender?,
    setState: (Gender) -> Unit,
) {
    // selectableGroup marks the column as a single radio group for accessibility services.
    Column(
        modifier = Modifier
            .selectableGroup()
            .padding(top = Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Builds one row per enum entry in declaration order; both when expressions must cover
        // every entry, so a new Gender value will not compile until it has a label and a tag.
        Gender.entries.forEach { g ->
            val isSelected = (g == state)
            val label = when (g) {
                Gender.MALE -> stringResource(R.string.general_male)
                Gender.FEMALE -> stringResource(R.string.general_female)
                Gender.OTHER -> stringResource(R.string.onboarding_gender_non_binary_other)
            }
            // Test tags are fixed strings, so tests can find rows whatever the localized label
            // text is.
            val tag = when (g) {
                Gender.MALE -> "option_male"
                Gender.FEMALE -> "option_female"
                Gender.OTHER -> "option_other"
            }
            // The whole row is the tap target. For example, tapping the FEMALE row calls
            // setState(FEMALE), and on recomposition isSelected is true only for that row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = isSelected,
                        role = Role.RadioButton,
                        onClick = { setState(g) },
                    )
                    .padding(Dimensions.c16)
                    .testTag(tag),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // onClick is null so the radio button adds no second tap target; the row's
                // selectable modifier handles the tap.
                BellenorRadioButton(
                    selected = isSelected,
                    onClick = null,
                )
                Text(
                    text = label,
                    modifier = Modifier.padding(start = Dimensions.c16),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}

/**
 * With gender null, the preview starts with no option selected and the save button disabled.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewChangeProfileGenderScreen() {
    BellenorTheme {
        ChangeProfileGenderScreen(
            gender = null,
            onBack = { },
        )
    }
}
