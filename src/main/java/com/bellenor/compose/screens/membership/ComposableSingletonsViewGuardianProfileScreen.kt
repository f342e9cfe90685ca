/*
 * Preview lambda that renders ViewGuardianProfileScreen for a sample guardian with empty ids and a
 * null second argument.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.group.Guardian

internal val guardianProfileLambda: @Composable () -> Unit = {
    ViewGuardianProfileScreen(
        Guardian("", "", "Sam", "Park", "15550100000", "sam@mail.example", false, true),
        null,
    )
}
