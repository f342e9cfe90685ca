/*
 * Renders a selectable row: a radio button showing the given selected state, followed by a column
 * holding a title and an optional secondary description. The radio button gets no click handler,
 * so it does not react to taps itself; any toggling comes from the caller through the modifier and
 * a new selected value.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

@Composable
fun ChoiceItem(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    bold: Boolean = true,
    alignTop: Boolean = true,
    description: String? = null,
) {
    // When alignTop is true the radio button lines up with the first line of a multi-line title or
    // description; when false it is centred against the whole text column.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (alignTop) Alignment.Top else Alignment.CenterVertically,
    ) {
        // Selection is handled by the caller; the radio button only displays the state.
        RadioButton(
            selected = selected,
            onClick = null,
        )
        Column(
            modifier = Modifier.padding(start = Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When bold is false the weight is null, so the text keeps the weight of the default
            // text style.
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = if (bold) FontWeight.SemiBold else null,
            )
            // A null or empty description both skip the second Text, so no blank line takes space
            // under the title.
            if (description != null && description.isNotEmpty()) {
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewChoiceItem() {
    // The preview is wrapped in the app theme so the MaterialTheme colors resolve to its palette.
    BellenorTheme {
        ChoiceItem(
            title = "Option",
            selected = true,
            description = "Description",
        )
    }
}
