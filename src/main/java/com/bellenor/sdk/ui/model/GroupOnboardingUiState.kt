/*
 * Holds group onboarding screen state: an optional group summary, wizard visibility and step, and
 * whether the welcome message shows.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.group.MainGroupSummary

data class GroupOnboardingUiState(
    val summary: MainGroupSummary? = null,
    val showWizard: Boolean = false,
    val wizardStep: Int = -1,
    val showWelcomeMessage: Boolean = false
) {
    /**
     * True when neither the wizard nor the welcome message is showing, whatever the summary or
     * step.
     */
    fun isEmpty(): Boolean = !showWizard && !showWelcomeMessage

    val welcomeMessage: String?
        get() = summary?.group?.welcomeMessage
}
