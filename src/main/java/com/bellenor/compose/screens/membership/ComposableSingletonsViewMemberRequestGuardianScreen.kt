/*
 * Preview lambda that builds a sample guardian profile for a membership request. It passes that
 * profile, false and an empty callback to ViewMemberRequestGuardianScreen.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.group.MembershipRequest

internal val guardianRequestLambda: @Composable () -> Unit = {
    val profile = MembershipRequest.Profile(
        "guardian-preview",
        "Guardian",
        "Parent",
        "+4755501234",
        "guardian@mail.example",
        null,
        false,
    )
    ViewMemberRequestGuardianScreen(false, profile, {})
}
