package com.bellenor.compose.components.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.components.button.BellenorRadioButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

/**
 * A composable that displays a choice item with a [BellenorRadioButton]
 * at the start and label text in a column to the end.
 *
 * This composable supports displaying an optional secondary text line if [secondaryText] is
 * provided. The vertical alignment of the radio button and text can be customized using
 * [alignToTop].
 *
 * @param label The primary text to display for this item.
 * @param selected Whether this item represents the currently selected choice.
 * @param modifier Modifier to be applied to the root [Row] of this composable.
 * @param boldTitle If true (default), the primary [label] will be displayed in a semi-bold weight.
 * @param alignToTop If true (default), the radio button and text column are aligned to the top
 *   using [Alignment.Top]. If false, they are aligned vertically centered using
 *   [Alignment.CenterVertically].
 * @param secondaryText Optional text to display below the primary [label]. If null or empty,
 *   this line is not shown.
 */
@Composable
fun ChoiceItem(
    label: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    boldTitle: Boolean = true,
    alignToTop: Boolean = true,
    secondaryText: String? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = if (alignToTop) Alignment.Top else Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        BellenorRadioButton(selected, null)
        Column(
            modifier = Modifier.padding(start = Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = if (boldTitle) FontWeight.SemiBold else null,
            )
            // isNullOrEmpty smart-casts secondaryText to a non-null String for the Text below. A
            // blank string such as " " is not empty, so it still adds a line.
            if (!secondaryText.isNullOrEmpty()) {
                Text(
                    text = secondaryText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewChoiceItem() {
    // The preview is wrapped in BellenorTheme so the MaterialTheme colors come from the app theme.
    BellenorTheme {
        ChoiceItem(
            label = "ChoiceItem",
            selected = true,
        )
    }
}
