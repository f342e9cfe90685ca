/*
 * Renders the new primary email picker screen for preview by calling it with no arguments.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
object ComposableSingletonsPickNewPrimaryEmailScreen {

    @Composable
    fun PickNewPrimaryEmailScreenPreview() =
        PickNewPrimaryEmailScreen()
}
