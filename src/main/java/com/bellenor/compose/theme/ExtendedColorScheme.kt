/*
 * Immutable set of twelve named color roles, each a ColorFamily, so every role carries its own
 * color, its container color and the matching on-colors.
 */
package com.bellenor.compose.theme

import androidx.compose.runtime.Immutable

@Immutable
data class ExtendedColorScheme(
    val brand: ColorFamily,
    val purple: ColorFamily,
    val yellow: ColorFamily,
    val beige: ColorFamily,
    val success: ColorFamily,
    val info: ColorFamily,
    val warning: ColorFamily,
    val badge: ColorFamily,
    val destructive: ColorFamily,
    val myMessage: ColorFamily,
    val othersMessage: ColorFamily,
    val secondaryBackground: ColorFamily,
)
