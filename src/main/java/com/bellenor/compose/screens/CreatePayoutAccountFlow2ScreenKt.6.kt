package com.bellenor.compose.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.payout.BusinessStructure
import com.bellenor.sdk.domain.model.payout.PayoutCountry

private fun onFirstFieldChanged(
    firstFieldValueState: MutableState<String?>,
    firstFieldErrorTextState: MutableState<String?>,
    newValue: String,
) {
    // Every field handler stores the new text and passes null for that field's error text, so an
    // edit never keeps the previous error message.
    setTextState176(firstFieldValueState, newValue)
    setTextState179(firstFieldErrorTextState, null)
}

private fun onSecondFieldChanged(
    secondFieldValueState: MutableState<String?>,
    secondFieldErrorTextState: MutableState<String?>,
    newValue: String,
) {
    setTextState183(secondFieldValueState, newValue)
    setTextState186(secondFieldErrorTextState, null)
}

private fun onThirdFieldChanged(
    thirdFieldValueState: MutableState<String?>,
    thirdFieldErrorTextState: MutableState<String?>,
    newValue: String,
) {
    setTextState197(thirdFieldValueState, newValue)
    setTextState200(thirdFieldErrorTextState, null)
}

private fun onFourthFieldChanged(
    fourthFieldValueState: MutableState<String?>,
    fourthFieldErrorTextState: MutableState<String?>,
    newValue: String,
) {
    setTextState190(fourthFieldValueState, newValue)
    setTextState193(fourthFieldErrorTextState, null)
}

private fun onFifthFieldChanged(
    fifthFieldValueState: MutableState<String?>,
    fifthFieldErrorTextState: MutableState<String?>,
    newValue: String,
) {
    setTextState204(fifthFieldValueState, newValue)
    setTextState207(fifthFieldErrorTextState, null)
}

@Composable
private fun HelpIcon(helpInfoMessageShownState: MutableState<Boolean>) {
    // The icon has no content description. Tapping it only sets the help flag to true; this code
    // never sets it back to false.
    Icon(
        painter = painterResource(R.drawable.baseline_help_outline_black_24),
        contentDescription = null,
        modifier =
            Modifier.debounceClickable {
                setFlag(helpInfoMessageShownState, true)
            },
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

private fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setExpanded(
    state: MutableState<Boolean>,
    expanded: Boolean,
) {
    state.value = expanded
}

/**
 * Forwards the requested expanded value unchanged.
 */
private fun onExpandedChanged(
    state: MutableState<Boolean>,
    expanded: Boolean,
) {
    setExpanded(state, expanded)
}

@Composable
@Suppress("LongMethod")
private fun ExposedDropdownMenuBoxScope.CompanyStructureDropdown(
    selectedBusinessStructureState: MutableState<BusinessStructure?>,
    companyStructureDropdownExpandedState: MutableState<Boolean>,
    country: PayoutCountry,
) {
    val structure = readBusinessStructure(selectedBusinessStructureState)
    // No selection yet shows an empty field rather than a placeholder label.
    val displayText =
        when (structure) {
            BusinessStructure.SOLE_PROPRIETORSHIP -> stringResource(R.string.payout_company_structure_sole_proprietorship)
            BusinessStructure.INCORPORATED_PARTNERSHIP -> stringResource(R.string.payout_company_structure_incorporated_partnership)
            BusinessStructure.UNINCORPORATED_PARTNERSHIP -> stringResource(R.string.payout_company_structure_unincorporated_partnership)
            BusinessStructure.PRIVATE_CORPORATION -> stringResource(R.string.payout_company_structure_private_corporation)
            BusinessStructure.PUBLIC_CORPORATION -> stringResource(R.string.payout_company_structure_public_corporation)
            null -> null
        } ?: ""
    // Read-only with an empty onValueChange, so the text only follows the selected structure and
    // changes only through the menu items below.
    OutlinedTextField(
        readOnly = true,
        onValueChange = {},
        value = displayText,
        label = {
            Text(
                text = stringResource(R.string.payout_company_structure_label),
            )
        },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(isExpanded(companyStructureDropdownExpandedState)) },
        modifier =
            Modifier
                .fillMaxWidth()
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                .testTag("com.bellenor.bellenor:id/company_structure_dropdown"),
        colors =
            OutlinedTextFieldDefaults.colors(
                cursorColor = MaterialTheme.colorScheme.primary,
                errorCursorColor = MaterialTheme.colorScheme.primary,
            ),
    )
    // Dismissing the menu closes it without changing the selection.
    ExposedDropdownMenu(
        expanded = isExpanded(companyStructureDropdownExpandedState),
        onDismissRequest = {
            setExpanded(companyStructureDropdownExpandedState, false)
        },
    ) {
        // Only the structures offered by this country are listed; an empty list opens an empty
        // menu.
        country.businessStructures.forEach {
            // Choosing an item stores it and then collapses the menu. Its test tag is the
            // lowercased enum name, e.g. SOLE_PROPRIETORSHIP gives
            // "com.bellenor.bellenor:id/sole_proprietorship".
            DropdownMenuItem(
                text = {
                    val label =
                        when (it) {
                            // This mapping must stay in step with the one used for the field text
                            // above. Both are exhaustive without an else branch, so adding a
                            // BusinessStructure value will not compile until both are extended.
                            BusinessStructure.SOLE_PROPRIETORSHIP -> stringResource(R.string.payout_company_structure_sole_proprietorship)
                            BusinessStructure.INCORPORATED_PARTNERSHIP -> stringResource(R.string.payout_company_structure_incorporated_partnership)
                            BusinessStructure.UNINCORPORATED_PARTNERSHIP -> stringResource(R.string.payout_company_structure_unincorporated_partnership)
                            BusinessStructure.PRIVATE_CORPORATION -> stringResource(R.string.payout_company_structure_private_corporation)
                            BusinessStructure.PUBLIC_CORPORATION -> stringResource(R.string.payout_company_structure_public_corporation)
                        }
                    Text(text = label)
                },
                onClick = {
                    writeBusinessStructure(selectedBusinessStructureState, it)
                    setExpanded(companyStructureDropdownExpandedState, false)
                },
                modifier = Modifier.testTag("com.bellenor.bellenor:id/${it.name.lowercase()}"),
            )
        }
    }
}
