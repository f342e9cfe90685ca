/*
 * Keeps one composable lambda that draws a ChoiceItem with a fixed title, a true flag, full width
 * with vertical padding, and a long summary passed as secondary text.
 */
package com.bellenor.compose.components.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bellenor.compose.theme.Dimensions

internal val choiceItemLambda: @Composable () -> Unit = {
    ChoiceItem(
        "Title",
        true,
        Modifier.fillMaxWidth()
            .padding(vertical = Dimensions.c16),
        secondaryText = "This is a summary of the choice item. This is a summary of the choice item."
    )
}
