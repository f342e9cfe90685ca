/*
 * Builds a member form with first and last name side by side and, when `enabled` is true, phone
 * and email on rows of their own. Each field reads and writes a `MutableState` that the caller can
 * pass in, so the caller owns the text and sees every edit at once. When no state is passed, a
 * local one is remembered, starting empty. An edit longer than the field's limit is dropped whole,
 * not cut short, so the field keeps its previous value. Two previews show the form with sample
 * data and with the contact rows hidden.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

/**
 * Upper bound for each name field. For example, a paste that would make the text 513 characters
 * long is ignored entirely, and the field keeps what it had.
 */
private const val FIRST_LAST_NAME_MAX_LENGTH = 512
/**
 * One limit shared by the phone and email fields, checked the same way as the name limit.
 */
private const val EMAIL_PHONE_MAX_LENGTH = 128

/**
 * `enabled` does not make any field read-only. It only decides whether the phone and email rows
 * are composed. The name fields stay editable either way. When the contact rows are hidden, their
 * states are not cleared, so any values they held come back if `enabled` turns true again.
 */
@Composable
fun MemberBasicInfo(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    firstNameState: MutableState<String> = remember { mutableStateOf("") },
    lastNameState: MutableState<String> = remember { mutableStateOf("") },
    phoneNumberState: MutableState<String> = remember { mutableStateOf("") },
    emailState: MutableState<String> = remember { mutableStateOf("") },
) {
    // `spacedBy` puts a gap of `Dimensions.c8` between the rows but none before the first or after
    // the last. A hidden contact row therefore leaves no empty space.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both name fields have `weight(1f)`, so they split the width left after the icon equally.
        // The last name field's end padding is taken out of its own share.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The two paddings add up: the start inset is `c8` plus `c8`, while the end inset is
            // only `c8`, so the icon sits further from the edge than from the first name field. A
            // null `contentDescription` marks the icon as decorative, so screen readers skip it.
            Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = Dimensions.c8, vertical = 0.dp)
                    .padding(start = Dimensions.c8),
                tint = MaterialTheme.colorScheme.primary,
            )
            // first name
            BellenorTextField(
                value = firstNameState.value,
                onValueChange = { if (it.length <= FIRST_LAST_NAME_MAX_LENGTH) firstNameState.value = it },
                modifier = Modifier
                    .weight(1f)
                    .testTag("com.bellenor.bellenor:id/first_name_editor"),
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                label = { Text("First name") },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
            )
            // last name
            BellenorTextField(
                value = lastNameState.value,
                onValueChange = { if (it.length <= FIRST_LAST_NAME_MAX_LENGTH) lastNameState.value = it },
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimensions.c10)
                    .testTag("com.bellenor.bellenor:id/last_name_editor"),
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                label = { Text("Last name") },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
            )
        }
        // With `enabled` false, neither contact row is composed at all, so their test tags cannot
        // be found in that state.
        if (enabled) {
            // This row uses `Arrangement.Start` with no built-in spacing. The gap between icon and
            // field comes only from the icon's `c16` horizontal padding.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The `c16` padding on both sides gives the phone and email icons the same width
                // as the person icon's (`c8` plus `c8`) start inset plus the first name field's
                // `c8` spacing. This keeps the icons in one column only if `c16` equals twice
                // `c8`.
                Icon(
                    imageVector = Icons.Filled.Phone,
                    contentDescription = null,
                    modifier = Modifier.padding(
                        horizontal = Dimensions.c16,
                        vertical = 0.dp,
                    ),
                    tint = MaterialTheme.colorScheme.primary,
                )
                // phone number
                BellenorTextField(
                    value = phoneNumberState.value,
                    onValueChange = { if (it.length <= EMAIL_PHONE_MAX_LENGTH) phoneNumberState.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = Dimensions.c10)
                        .testTag("com.bellenor.bellenor:id/phone_number_editor"),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                    label = { Text("Phone number") },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Next,
                    ),
                )
            }
            // Mirrors the phone row, but its keyboard uses email layout and no automatic
            // capitalization, so addresses are not capitalized as they are typed.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Same padding as the phone icon, so both contact fields start at the same
                // horizontal position.
                Icon(
                    imageVector = Icons.Filled.Email,
                    contentDescription = null,
                    modifier = Modifier.padding(
                        horizontal = Dimensions.c16,
                        vertical = 0.dp,
                    ),
                    tint = MaterialTheme.colorScheme.primary,
                )
                // email
                BellenorTextField(
                    value = emailState.value,
                    onValueChange = { if (it.length <= EMAIL_PHONE_MAX_LENGTH) emailState.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = Dimensions.c10)
                        .testTag("com.bellenor.bellenor:id/email_editor"),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                    label = { Text("Email") },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                    ),
                )
            }
        }
    }
}

/**
 * Passes remembered states holding sample text so that all four fields show content. The values
 * reach the fields unchanged because each is under its length limit.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewMemberBasicInfo() {
    BellenorTheme {
        MemberBasicInfo(
            modifier = Modifier.padding(horizontal = Dimensions.c8),
            enabled = true,
            firstNameState = remember { mutableStateOf("John") },
            lastNameState = remember { mutableStateOf("Doe") },
            phoneNumberState = remember { mutableStateOf("1234567890") },
            emailState = remember { mutableStateOf("john.doe@example.com") },
        )
    }
}

/**
 * Relies on the default remembered states, so both name fields start empty, and `enabled = false`
 * leaves only the name row.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewMemberBasicInfoNoContactInfo() {
    BellenorTheme {
        MemberBasicInfo(enabled = false)
    }
}
