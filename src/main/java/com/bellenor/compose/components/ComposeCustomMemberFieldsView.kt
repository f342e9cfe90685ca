/*
 * Renders one input per custom member field of a group definition and reports edits back to the
 * caller. Text and number fields are edited in place; date and single-option fields show their
 * current value and pass the field id to onFieldClick on tap. Values come from the fields object,
 * read through getFieldDisplayValue, but the composable keeps no state of its own, so typed or
 * picked values only appear once the caller supplies updated fields. The Membership overload reads
 * those values from the membership and calls the main overload.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.bellenor.R

/**
 * Shows an input for each custom member field of [def], followed by an optional [title] text.
 */
@Composable
fun ComposeCustomMemberFieldsView(
    def: GroupMemberFieldsDef,
    fields: CustomMemberFields,
    modifier: Modifier = Modifier,
    title: String? = null,
    onFieldClick: (String) -> Unit,
    onFieldChange: (CustomMemberFieldDef, String) -> Unit
) {
    // An empty definition renders nothing at all, not even the title.
    if (def.customFields.isEmpty()) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Inputs appear in the same order as def.customFields.
        for (f in def.customFields) {
            when (f.type) {
                MemberFieldType.TEXT, MemberFieldType.NUMBER -> {
                    // A field with no stored value is shown as an empty string rather than being
                    // skipped.
                    val value = fields.getFieldDisplayValue(f.id, f.type) ?: ""
                    BellenorTextField(
                        value = value,
                        onValueChange = { newValue ->
                            // Number fields only keep digits
                            val v = if (f.type == MemberFieldType.NUMBER) {
                                // Only ASCII digits survive, so typing "12a-3.5" reports "1235";
                                // minus signs and decimal points are dropped too. The filtered
                                // text goes to onFieldChange, and the field shows it only after
                                // the caller updates fields.
                                newValue.filter { it in '0'..'9' }
                            } else {
                                newValue
                            }
                            onFieldChange(f, v)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimensions.c8),
                        label = {
                            if (f.name.length <= 40) {
                                // Names up to 40 characters get a label, with the localized
                                // required marker appended for required fields. A 41-character
                                // name gets no label; its required or optional status moves to
                                // supportingText instead.
                                val label = if (f.isRequired) {
                                    "${f.name} (${stringResource(R.string.general_required)})"
                                } else {
                                    f.name
                                }
                                Text(label)
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = if (f.type == MemberFieldType.NUMBER) KeyboardType.Number else KeyboardType.Text,
                        ),
                        supportingText = if (f.name.length > 40) {
                            {
                                // This branch runs only when the name is longer than 40
                                // characters, the case that has no label. It always states
                                // required or optional, whereas the short-name label only marks
                                // required fields.
                                Text(
                                    if (f.isRequired)
                                        stringResource(R.string.general_required)
                                    else
                                        stringResource(R.string.general_optional)
                                )
                            }
                        } else null,
                        textStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onBackground,
                        ),
                    )
                }
                // These values are not typed in. The click passes f.id up so the caller can
                // collect a value, and the shown text changes only when fields is updated.
                MemberFieldType.DATE, MemberFieldType.SINGLE_OPTION -> {
                    val displayValue = fields.getFieldDisplayValue(f.id, f.type) ?: ""
                    SelectableTextField(
                        text = displayValue,
                        onClick = { onFieldClick(f.id) },
                        modifier = Modifier.padding(top = Dimensions.c8),
                        labelText = {
                            if (f.name.length <= 40) {
                                // Same 40-character rule as the text inputs: a long name gives no
                                // label, and its status moves to supportingText below.
                                val label = if (f.isRequired) {
                                    "${f.name} (${stringResource(R.string.general_required)})"
                                } else {
                                    f.name
                                }
                                Text(label)
                            }
                        },
                        supportingText = if (f.name.length > 40) {
                            {
                                Text(
                                    if (f.isRequired)
                                        stringResource(R.string.general_required)
                                    else
                                        stringResource(R.string.general_optional)
                                )
                            }
                        } else null,
                        textStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onBackground,
                        ),
                    )
                }
                MemberFieldType.MULTIPLE_OPTION -> {
                }
            }
        }

        // The title is shown after all field inputs, and only when it is neither null nor empty.
        if (!title.isNullOrEmpty()) {
            Text(
                modifier = Modifier.padding(vertical = Dimensions.c16),
                text = title,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * Shows the custom member fields of [def] with the values taken from [membership].
 */
@Composable
fun ComposeCustomMemberFieldsView(
    membership: Membership,
    def: GroupMemberFieldsDef,
    modifier: Modifier = Modifier,
    title: String? = null,
    onFieldClick: (String) -> Unit,
    onFieldChange: (CustomMemberFieldDef, String) -> Unit
) {
    // This repeats the main overload's empty check, so membership.customFields is not read when
    // there is nothing to show.
    if (def.customFields.isEmpty()) return
    // Only the value source differs; every other argument is passed through unchanged.
    ComposeCustomMemberFieldsView(
        def = def,
        fields = membership.customFields,
        modifier = modifier,
        title = title,
        onFieldClick = onFieldClick,
        onFieldChange = onFieldChange,
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewComposeCustomMemberFieldsView() {
    BellenorTheme {
    }
}
