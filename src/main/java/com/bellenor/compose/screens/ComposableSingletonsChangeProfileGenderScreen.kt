/*
 * Keeps one composable lambda that renders ChangeProfileGenderScreen with a null gender and a back
 * action that does nothing.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable

// Shared composable lambdas used by ChangeProfileGenderScreen.
internal object `ComposableSingletons$ChangeProfileGenderScreenKt` {
    internal val `lambda$-813893540`: @Composable () -> Unit = {
        ChangeProfileGenderScreen(gender = null, onBack = {})
    }
}
