package com.bellenor.compose.screens.coachcorner

import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.coachescorner.CcApplication
import com.bellenor.sdk.domain.model.coachescorner.CcGroup

// Sample home tab with two fixed groups and the app marked as installed
val CcDetailHomeTabSampleContent: @Composable () -> Unit = {
    val fakeCcGroups =
        listOf(
            CcGroup(
                "1",
                "Team A",
                false,
                application = CcApplication("app1", null),
            ),
            CcGroup(
                "2",
                "Team A",
                false,
                application = CcApplication("app2", null),
            ),
        )
    CcDetailHomeTab(
        ccGroup = null,
        recentPostCount = 0,
        ccGroups = fakeCcGroups,
        isAppInstall = true,
        navigateToChangeSyncAppScreen = {},
    )
}
