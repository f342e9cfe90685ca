/*
 * Shows an indeterminate circular spinner on a 100 dp surface that uses the theme's small shape
 * and its extended progress background colour.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors

@Composable
fun SimpleProgressDialog(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so a size it sets wins over the 100 dp added
    // after it.
    Surface(
        modifier = modifier.size(100.dp),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.extendedColors.progressBackground,
    ) {
        CircularProgressIndicator()
    }
}

@Preview(showBackground = true)
@Composable
fun SimpleProgressDialogPreview() {
    BellenorTheme {
        SimpleProgressDialog()
    }
}
