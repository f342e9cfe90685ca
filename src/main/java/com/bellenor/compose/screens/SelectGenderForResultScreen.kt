/*
 * Shows a gender picker as a list of radio rows under a top bar, with a centred Done button at the
 * bottom. The screen keeps the pending choice in local state, and each row tap replaces it. The
 * caller is told of the choice only when Done is pressed, so changing rows alone reports nothing.
 * Back is passed straight to the top bar's navigation icon.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.BellenorRadioButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.bellenor.R

/**
 * Shared gender selection screen that returns selected gender via callback.
 */
@Composable
fun SelectGenderForResultScreen(
    gender: Gender?,
    title: String? = null,
    onGenderSelected: (Gender) -> Unit,
    onBackClicked: () -> Unit,
) {
    // Keyed on gender, so a different value from the caller resets the pending choice, while taps
    // still survive recomposition. A null start leaves every row unchecked and Done disabled until
    // the user taps a row.
    var selectedGender by remember(gender) { mutableStateOf<Gender?>(gender) }
    // A null title falls back to the edit-gender string resource.
    val resolvedTitle = title ?: stringResource(R.string.general_action_edit_gender)

    // Done is enabled only while a choice exists, and its click again skips the callback when the
    // choice is null.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { BellenorTopBar(title = resolvedTitle, navigationIcon = onBackClicked) },
        floatingActionButton = {
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_done),
                modifier = Modifier.testTag("com.bellenor.bellenor:id/efab_button"),
                enabled = selectedGender != null,
                onClick = { selectedGender?.let(onGenderSelected) },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) {
        // Placing selectableGroup on the column lets accessibility services treat the rows as one
        // set of radio choices.
        Column(
            modifier = Modifier
                .selectableGroup()
                .padding(top = Dimensions.c16),
        ) {
            // Rows follow the enum's declaration order, so reordering Gender entries reorders the
            // list.
            for (option in Gender.entries) {
                val selected = option == selectedGender
                // Both when expressions are used as values and so must cover every entry, so any
                // new Gender value needs a branch in each.
                val tag = when (option) {
                    Gender.MALE -> "com.bellenor.bellenor:id/option_male"
                    Gender.FEMALE -> "com.bellenor.bellenor:id/option_female"
                    Gender.OTHER -> "com.bellenor.bellenor:id/option_other"
                }
                // The whole row is the click target with the RadioButton role, so tapping the
                // label selects it too.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = selected,
                            role = Role.RadioButton,
                            onClick = { selectedGender = option },
                        )
                        .padding(Dimensions.c16)
                        .testTag(tag),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null onClick leaves click handling to the row's selectable, so one tap is
                    // handled once.
                    BellenorRadioButton(selected = selected, onClick = null)
                    val label = when (option) {
                        Gender.MALE -> stringResource(R.string.general_male)
                        Gender.FEMALE -> stringResource(R.string.general_female)
                        Gender.OTHER -> stringResource(R.string.onboarding_gender_non_binary_other)
                    }
                    Text(
                        text = label,
                        modifier = Modifier.padding(start = Dimensions.c16),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}

/**
 * Passing a null gender previews the empty state, with no row checked and Done disabled.
 */
@Preview
@Composable
private fun PreviewSelectGenderForResultScreen() {
    BellenorTheme {
        SelectGenderForResultScreen(
            gender = null,
            onGenderSelected = {},
            onBackClicked = {},
        )
    }
}
