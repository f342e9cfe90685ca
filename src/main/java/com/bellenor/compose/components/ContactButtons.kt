/*
 * Lays out two ContactButton instances side by side in a full-width row. Each button gets a label,
 * an icon and its own modifier. Each modifier combines a minimum size of 80 dp with padding from
 * the shared Dimensions theme.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bellenor.compose.theme.Dimensions

@Composable
fun ContactButtons() {
    // fillMaxWidth stretches the row across its parent, and Arrangement.Start packs both buttons
    // at the leading edge, so leftover width falls after the second button.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Padding comes after sizeIn in the chain, so it sits inside the 80 dp minimum.
        ContactButton(
            "Message",
            Icons.Default.Phone,
            Modifier.sizeIn(80.dp).padding(Dimensions.c16)
        )
        // Only this call passes a fourth argument, false, so the first call relies on
        // ContactButton's default for that parameter.
        ContactButton(
            "email",
            Icons.AutoMirrored.Default.Message,
            Modifier.sizeIn(80.dp).padding(Dimensions.c16),
            false
        )
    }
}
