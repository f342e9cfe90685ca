/*
 * Previews the shared forward arrow tinted with the theme's onSurfaceVariant colour; as a RowScope
 * extension it can only be called inside a Row.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ForwardArrow

@Composable
@Suppress("ktlint:standard:function-naming")
@Preview
internal fun RowScope.PreviewForwardArrow() {
    ForwardArrow(tint = MaterialTheme.colorScheme.onSurfaceVariant)
}
