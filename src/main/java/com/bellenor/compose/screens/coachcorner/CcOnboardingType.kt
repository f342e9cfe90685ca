/*
 * Serializable onboarding kinds, each paired with a fixed event-name string.
 */
package com.bellenor.compose.screens.coachcorner

import kotlinx.serialization.Serializable

@Serializable
enum class CcOnboardingType(
    val mixpanelEventName: String,
) {
    CREATE("creation"),
    INVITE("invitation"),
    SELF_JOIN("self-join"),
}
