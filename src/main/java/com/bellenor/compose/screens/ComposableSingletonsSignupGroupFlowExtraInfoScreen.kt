package com.bellenor.compose.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.extendedColors

@Composable
@Suppress("ktlint:standard:function-naming")
@Preview
internal fun PreviewRemoveCircleIcon() {
    // The null contentDescription makes accessibility services skip the icon. The tint comes from
    // the brand colour instead of a fixed color.
    Icon(
        imageVector = Icons.Default.RemoveCircle,
        contentDescription = null,
        tint = MaterialTheme.extendedColors.brand.color,
    )
}
