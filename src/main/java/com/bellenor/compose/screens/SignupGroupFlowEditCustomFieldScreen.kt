/*
 * Shows an editor for one custom member field, chosen by id from the view model's group info, and
 * writes the result back to the view model. The stateful screen reads the stored value as a
 * string, keeps a local draft plus a date in milliseconds, and passes both to a stateless content
 * composable. That composable picks a text, digit-only, date-picker or radio-list editor from the
 * field type. Done saves the draft with updateCustomField and then calls onBack, while Remove
 * saves null and calls onBack. The previews render the content with fixed data and no-op
 * callbacks, with no view model involved.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.components.button.BellenorRadioButton
import com.bellenor.compose.components.dialog.CommonDatePickerView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.util.requestFocusSafelyAfterLayout
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.bellenor.R
import com.bellenor.utils.DateOfBirth

import java.util.Locale

@Composable
fun SignupGroupFlowEditCustomFieldScreen(
    model: SignupGroupFlowViewModel,
    fieldId: String,
    onBack: () -> Unit,
) {
    // Collecting the flow as state makes the screen recompose whenever the view model publishes a
    // new state, and the field is looked up again each time.
    val state by model.state.collectAsState()
    // The result is null when groupInfo or editableFields is null or when no id matches. If ids
    // repeat, the first match wins.
    val def = state.groupInfo?.editableFields?.firstOrNull { f -> f.id == fieldId }

    // onBack runs from an effect keyed on fieldId, so it fires once while the field is missing
    // rather than on every recomposition before the screen leaves.
    if (def == null) {
        LaunchedEffect(fieldId) {
            onBack()
        }
        // Returning early stops every line below from running with a null def, and the screen
        // draws nothing while it waits to leave.
        return
    }

    // Each stored value becomes the string the editors work on, and a missing value becomes "".
    // For example, a stored number 42 becomes "42". The when covers all five types, so adding a
    // type forces a new branch here.
    val stateValue = when (def.type) {
        MemberFieldType.SINGLE_OPTION,
        MemberFieldType.MULTIPLE_OPTION,
        MemberFieldType.TEXT -> state.customFields.getStringField(def.id).orEmpty()

        MemberFieldType.NUMBER -> state.customFields.getNumberField(def.id)?.toString().orEmpty()
        MemberFieldType.DATE -> state.customFields.getStringField(def.id).orEmpty()
    }

    // The draft is keyed on stateValue, so if the model's stored value changes, the draft resets
    // to it and local edits are dropped. Plain remember does not keep the draft across activity
    // recreation.
    var value by remember(stateValue) { mutableStateOf(stateValue) }
    // If DateOfBirth gives no date for the stored string, the picker starts at the current time.
    // Like the draft, this value resets whenever stateValue changes.
    var dateOfBirth by remember(stateValue) {
        mutableLongStateOf(
            DateOfBirth(stateValue)
                .date
                ?.let { date -> date.time }
                ?: System.currentTimeMillis(),
        )
    }

    // Picking a date updates both dateOfBirth and the string draft, so the two stay in step for
    // date fields.
    SignupGroupFlowEditCustomFieldContent(
        name = def.name,
        def = def,
        value = value,
        dateOfBirth = dateOfBirth,
        onValueChanged = { value = it },
        onDateChanged = {
            dateOfBirth = it
            value = DateOfBirth(it).getYearMonthDay(false).orEmpty()
        },
        onRemove = {
            model.updateCustomField(def, null)
            onBack()
        },
        onDone = {
            if (def.type == MemberFieldType.DATE) {
                // Date fields save from dateOfBirth, not from the draft. If nothing was stored and
                // the picker was never touched, Done saves the current-time fallback formatted by
                // getYearMonthDay.
                model.updateCustomField(def, DateOfBirth(dateOfBirth).getYearMonthDay(false).orEmpty())
            } else {
                // Text, number and option fields save the draft string as it is, so a cleared
                // field is saved as "" rather than null. Only onRemove passes null.
                model.updateCustomField(def, value)
            }
            onBack()
        },
        onBack = onBack,
    )
}

/**
 * All state comes in through parameters and every change goes out through the callbacks, which
 * lets the previews render this without a view model.
 */
@Composable
private fun SignupGroupFlowEditCustomFieldContent(
    name: String,
    def: CustomMemberFieldDef,
    value: String,
    dateOfBirth: Long,
    onValueChanged: (String) -> Unit,
    onDateChanged: (dateOfBirth: Long) -> Unit,
    onRemove: () -> Unit,
    onDone: () -> Unit,
    onBack: () -> Unit,
) {
    // This can be null when no software keyboard controller is available, which is why every use
    // goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The requester is remembered so the same instance stays attached across recompositions. Only
    // the text and number editors attach it.
    val focusRequester = remember { FocusRequester() }

    // The Done button and the keyboard's Done action share this lambda, so both hide the keyboard
    // before saving.
    val hideKeyboardAndCallback: () -> Unit = {
        keyboardController?.hide()
        onDone()
    }

    // Keying on id and type makes the focus request run once per field rather than on every
    // keystroke that changes value.
    LaunchedEffect(def.id, def.type) {
        when (def.type) {
            MemberFieldType.NUMBER,
            MemberFieldType.TEXT -> {
                // Focus is requested before the keyboard is shown so that the keyboard opens for
                // the field that is being edited.
                focusRequester.requestFocusSafelyAfterLayout()
                keyboardController?.show()
            }

            // These types have no text input and no focusRequester attached, so requesting focus
            // here would have no target.
            MemberFieldType.DATE,
            MemberFieldType.SINGLE_OPTION,
            MemberFieldType.MULTIPLE_OPTION -> Unit
        }
    }

    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = name,
                navigationIcon = onBack,
            )
        },
        floatingActionButton = {
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_done),
                modifier = Modifier.testTag("com.bellenor.bellenor:id/efab_button"),
                onClick = hideKeyboardAndCallback,
            )
        },
        content = { _ ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("com.bellenor.bellenor:id/content_root_view"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                when (def.type) {
                    MemberFieldType.TEXT -> {
                        BellenorTextField(
                            modifier = Modifier
                                .padding(Dimensions.c16)
                                .fillMaxWidth()
                                .focusRequester(focusRequester)
                                .testTag("com.bellenor.bellenor:id/custom_member_field_editor"),
                            value = value,
                            onValueChange = onValueChanged,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = { hideKeyboardAndCallback() },
                            ),
                            label = {
                                Text(def.name)
                            },
                        )
                    }

                    MemberFieldType.NUMBER -> {
                        BellenorTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester)
                                .testTag("com.bellenor.bellenor:id/custom_member_field_editor"),
                            value = value,
                            onValueChange = { newValue ->
                                onValueChanged(
                                    buildString {
                                        // Only ASCII digits are kept, so minus signs, separators,
                                        // spaces and other scripts' digits are dropped, including
                                        // from pasted text. For example, "-1,5" becomes "15".
                                        for (ch in newValue) {
                                            if (ch in '0'..'9') {
                                                append(ch)
                                            }
                                        }
                                    },
                                )
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = { hideKeyboardAndCallback() },
                            ),
                            label = {
                                Text(def.name)
                            },
                        )
                    }

                    // The picker is driven by dateOfBirth, not by the string draft. The Remove
                    // button appears only in this branch.
                    MemberFieldType.DATE -> {
                        CommonDatePickerView(
                            millis = dateOfBirth,
                            onDateChanged = onDateChanged,
                            modifier = Modifier
                                .testTag("com.bellenor.bellenor:id/custom_member_field_editor")
                                .padding(Dimensions.c16),
                        )
                        HorizontalDivider(
                            thickness = Dimensions.divider,
                        )
                        BellenorButton(
                            text = stringResource(R.string.general_action_remove),
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/button_remove"),
                            onClick = onRemove,
                            type = BellenorButtonType.Primary,
                            variant = BellenorButtonVariant.Ghost,
                        )
                    }

                    MemberFieldType.SINGLE_OPTION -> {
                        val selectedValue = value
                        Column(
                            modifier = Modifier
                                .padding(vertical = Dimensions.spacing4)
                                .selectableGroup()
                                .testTag("com.bellenor.bellenor:id/custom_member_field_editor"),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // With null options no rows are drawn. A row is selected when its text
                            // equals the draft exactly, so a draft of "L" selects only the row
                            // "L".
                            def.options?.forEach { option ->
                                val rowSelected = selectedValue == option
                                // The whole row is the selectable target with the RadioButton
                                // role, so a tap anywhere selects it and accessibility services
                                // announce it as a radio button.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .selectable(
                                            selected = rowSelected,
                                            role = Role.RadioButton,
                                            onClick = { onValueChanged(option) },
                                        )
                                        .padding(Dimensions.spacing4)
                                        .testTag("com.bellenor.bellenor:id/option_${option.lowercase(Locale.getDefault())}"),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The radio button's onClick is null so that only the row
                                    // handles clicks and a tap is not counted twice.
                                    BellenorRadioButton(
                                        selected = rowSelected,
                                        onClick = null,
                                    )
                                    Text(
                                        modifier = Modifier.padding(start = Dimensions.c16),
                                        text = option,
                                        style = MaterialTheme.typography.bodyLarge,
                                    )
                                }
                            }
                        }
                    }

                    MemberFieldType.MULTIPLE_OPTION -> Unit
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
    )
}

/**
 * The preview shows the text editor. The focus effect still runs, but its callbacks do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSignupGroupFlowEditCustomFieldContentText() {
    BellenorTheme {
        SignupGroupFlowEditCustomFieldContent(
            name = "Graduation year",
            def = CustomMemberFieldDef(
                id = "field-text",
                name = "Graduation year",
                type = MemberFieldType.TEXT,
                options = null,
            ),
            value = "2026",
            dateOfBirth = System.currentTimeMillis(),
            onValueChanged = { _ -> },
            onDateChanged = { _ -> },
            onRemove = {},
            onDone = {},
            onBack = {},
        )
    }
}

/**
 * The preview shows the radio list with the row whose text equals "L" marked as selected.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSignupGroupFlowEditCustomFieldContentSingleOption() {
    BellenorTheme {
        SignupGroupFlowEditCustomFieldContent(
            name = "T-shirt size",
            def = CustomMemberFieldDef(
                id = "field-option",
                name = "T-shirt size",
                type = MemberFieldType.SINGLE_OPTION,
                options = listOf("", "L", "XL"),
            ),
            value = "L",
            dateOfBirth = System.currentTimeMillis(),
            onValueChanged = { _ -> },
            onDateChanged = { _ -> },
            onRemove = {},
            onDone = {},
            onBack = {},
        )
    }
}

/**
 * The picker in this preview shows the current time from dateOfBirth, because the value string
 * does not drive the date editor.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSignupGroupFlowEditCustomFieldContentDate() {
    BellenorTheme {
        SignupGroupFlowEditCustomFieldContent(
            name = "Date",
            def = CustomMemberFieldDef(
                id = "field-date",
                name = "Date",
                type = MemberFieldType.DATE,
                options = null,
            ),
            value = "2026-03-05",
            dateOfBirth = System.currentTimeMillis(),
            onValueChanged = { _ -> },
            onDateChanged = { _ -> },
            onRemove = {},
            onDone = {},
            onBack = {},
        )
    }
}
