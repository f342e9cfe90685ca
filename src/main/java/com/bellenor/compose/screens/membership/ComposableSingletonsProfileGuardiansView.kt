/*
 * Preview lambda that shows ProfileGuardiansView with one sample guardian and no-op handlers for
 * adding or tapping a guardian.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.group.Guardian

internal val guardiansPreviewLambda: @Composable () -> Unit = {
    ProfileGuardiansView(
        onAddGuardianClick = {},
        guardians = listOf(
            Guardian("1", "2", "Sam", "Park", "15550100000", "sam@mail.example", true, true)
        ),
        onGuardianClick = {},
    )
}
