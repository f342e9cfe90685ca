/*
 * Keeps composable lambdas in an object so each is built once and shared instead of recreated.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bellenor.bellenor.R

public object ComposableSingletonsNewGroupsDisabledScreenKt {
    /**
     * The string is read from resources at composition, not when the object is created.
     */
    internal val emailPlaceholderLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.general_placeholder_email))
    }

    // Preview content with a no-op callback
    internal val previewContent: @Composable () -> Unit = {
        NewGroupsDisabledScreen {}
    }
}
