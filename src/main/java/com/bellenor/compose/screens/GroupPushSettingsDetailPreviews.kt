/*
 * Previews the group push detail screen inside the app theme and exposes ForwardArrow as a
 * RowScope extension.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.theme.BellenorTheme

@Composable
@Preview
fun groupPushSettingsDetailPreview() {
    BellenorTheme {
        // Literal id and name strings; the trailing lambda is empty.
        GroupPushSettingsDetailScreen("groupId", "groupName") {
        }
    }
}

@Composable
fun RowScope.drawForwardArrow() {
    ForwardArrow()
}
