/*
 * Supplies section lambdas and a preview for the membership profile screen. Both section lambdas
 * take a StartStopCallback argument and ignore it: one draws nothing, the other shows a
 * ProfileStatusView for the app contact method. The preview renders ViewMembershipProfileScreen
 * with sample data and the status section.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.util.StartStopCallback

/**
 * Use this where a section slot must be filled but no content should appear.
 */
internal val emptySectionLambda: @Composable ColumnScope.(StartStopCallback) -> Unit = {}
internal val statusSectionLambda: @Composable ColumnScope.(StartStopCallback) -> Unit = {
    ProfileStatusView(ContactMethod.APP)
}
internal val membershipPreviewLambda: @Composable () -> Unit = {
    ViewMembershipProfileScreen(
        "Jane Roe",
        isLoading = false,
        canEdit = true,
        canMessage = true,
        canCall = true,
        canEmail = true,
        isRegistered = true,
        phoneNumber = "+1 555 010 0000",
        showEmail = true,
        email = "jane@mail.example",
        guardianCount = 3,
        subgroups = "Team A, Team B",
        roles = "Coach",
        statusContent = statusSectionLambda,
    )
}
