/*
 * Holds one option's label and display settings; all fields but text have defaults.
 */
package com.bellenor.compose.components

import androidx.compose.ui.graphics.Color

data class OptionItem(
    val text: String,
    val color: Color = Color.Unspecified,
    val bold: Boolean = false,
    val disableSeconds: Int = 0,
    val testTag: String = "com.bellenor.bellenor:id/option",
)
