/*
 * Holds one preview lambda as an object value, built once, that shows OnboardingMethodScreen with
 * five empty callbacks.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.runtime.Composable

public object ComposableSingletonsOnboardingMethodScreenKt {
    // Preview content with no-op callbacks
    internal val previewContent: @Composable () -> Unit = {
        OnboardingMethodScreen({}, {}, {}, {}, {})
    }
}
