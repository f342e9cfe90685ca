/*
 * Holds the five colors one inline alert is drawn with, as chosen by InlineAlertDefaults.
 */
package com.bellenor.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class InlineAlertColors(
    val containerColor: Color,
    val titleColor: Color,
    val contentColor: Color,
    val iconColor: Color,
    val closeIconColor: Color
)
