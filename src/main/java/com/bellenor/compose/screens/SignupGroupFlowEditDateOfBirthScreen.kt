/*
 * Shows an editor for a date of birth during group signup, with a date picker, a remove button and
 * a centered done button. The stateful screen reads the view model state and keeps the picked date
 * locally in milliseconds. It writes to the view model only when done or remove is pressed, and
 * then navigates back. The content function gets every value and callback as a parameter, so the
 * preview can render it without a view model.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.components.dialog.CommonDatePickerView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.DateOfBirth
import java.util.Locale

/**
 * Stateless: it never stores the picked date itself, so the picker shows a new value only after
 * the caller passes back what onDateOfBirthChanged reported.
 */
@Composable
internal fun SignupGroupFlowEditDateOfBirthContent(
    isGuardianSignup: Boolean,
    selectedDateOfBirthMillis: Long,
    onDateOfBirthChanged: (Long) -> Unit,
    onDateOfBirthCleared: () -> Unit,
    onDateOfBirthSaved: () -> Unit,
    onNavigateBack: () -> Unit
) {
    // A guardian signing up edits the child's date of birth, so the title names the child instead
    // of using the general label.
    val title = if (isGuardianSignup) {
        stringResource(R.string.join_group_child_dob)
    } else {
        stringResource(R.string.general_date_of_birth)
    }
    // Neither the floating button slot nor the content slot uses the StartStopCallback the
    // scaffold passes to it.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = title,
                navigationIcon = onNavigateBack
            )
        },
        floatingActionButton = { _: StartStopCallback ->
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_done),
                modifier = Modifier.testTag("com.bellenor.bellenor:id/efab_button"),
                onClick = onDateOfBirthSaved
            )
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { _: StartStopCallback ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/content_root_view"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The picker is controlled by the caller: it shows the millis it is given and reports
            // each change.
            CommonDatePickerView(
                millis = selectedDateOfBirthMillis,
                onDateChanged = onDateOfBirthChanged,
                modifier = Modifier.testTag("com.bellenor.bellenor:id/date_of_birth_editor")
            )
            HorizontalDivider(
                thickness = Dimensions.divider
            )
            // Clearing goes through its own callback, not through onDateOfBirthChanged, so the
            // caller can store null instead of a date.
            BellenorButton(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/button_remove"),
                text = stringResource(R.string.general_action_remove),
                type = BellenorButtonType.Primary,
                variant = BellenorButtonVariant.Ghost,
                onClick = onDateOfBirthCleared
            )
        }
    }
}

/**
 * Uses the current time and no-op callbacks, so the picker shows today and no button does
 * anything.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSignupGroupFlowEditDateOfBirthContent() {
    BellenorTheme {
        SignupGroupFlowEditDateOfBirthContent(
            isGuardianSignup = false,
            selectedDateOfBirthMillis = System.currentTimeMillis(),
            onDateOfBirthChanged = {},
            onDateOfBirthCleared = {},
            onDateOfBirthSaved = {},
            onNavigateBack = {}
        )
    }
}

@Composable
internal fun SignupGroupFlowEditDateOfBirthScreen(
    model: SignupGroupFlowViewModel,
    onNavigateBack: () -> Unit
) {
    val state by model.state.collectAsState()
    // Keyed on the stored date of birth, so the local pick resets whenever the view model's value
    // changes but survives other recompositions. With no stored date, the picker starts at the
    // current time.
    val selectedDateOfBirthMillis = remember(state.dateOfBirth) {
        mutableLongStateOf(state.dateOfBirth?.let { DateOfBirth(it).date }?.time ?: System.currentTimeMillis())
    }

    SignupGroupFlowEditDateOfBirthContent(
        isGuardianSignup = state.isGuardianSignup,
        selectedDateOfBirthMillis = selectedDateOfBirthMillis.longValue,
        onDateOfBirthChanged = { selectedDateOfBirthMillis.longValue = it },
        onDateOfBirthCleared = {
            model.updateDateOfBirth(null)
            onNavigateBack()
        },
        onDateOfBirthSaved = {
            model.updateDateOfBirth(DateOfBirth(selectedDateOfBirthMillis.longValue).getYearMonthDay(false))
            onNavigateBack()
        },
        onNavigateBack = onNavigateBack
    )
}

/**
 * Lowercases only the first character, and only when it is uppercase, using the given locale:
 * "Date" becomes "date", "date" is unchanged, and an empty string is returned as is.
 */
private fun String.lowercaseFirst(locale: Locale): String =
    replaceFirstChar { if (it.isUpperCase()) it.lowercase(locale) else it.toString() }
