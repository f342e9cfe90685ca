/*
 * Keeps one composable lambda that shows CelebrationScreen for CelebrationType.GROUP, with an
 * empty second callback.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import com.bellenor.view.activities.CelebrationType

// Shared composable lambdas used by CelebrationScreen.
internal object `ComposableSingletons$CelebrationScreenKt` {
    internal val `lambda$1909898816`: @Composable () -> Unit = {
        CelebrationScreen(CelebrationType.GROUP, {})
    }
}
