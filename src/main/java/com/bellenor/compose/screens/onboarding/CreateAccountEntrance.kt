/*
 * Reports the create-account entrance to analytics, prefills a selected calling code, then
 * refreshes the next button.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.runtime.MutableState

import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.BellenorRoute

suspend fun showCreateAccountEntrance(
    route: BellenorRoute.CreateAccountStep1,
    selectedCallingCode: String?,
    refreshNextButtonEnabled: () -> Unit,
    callingCode: MutableState<String>,
) {
    BellenorAnalytics.getInstance().showCreateAccount(route.entrance)
    if (!selectedCallingCode.isNullOrEmpty()) {
        callingCode.value = "+$selectedCallingCode"
    }
    // Runs after the prefill so the button check sees the new calling code.
    refreshNextButtonEnabled()
}
