/*
 * Shared pieces for the top bar: a do-nothing function, icons for its navigation and trailing
 * slots, and empty row-slot defaults. The preview shows how a caller fills those slots.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Does nothing and returns Unit. The preview calls it as its navigation icon content, so that slot
 * draws nothing.
 */
internal fun noOpClick() = Unit

@Composable
internal fun arrowBackIcon() {
    // A null contentDescription makes accessibility services treat the arrow as decorative. The
    // auto-mirrored icon flips in right-to-left layouts.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null,
    )
}

@Composable
private fun RowScope.addIconContent() {
    // "add" is the label accessibility services read for this icon.
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "add",
    )
}

// Empty row slot content used as a default by the top bar
@Composable
internal fun RowScope.emptyTrailingContent() = Unit

/**
 * Emits nothing, so a row slot given this renders no content.
 */
@Composable
internal fun RowScope.emptyRowContent() = Unit

@Preview
@Composable
fun topBarPreview() {
    // Box stacks its children at the top start, so the bar draws over the spacer. The 200dp spacer
    // only sets the box's minimum height.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Spacer(modifier = Modifier.height(200.dp))
        BellenorTopBar(
            title = "Title",
            textString = "Subtitle",
            alpha = 1f,
            trailingContent = { addIconContent() },
            navigationIcon = { noOpClick() },
        )
    }
}
