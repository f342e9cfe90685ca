/*
 * Immutable trio of named Compose text styles: brand text plus top-bar title and subtitle.
 */
package com.bellenor.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class ExtendedTypography(
    val brand: TextStyle,
    val topBarTitle: TextStyle,
    val topBarSubtitle: TextStyle,
)
