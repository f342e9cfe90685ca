/*
 * Building blocks for the signup form's field list: a titled section that wraps rows, a tappable
 * row showing a field's label and current value, and a note. Callers supply the value text, its
 * colour and the test tag, so these composables hold no state of their own.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.PreferenceGroup
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions

/** A titled group of the signup form's field rows. */
@Composable
internal fun SignupFieldSection(title: String, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Thin wrapper that keeps signup sections on the shared preference-group layout.
    PreferenceGroup(title = title, modifier = modifier, content = content)
}

/**
 * One field of the signup form: its label, the value entered so far (or the "required" text in
 * [valueColor]) and a forward arrow; a click opens the field's editor.
 */
@Composable
internal fun SignupFieldRow(
    label: String,
    value: String?,
    valueColor: Color = Color.Unspecified,
    testTag: String,
    onClick: () -> Unit,
) {
    // The test tag is applied first, so it covers the whole clickable, padded row.
    Row(
        modifier = Modifier
            .testTag(testTag)
            .debounceClickable { onClick() }
            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Label and value each take weight 1, so they split the row evenly; with no value, the
        // label takes all the width before the arrow.
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        // A null or empty value draws nothing on the right, only the arrow.
        if (!value.isNullOrEmpty()) {
            Text(
                value,
                Modifier.weight(1f),
                color = if (valueColor != Color.Unspecified) valueColor else MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 2,
            )
        }
        // Fixed gap so a long value does not touch the arrow.
        Spacer(Modifier.width(Dimensions.c8))
        ForwardArrow()
    }
}

/** A note under the signup form's fields. */
@Composable
internal fun SignupFieldNote(text: String, modifier: Modifier = Modifier) {
    // Muted colour and body style, matching the row values.
    Text(text, modifier, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
}
