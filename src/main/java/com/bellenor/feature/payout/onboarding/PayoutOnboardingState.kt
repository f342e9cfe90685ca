/*
 * Onboarding progress: Idle, Failed with its cause, or Finished.
 */
package com.bellenor.feature.payout.onboarding

sealed interface PayoutOnboardingState {
    object Idle : PayoutOnboardingState
    data class Failed(val error: Throwable) : PayoutOnboardingState
    object Finished : PayoutOnboardingState
}
