/*
 * Holds one composable lambda that draws a full-width GroupItemView with empty strings for its
 * first two arguments, an annotated title and a second line.
 */
package com.bellenor.compose.components.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

internal val groupItemViewLambda: @Composable () -> Unit = {
    GroupItemView(
        "",
        "",
        AnnotatedString("Line 1, this is a title"),
        Modifier.fillMaxWidth(),
        "Line 2"
    )
}
