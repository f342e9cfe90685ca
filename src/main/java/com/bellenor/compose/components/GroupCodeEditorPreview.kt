/*
 * Renders GroupCodeEditor at a fixed 230 by 46 dp with the text "Ab" and two empty lambdas that do
 * nothing.
 */
package com.bellenor.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width

@Composable
fun GroupCodeEditorPreview() {
    val prefixText = "Ab"
    GroupCodeEditor(
        prefixText,
        {},
        {},
        Modifier.width(230.dp).height(46.dp),
    )
}
