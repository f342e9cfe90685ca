/*
 * Holds a group's onboarding progress: wizard step, last-step flag and welcome-message dismissal.
 */
package com.bellenor.sdk.domain.model.group

/**
 * Onboarding state for the group.
 */
data class GroupOnboarding(
    val wizardStep: Int = WIZARD_NONE,
    val isLastStep: Boolean = false,
    val welcomeMessageClosed: Boolean = false
) {
    /**
     * Step zero and above count as active, so the default WIZARD_NONE (-1) means inactive.
     */
    val isWizardActive: Boolean
        get() = wizardStep >= 0

    companion object {
        const val WIZARD_NONE = -1
    }
}
