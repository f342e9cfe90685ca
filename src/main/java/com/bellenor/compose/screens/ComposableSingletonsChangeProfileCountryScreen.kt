package com.bellenor.compose.screens

import androidx.compose.runtime.Composable

// Shared composable lambdas used by ChangeProfileCountryScreen.
internal object `ComposableSingletons$ChangeProfileCountryScreenKt` {
    /**
     * Uses only default arguments; nothing is passed in.
     */
    internal val `lambda$-1494587970`: @Composable () -> Unit = {
        ChangeProfileCountryScreen()
    }
}
