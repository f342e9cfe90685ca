/*
 * Holds two composable lambdas: one calls SimpleProgressDialog with no arguments, and the other
 * draws a circular progress indicator centered in a Box and colored with the theme background.
 */
package com.bellenor.compose.components.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object ComposableSingletonsSimpleProgressDialogKt {
    internal val simpleProgressDialogContent: @Composable () -> Unit =
        { composeSimpleProgressDialog() }

    internal val progressIndicatorContent: @Composable () -> Unit =
        { composeProgressIndicator() }

    @Composable
    private fun composeSimpleProgressDialog() {
        // Called with no arguments, so any parameters it declares fall back to their defaults.
        SimpleProgressDialog()
    }

    @Composable
    private fun composeProgressIndicator() {
        // The Box wraps its content, so Center alignment only has an effect when a parent gives it
        // more room than the indicator needs.
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.background
            )
        }
    }
}
