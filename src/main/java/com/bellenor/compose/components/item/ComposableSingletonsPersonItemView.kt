/*
 * Provides one composable lambda that renders a PersonItemView with the square profile placeholder
 * drawable, a title, a subtitle and a full-width padded modifier.
 */
package com.bellenor.compose.components.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

internal val personItemViewLambda: @Composable () -> Unit = {
    val modifierAdd =
        Modifier.fillMaxWidth().padding(vertical = Dimensions.c8)
            .padding(start = Dimensions.c16)
    PersonItemView(
        R.drawable.profile_placeholder_square,
        "Line 1, this is a title",
        modifierAdd,
        subtitle1 = "Line 2"
    )
}
