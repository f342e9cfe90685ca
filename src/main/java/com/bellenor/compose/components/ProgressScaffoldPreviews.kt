/*
 * Declares empty composables for previewing. These are three parameterless @Preview functions and
 * a content slot that takes a StartStopCallback, and none of them emits any UI.
 */
package com.bellenor.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.sdk.util.StartStopCallback

// Empty content slot that receives the scaffold's callback
@Composable
private fun startStopCallbackContent(
    @Suppress("UNUSED_PARAMETER") startStopCallback: StartStopCallback
) {
}

/**
 * The body is empty, so this preview renders a blank frame.
 */
@Preview
@Composable
private fun firstScaffoldContent() {
}

@Preview
@Composable
private fun secondScaffoldContent() {
}

@Preview
@Composable
private fun thirdScaffoldContent() {
}
