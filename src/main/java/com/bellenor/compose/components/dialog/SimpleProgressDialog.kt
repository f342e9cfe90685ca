/*
 * Shows a busy state as a fixed 100 dp panel in the theme's inverse-surface color and medium
 * shape, with a spinning indicator inside; a preview renders it under BellenorTheme.
 */
package com.bellenor.compose.components.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bellenor.compose.theme.BellenorTheme

@Composable
fun SimpleProgressDialog(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, and the fixed 100 dp size is added after it.
    Surface(
        modifier = modifier.size(100.dp),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.inverseSurface,
    ) {
        // No progress value is passed, so the indicator is indeterminate and keeps spinning.
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}

@Preview(showBackground = true)
@Composable
fun SimpleProgressDialogPreview() {
    // The preview is wrapped in BellenorTheme so it renders with that theme's colors and shapes.
    BellenorTheme {
        SimpleProgressDialog()
    }
}
