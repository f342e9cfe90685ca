/*
 * Shows EnterGroupCodeView in the IDE preview, with no arguments, on a background.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun enterGroupCodeViewPreview() {
    EnterGroupCodeView()
}
